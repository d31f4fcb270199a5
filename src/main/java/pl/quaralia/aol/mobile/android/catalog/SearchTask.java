/*
 * Runs a product search off the UI thread: doInBackground searches CatalogManager for the phrase
 * and consolidates the hits, and onPostExecute then hands the list to the SearchResultListener on
 * the UI thread.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.os.AsyncTask;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;

public class SearchTask extends AsyncTask<String, Integer, List<ProductItemData>> {

	private SearchFragment.SearchResultListener listener;
	
	public SearchTask(SearchFragment.SearchResultListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected List<ProductItemData> doInBackground(String... params) {
		// Only the first parameter is used, so execute must receive at least one string.
		String searchPhrase = params[0];
		
		CatalogManager catalogManager = AppController
				.getManager(CatalogManager.class);
		ProductItemDataUtil productItemDataUtil = new ProductItemDataUtil();
		List<ProductItemData> searchResult = productItemDataUtil
				.consolidateProducts(catalogManager
						.searchProducts(searchPhrase));
		
		return searchResult;
	}
	
	@Override
	protected void onPostExecute(List<ProductItemData> result) {
		super.onPostExecute(result);
		listener.callback(result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
