/*
 * Shows product search results for a phrase supplied from outside through doSearch. Each call runs
 * a SearchTask in the background, and its callback replaces the contents of the single adapter
 * created in onCreate, so the list stays bound to one adapter across searches. An optional
 * shopping-list id from the "id" argument is handed to that adapter.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;

public class SearchFragment extends ShoppingListChangeFragment {

	private Integer shoppingListId;
	
	private ListView searchResultList;
	private TextView emptyTextView;
	private LinearLayout searchLayout;
	private CategoryProductListAdapter searchResultsAdapter;
	
	private Integer selectedProductId;
	private SearchTask searchTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey("id")) {
			// Stays null when there are no arguments or no "id" key, and the adapter then receives
			// null.
			shoppingListId = arguments.getInt("id");
		}
		
		searchResultsAdapter = new CategoryProductListAdapter(getActivity(), new ArrayList<ProductItemData>(), shoppingListId, this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		searchLayout = (LinearLayout) inflater.inflate(
				R.layout.fragment_catalog_search, container, false);

		searchResultList = (ListView) searchLayout
				.findViewById(R.id.catalog_searchResultList);
		searchResultList.setAdapter(searchResultsAdapter);

		emptyTextView = (TextView) searchLayout
				.findViewById(android.R.id.empty);
		searchResultList.setEmptyView(emptyTextView);
		// Hidden until a search returns nothing, so no empty message shows before the first
		// search.
		emptyTextView.setVisibility(View.GONE);

		return searchLayout;
	}

	public void doSearch(String searchPhrase) {
		if (searchTask != null) {
			// Cancelling the earlier task makes AsyncTask call onCancelled instead of
			// onPostExecute for it, so results for an older phrase cannot replace newer ones.
			searchTask.cancel(true); 
		}
		
		searchTask = new SearchTask(new SearchResultListener() {
			
			@Override
			public void callback(List<ProductItemData> result) {
				if (searchResultsAdapter != null) {
					// Clearing before adding replaces the previous results rather than merging
					// with them.
					searchResultsAdapter.clear();
					for (ProductItemData productItemData : result) {
						searchResultsAdapter.add(productItemData);
					}
					
					if (result.isEmpty()) {
						emptyTextView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
		searchTask.execute(searchPhrase);
	}
	
	@Override
	public void setSelectedProductId(Integer productId) {
		this.selectedProductId = productId;
	}

	@Override
	public Integer getSelectedProductId() {
		return this.selectedProductId;
	}

	public interface SearchResultListener {
		public void callback(List<ProductItemData> result);
	}

	@Override
	public boolean isMaster() {
		return true;
	}

}
