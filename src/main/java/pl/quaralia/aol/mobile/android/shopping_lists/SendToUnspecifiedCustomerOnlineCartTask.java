/*
 * Sends a shopping list's items to the online cart under the fixed unspecified-customer number,
 * ignoring any business partner or client on the list and sending no agreement number. It inherits
 * onPostSync from SendToOnlineCartTask, so the user sees the same success and error dialogs.
 * Unlike the parent, it does not tag the cart addition for analytics.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.orders.OrderingConstants;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;

/**
 * Add to online cart for unspecified customer.
 */
public class SendToUnspecifiedCustomerOnlineCartTask extends SendToOnlineCartTask {

	public SendToUnspecifiedCustomerOnlineCartTask(AolActivity activity) {
		super(activity);
	}

	@Override
	protected Boolean doSync(Integer... shoppingListIds) {
		ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListIds[0]);
		Long bravimexAgreementNumber = null;
		// The agreement number stays null, so only this constant customer number identifies the
		// cart owner.
		Integer beCustomerNumber = OrderingConstants.UNSPECIFIED_CUSTOMER_BE_NUMBER;
		List<ShoppingListItem> items = shoppingListsManager.getShoppingListItem(shoppingList);
		if (items.isEmpty()) {
			return false;
		}
		CatalogManager catalogManager = AppController.getManager(CatalogManager.class);
		List<CartItem> shops = new ArrayList<CartItem>();
		for (ShoppingListItem item : items) {
			// Only a quantity of exactly zero is skipped here, whereas the parent skips every
			// quantity not above zero.
			if (item.getQuantity() == 0) {
				continue;
			}
			Product product = catalogManager.getProduct(item.getProductId());
			shops.add(new CartItem(product.getSku(), item.getQuantity()));
		}
		if (shops.isEmpty()) {
			return false;
		}
		SyncManager syncManager = AppController.getManager(SyncManager.class);
		syncManager.cartAdd(bravimexAgreementNumber, beCustomerNumber, shops);
		return true;
	}
}
