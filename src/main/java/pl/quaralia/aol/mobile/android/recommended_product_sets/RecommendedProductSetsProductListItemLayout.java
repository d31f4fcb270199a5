/*
 * Product list row used for recommended product sets. It extends BaseProductListItemLayout, marks
 * only the add-to-shopping-list button as an active optional view, and lets callers attach that
 * button's click handler.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.catalog.BaseProductListItemLayout;

public class RecommendedProductSetsProductListItemLayout extends BaseProductListItemLayout {
    public RecommendedProductSetsProductListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecommendedProductSetsProductListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedProductSetsProductListItemLayout(Context context) {
        super(context);
    }

    /**
     * Gives the base layout the IDs of the optional views that are active in this row; here that
     * is only the shopping-list button.
     */
    @Override
    protected int[] getActiveOptionalResurceIds() {
        return new int[]{
                R.id.productListItem_addToShoppingList
        };
    }

    /**
     * The button is looked up on every call, so the inflated layout must contain it; otherwise
     * findViewById yields null and setting the listener throws.
     */
    public void setAddToShoppingListOnClickListener(OnClickListener listener) {
        ImageButton imageButton = (ImageButton) findViewById(R.id.productListItem_addToShoppingList);
        imageButton.setOnClickListener(listener);
    }

}
