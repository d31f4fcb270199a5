/*
 * Displays one product row of a shopping list. It relies on a base product item layout and
 * activates only the quantity label and quantity button among its optional views.
 * setShoppingListId stores the list id and immediately reads the matching item from
 * ShoppingListsManager to show its quantity, so getProductId() must already identify this row's
 * product when it is called.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.BaseProductListItemLayout;
import pl.quaralia.aol.mobile.or.ShoppingListItem;

public class ShoppingListProductItemLayout extends BaseProductListItemLayout {

  private Integer shoppingListId;
  private ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);

  public ShoppingListProductItemLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ShoppingListProductItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShoppingListProductItemLayout(Context context) {
    super(context);
  }

  @Override
  protected int[] getActiveOptionalResurceIds() {
    int[] result = { 
      R.id.productListItem_quantityTextView, 
      R.id.productListItem_quantityButton
    };

    return result;
  }

  protected void updateQuantity() {
    // The item is looked up by list id and product id together, and its quantity is written as
    // text onto the button itself.
    ShoppingListItem item = shoppingListsManager.getItem(shoppingListId, getProductId());
    Button quantityButton = (Button) findViewById(R.id.productListItem_quantityButton);
    quantityButton.setText(item.getQuantity().toString());
  }

  public Integer getShoppingListId() {
    return shoppingListId;
  }

  public void setShoppingListId(Integer shoppingListId) {
    this.shoppingListId = shoppingListId;
    // Setting the list id refreshes the displayed quantity at once, so there is no separate
    // refresh call.
    updateQuantity();
  }

  /**
   * The row attaches no quantity-editing behaviour of its own; callers supply the click handler
   * for the quantity button.
   */
  public void setEditQuantityOnClickListener(View.OnClickListener listener) {
    Button quantityButton = (Button) findViewById(R.id.productListItem_quantityButton);
    quantityButton.setOnClickListener(listener);
  }

}
