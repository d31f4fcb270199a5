/*
 * Shows the products of one catalog category as a pull-to-refresh list. A spinner narrows the list
 * to a first-level subcategory, and a button opens presentation mode for the current category.
 * onCreate reads the category id from the arguments and builds the products list. onCreateView
 * hands that same list object to CategoryProductListAdapter, and the spinner listener clears and
 * refills it in place before notifying the adapter. The highlighted product id is kept both here
 * and in the adapter and is saved across recreation, and onResume reports the listed products and
 * their variants for analytics.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;

public class CategoryProductListFragment extends ShoppingListChangeFragment {

	/**
	 * Bundle key under which the highlighted product id is saved and restored.
	 */
	private static final String SELECTED_PRODUCT_ID = "SELECTED_PRODUCT_ID";

	private CatalogManager catalogManager;
	private SiteCatalystManager siteCatalystManager;
	private PullToRefreshListView categoryProductListView;
	private ProductItemDataUtil productItemDataUtil;
	private RelativeLayout mainView;
	/**
	 * Category given in the arguments; it stays fixed while the spinner changes
	 * selectedSubcategoryId, where null means all products of this category.
	 */
	private Integer selectedParentCategoryId;
	private Integer selectedSubcategoryId;
	private Integer selectedProductId;
	private Integer selectedShoppingListId;
	/**
	 * Same list instance the adapter displays, so it is changed in place rather than reassigned
	 * for the adapter to see updates.
	 */
	private List<ProductItemData> products;
	private CategoryProductListAdapter subcategoryProductsAdapter;

	public static final String SELECTED_SHOPPING_LIST_ID = "SELECTED_SHOPPING_LIST_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		catalogManager = AppController.getManager(CatalogManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		productItemDataUtil = new ProductItemDataUtil();

		Bundle arguments = getArguments();
		if (arguments != null) {
			// The id argument is stored as a string and parsed here; the subcategory starts as
			// null, matching the spinner's all-categories entry.
			selectedParentCategoryId = Integer.valueOf(arguments.getString("id"));
			selectedSubcategoryId = null;
			products = productItemDataUtil.consolidateProducts(catalogManager
					.getSingleAndGroupProducts(selectedParentCategoryId));

			// The shopping list id is optional; when it is absent the adapter gets null and its
			// add button asks the user to pick a list.
			if (arguments.containsKey(SELECTED_SHOPPING_LIST_ID)) {
				selectedShoppingListId = arguments.getInt(SELECTED_SHOPPING_LIST_ID);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_catalog_product_list, container, false);

		categoryProductListView = (PullToRefreshListView) mainView.findViewById(R.id.catalog_categoryProductListView);
		subcategoryProductsAdapter = new CategoryProductListAdapter(getActivity(), products, selectedShoppingListId,
				this);
		// Restoring goes through setSelectedProductId, which needs the adapter created just above.
		if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_PRODUCT_ID)) {
			setSelectedProductId(savedInstanceState.getInt(SELECTED_PRODUCT_ID));
		}

		categoryProductListView.setAdapter(subcategoryProductsAdapter);
		categoryProductListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pulling the list down starts a catalog sync task tied to the hosting activity.
				new CatalogSynchronizationTask((AolActivity) getActivity()).executeIfConnected();
			}
		});

		RelativeLayout productListBar = (RelativeLayout) mainView.findViewById(R.id.catalog_productListBar);
		productListBar.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());

		List<ProductCategory> subcategories = getCategoryBeansforSpinner(selectedParentCategoryId);

		Spinner subcategoriesFilterSpinner = (Spinner) mainView.findViewById(R.id.catalog_subcategoriesFilterSpinner);
		// The spinner entries always start with the added all-categories option, so a size of 1
		// means the category has no subcategories and the spinner is hidden.
		if (subcategories.size() == 1) {
			subcategoriesFilterSpinner.setVisibility(View.GONE);
		} else {
			SubcategoryListAdapter subcategoriesAdapter = new SubcategoryListAdapter(getActivity(), subcategories);
			subcategoriesFilterSpinner.setAdapter(subcategoriesAdapter);
			subcategoriesFilterSpinner.setOnItemSelectedListener(new OnSubcategoryItemSelectListener());
		}

		ImageButton productPresentationModeButton = (ImageButton) mainView
				.findViewById(R.id.catalog_productPresentationModeButton);
		productPresentationModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity().getBaseContext(), ProductPresentationModeActivity.class);
				// Presentation mode opens the subcategory chosen in the spinner, or the parent
				// category when none is chosen, passed as a string like the id argument this
				// fragment reads.
				intent.putExtra("id", (selectedSubcategoryId != null ? selectedSubcategoryId
						: selectedParentCategoryId)
						.toString());
				startActivity(intent);
			}
		});
		return mainView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root category sent to analytics is the parent of the argument category. Each row's
		// main product is reported first, then the variants of every row fetched from the catalog.
		// For example, two group rows with three variants each report 2 + 6 = 8 products.
		ProductCategory selectedParentCategory = catalogManager.getCategory(selectedParentCategoryId);
		ProductCategory rootCategory = catalogManager.getCategory(selectedParentCategory.getParentId());
		List<Product> productsToReport = new ArrayList<>();
		for (ProductItemData itemData : products) {
			productsToReport.add(itemData.getProduct());
		}
		for (ProductItemData p : products) {
			for (Product variation : catalogManager.getVariants(p.getId())) {
				productsToReport.add(variation);
			}
		}

		siteCatalystManager.tagSubCategory(rootCategory, selectedParentCategory, productsToReport);
	}

	/**
	 * Builds the spinner entries. The all-categories option is a new ProductCategory with only its
	 * name set, and the selection listener treats a null id as the whole parent category.
	 */
	private List<ProductCategory> getCategoryBeansforSpinner(Integer categoryId) {
		List<ProductCategory> beans = new ArrayList<>();
		ProductCategory allCategoriesOption = new ProductCategory();
		allCategoriesOption.setName(getResources().getString(R.string.catalog_product_list_all_categories));
		beans.add(allCategoriesOption);
		beans.addAll(catalogManager.getFirstLevelSubcategories(categoryId));
		return beans;
	}

	private class OnSubcategoryItemSelectListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Android also calls this for the spinner's initial selection, so the list is reloaded
			// once right after the spinner is set up.
			ProductCategory category = (ProductCategory) parent.getSelectedItem();
			selectedSubcategoryId = category.getId();

			// Clears and refills the list shared with the adapter, then notifies it; the two
			// branches differ only in which category id is queried.
			products.clear();
			List<Product> productList;
			if (selectedSubcategoryId == null) {
				productList = catalogManager.getSingleAndGroupProducts(selectedParentCategoryId);
				products.addAll(productItemDataUtil.consolidateProducts(productList));
			} else {
				productList = catalogManager.getSingleAndGroupProducts(selectedSubcategoryId);
				products.addAll(productItemDataUtil.consolidateProducts(productList));
			}

			subcategoryProductsAdapter.notifyDataSetChanged();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

	private class SubcategoryListAdapter extends ArrayAdapter<ProductCategory> {

		SubcategoryListAdapter(Context context, List<ProductCategory> subcategories) {
			super(context, R.layout.catalog_subcategories_spinner_item, subcategories);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Keeps the view from the default spinner item layout and only replaces its text with
			// the category name.
			TextView v = (TextView) super.getView(position, convertView, parent);
			if (v == null) {
				v = new TextView(getContext());
			}
			v.setText(getItem(position).getName());
			return v;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// Each drop-down row inflates a new layout and does not reuse convertView.
			LinearLayout optionLayout = new LinearLayout(getContext());
			getActivity().getLayoutInflater().inflate(R.layout.default_option_item, optionLayout, true);
			TextView optionTV = (TextView) optionLayout.findViewById(R.id.default_dropDownOptionTextView);

			optionTV.setText(getItem(position).getName());
			return optionLayout;
		}

	}

	@Override
	public void setSelectedProductId(Integer id) {
		selectedProductId = id;
		subcategoryProductsAdapter.setSelectedProductId(id);
	}

	@Override
	public Integer getSelectedProductId() {
		return selectedProductId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only a non-null id is saved, because it is stored with putInt as a primitive int.
		if (getSelectedProductId() != null) {
			outState.putInt(SELECTED_PRODUCT_ID, getSelectedProductId());
		}
		super.onSaveInstanceState(outState);
	}

	private class CatalogSynchronizationTask extends PullToSynchronizeTask<Void, Void> {

		private SyncManager syncManager;

		CatalogSynchronizationTask(AolActivity activity) {
			super(activity, categoryProductListView);
			this.syncManager = AppController.getManager(SyncManager.class);
		}

		@Override
		protected void onPostSync(Void result) {
			// When the sync ends the refresh indicator is stopped; on phones the hosting activity
			// is then finished.
			categoryProductListView.onRefreshComplete();
			if (!AppController.isTablet()) {
				activity.finish();
			}
		}

		@Override
		protected Void doSync(Void... params) {
			// Runs the catalog sync; there is no result to pass on.
			syncManager.syncCatalog();
			return null;
		}

	}

}
