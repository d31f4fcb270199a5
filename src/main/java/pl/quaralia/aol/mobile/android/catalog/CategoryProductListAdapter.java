/*
 * Binds consolidated catalog rows to list item views and wires each row's clicks. Tapping a row
 * opens product details through DefaultProductOnClickListener. The add button either adds one unit
 * to the current shopping list or opens a dialog to choose a list. The owning fragment supplies
 * the list id and gets shoppingListChanged callbacks after an addition. It also pushes the
 * highlighted product id in through setSelectedProductId, so the matching row stays selected
 * across redraws.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.util.Collections;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ChooseShoppingListDialog;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class CategoryProductListAdapter extends ArrayAdapter<ProductItemData> {

	/**
	 * Id of the row to keep highlighted. getView compares it with each row id using equals, so
	 * null matches no row.
	 */
	private Integer selectedProductId;
	/**
	 * Target list for quick additions. If it is null, or the shopping list manager no longer
	 * resolves it, the add button opens the choose-list dialog instead.
	 */
	private Integer shoppingListId;
	private ShoppingListChangeFragment fragment;
	private ShoppingListsManager shoppingListsManager;
	private NetworkManager networkManager;

	public CategoryProductListAdapter(Context context, List<ProductItemData> products, Integer shoppingListId,
			ShoppingListChangeFragment fragment) {
		super(context, R.layout.catalog_product_row, products);

		this.shoppingListId = shoppingListId;
		this.fragment = fragment;
		shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		networkManager = AppController.getManager(NetworkManager.class);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemData productItemData = getItem(position);

		CatalogProductListItemLayout productLayout = null;
		// Recycled rows are reused as they are, so every listener and the selected state below are
		// set again on each call; otherwise a reused view would keep the previous product's
		// handlers.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			productLayout = (CatalogProductListItemLayout) inflater.inflate(R.layout.catalog_product_row, null, false);
		} else {
			productLayout = (CatalogProductListItemLayout) convertView;
		}

		productLayout.setProductId(productItemData.getId());
		// Group rows pass their first variant id so details can open on it. For a group with no
		// variants, getDefaultVariant returns null and the click listener adds no variant extra.
		if (ProductTypeDICT.GROUP.getId().equals(productItemData.getProductTypeId())) {
			Integer variantId = productItemData.getDefaultVariant();
			DefaultProductOnClickListener onClickListener = new DefaultProductOnClickListener(fragment,
					productItemData.getId(), null, variantId);
			productLayout.setOnClickListener(onClickListener);
			productLayout.setGroupProductDetailsOnClickListener(onClickListener);
		} else {
			productLayout.setOnClickListener(new DefaultProductOnClickListener(fragment, productItemData.getId()));
		}
		productLayout.setAddToShoppingListOnClickListener(new ProductOnAddToShoppinglistListener(productItemData
				.getId()));
		// For the selected row, the focus listener takes focus back whenever the row loses it,
		// keeping the highlight until another id is set. Other rows clear the listener so a
		// recycled view stops doing this.
		if (productItemData.getId().equals(selectedProductId)) {
			productLayout.requestFocus();
			productLayout.setSelected(true);
			productLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						v.requestFocus();
						v.setSelected(true);
					}
				}
			});
		} else {
			productLayout.setSelected(false);
			productLayout.setOnFocusChangeListener(null);
		}
		return productLayout;
	}

	public void setSelectedProductId(Integer selectedProductId) {
		this.selectedProductId = selectedProductId;
	}

	class ProductOnAddToShoppinglistListener implements View.OnClickListener {

		private Integer productId;
		private CatalogManager catalogManager;
		private SiteCatalystManager siteCatalystManager;

		ProductOnAddToShoppinglistListener(Integer productId) {
			this.productId = productId;
			catalogManager = AppController.getManager(CatalogManager.class);
			siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		}

		@Override
		public void onClick(View v) {
			// The list is looked up on every click, so a list removed after the adapter was built
			// falls back to the dialog. The dialog is preselected with that id when one exists, or
			// else with the last list chosen in the dialog, and the fragment first highlights the
			// product.
			if (shoppingListId == null || shoppingListsManager.getShoppingList(shoppingListId) == null) {
				fragment.setSelectedProductId(productId);
				Dialog dialog = new ChooseShoppingListDialog(fragment, productId,
						(shoppingListId != null ? shoppingListId : ChooseShoppingListDialog
								.getLastSelectedShoppingListId()));
				dialog.show();
			} else {
				// Adds a quantity of 1 and tags the addition with the catalog product. It then
				// reads the list again so the fragment can refresh with the new contents.
				shoppingListsManager.addProductToShoppingList(productId, shoppingListId, 1);
				Product product = catalogManager.getProduct(productId);
				siteCatalystManager.tagShoppingListAddition(Collections.singletonList(product));

				ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListId);
				if (shoppingList != null) {
					fragment.shoppingListChanged(shoppingList);
				}
				// The confirmation toast is shown only while there is no network connection.
				if (!networkManager.isConnected()) {
					Toast.makeText(getContext(),
							getContext().getResources().getString(R.string.shopping_list_add_confirmation),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

}
