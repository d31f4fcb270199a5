/*
 * Provides the catalog product list row. It reports which optional button is active from the
 * product's type and lets callers attach click handlers to the add-to-shopping-list and
 * group-details buttons.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;

public class CatalogProductListItemLayout extends BaseProductListItemLayout {

	public CatalogProductListItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CatalogProductListItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CatalogProductListItemLayout(Context context) {
		super(context);
	}
	
	@Override
	protected int[] getActiveOptionalResurceIds() {
		// The product is reloaded through the base class's catalogManager on each call; single and
		// variation products get the add button, and every other type gets the group-details
		// button.
		Product product = catalogManager.getProduct(this.getProductId());
		// The dictionary ID is on the left of equals, so a null product type ID compares false and
		// selects the group-details button.
		return ProductTypeDICT.SINGLE.getId().equals(product.getProductTypeId()) 
				|| ProductTypeDICT.VARIATION.getId().equals(product.getProductTypeId()) ?
				new int[] { R.id.productListItem_addToShoppingList } :
				new int[] {  R.id.productListItem_groupProductDetailsButton };
	}
	
	public void setAddToShoppingListOnClickListener(View.OnClickListener listener) {
		// The button is looked up inside this row, so the inflated layout must contain this ID.
		ImageButton imageButton = (ImageButton) this.findViewById(R.id.productListItem_addToShoppingList);
		imageButton.setOnClickListener(listener);
	}
	
	public void setGroupProductDetailsOnClickListener(View.OnClickListener listener) {
		ImageButton imageButton = (ImageButton) this.findViewById(R.id.productListItem_groupProductDetailsButton);
		imageButton.setOnClickListener(listener);
	}
}
