/*
 * Click listener that opens a ChooseShoppingListDialog for one product, passing the
 * ShoppingListChangeFragment and the product id captured when the listener was built; each click
 * creates and shows a new dialog.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.app.Dialog;
import android.view.View;

import pl.quaralia.aol.mobile.android.shopping_lists.ChooseShoppingListDialog;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;

public class ProductOnAddToShoppinglistListener implements View.OnClickListener {


    private final ShoppingListChangeFragment fragment;
    private Integer productId;

    public ProductOnAddToShoppinglistListener(final ShoppingListChangeFragment fragment, final Integer productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {

        Dialog dialog = new ChooseShoppingListDialog(fragment, productId);
        dialog.show();

    }
}
