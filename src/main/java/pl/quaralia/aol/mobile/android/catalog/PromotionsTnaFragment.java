/*
 * Lists either TNA or promotion products, chosen by the FILTER_TYPE argument. onCreate reads the
 * filter and loads and consolidates the matching products from CatalogManager. onCreateView, which
 * runs after it, binds that list to a CategoryProductListAdapter and sets the empty-list message
 * for the same filter. The selected product id is kept here for the shopping-list base class.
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

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;

public class PromotionsTnaFragment extends ShoppingListChangeFragment {

	/**
	 * Argument key whose string value must be exactly a FilterType constant name, such as
	 * "PROMOTION".
	 */
	public static final String FILTER_TYPE = "filter_type";
	enum FilterType {
		TNA,
		PROMOTION
	}

	private Integer selectedProductId;
	private ListView promotionsTNAListView;
	private CatalogManager catalogManager;
	private List<ProductItemData> products;
	private ProductItemDataUtil productItemDataUtil;

	@Override
	public void setSelectedProductId(Integer productId) {
		this.selectedProductId = productId;
	}
	
	@Override
	public Integer getSelectedProductId() {
		return this.selectedProductId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		catalogManager = AppController.getManager(CatalogManager.class);	
		productItemDataUtil = new ProductItemDataUtil();

		switch (getFilterType()) {
		case TNA:
			products = productItemDataUtil.consolidateProducts(catalogManager
					.getTNAProducts());
			break;
		case PROMOTION:
			products = productItemDataUtil.consolidateProducts(catalogManager
					.getPromotionProducts());
			break;
		}

	}
	
	private FilterType getFilterType() {
		String filterTypeParam = getArguments().getString(FILTER_TYPE);
		// valueOf throws IllegalArgumentException for any other name and NullPointerException when
		// the key is missing, so callers must always set it.
		return FilterType.valueOf(filterTypeParam);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout promotionsTNALayout = (LinearLayout) inflater
				.inflate(R.layout.fragment_catalog_promotions_tna_product_list, container, false);

		promotionsTNAListView = (ListView) promotionsTNALayout
				.findViewById(R.id.promotions_tna_list);
		// No shopping-list id is given here, and the fragment itself is passed as the adapter's
		// last argument.
		promotionsTNAListView
				.setAdapter(new CategoryProductListAdapter(getActivity(),
						products, null, this));

		TextView emptyTextView = (TextView) promotionsTNALayout
				.findViewById(android.R.id.empty);
		// The list shows its empty view when products is empty, and its text follows the same
		// filter as the list.
		promotionsTNAListView.setEmptyView(emptyTextView);
		switch (getFilterType()) {
		case TNA:
			emptyTextView.setText(R.string.catalog_no_tnas);
			break;
		case PROMOTION:
			emptyTextView.setText(R.string.catalog_no_promotions);
			break;
		}

		return promotionsTNALayout;
	}
}
