/*
 * Adds the items of one shopping list to the online cart in a background sync task. The cart is
 * addressed by the agreement and customer numbers of the list's business partner or client. doSync
 * builds cart items from items with a positive quantity, sends them through SyncManager and then
 * tags the added products for analytics. onPostSync shows either a success dialog that can open
 * the online cart or an error dialog when doSync returned false. Only the first id in the argument
 * array is used.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.content.DialogInterface;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.cart.OpenOnlineCartTask;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;

/**
 * Add to online cart
 */
public class SendToOnlineCartTask extends SynchronizeTask<Integer, Boolean> {

	public SendToOnlineCartTask(AolActivity activity) {
		super(activity);
	}

	/**
	 * The business partner takes precedence over the client. If the list has neither, both numbers
	 * stay null and are passed to cartAdd as null. The method returns false before any server call
	 * when the list has no items or no item with a quantity above zero.
	 */
	@Override
	protected Boolean doSync(Integer... shoppingListIds) {
		ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListIds[0]);
		Long bravimexAgreementNumber = null;
		Integer beCustomerNumber = null;
		if (shoppingList.getBusinessPartnerId() != null) {
			BusinessPartnersManager businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
			BusinessPartner businessPartner = businessPartnersManager.getBusinessPartner(shoppingList.getBusinessPartnerId());
			// A business partner supplies only an agreement number, so beCustomerNumber stays null
			// on this path.
			bravimexAgreementNumber = businessPartner.getBravimexAgreementNumber().longValue();
		} else if (shoppingList.getClientId() != null) {
			CustomersManager customersManager = AppController.getManager(CustomersManager.class);
			Client client = customersManager.getCustomer(shoppingList.getClientId());
			bravimexAgreementNumber = client.getBravimexAgreementNumber().longValue();
			beCustomerNumber = client.getBeCustomerNumber();
		}
		List<ShoppingListItem> items = shoppingListsManager.getShoppingListItem(shoppingList);
		if (items.isEmpty()) {
			return false;
		}
		CatalogManager catalogManager = AppController.getManager(CatalogManager.class);
		List<CartItem> shops = new ArrayList<CartItem>();
		for (ShoppingListItem item : items) {
			// Items at zero or below are skipped. For example, quantities 2, 0 and 5 yield two
			// cart items, and all zeros yield an empty list and a false result.
			if (item.getQuantity() > 0) {
				Product product = catalogManager.getProduct(item.getProductId());
				shops.add(new CartItem(product.getSku(), item.getQuantity()));
			}
		}
		if (shops.isEmpty()) {
			return false;
		}
		SyncManager syncManager = AppController.getManager(SyncManager.class);
		syncManager.cartAdd(bravimexAgreementNumber, beCustomerNumber, shops);
		SiteCatalystManager siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		// Tagging runs only after cartAdd has returned. It uses the list's products as looked up
		// again by list id, not just the items that were sent.
		siteCatalystManager.tagCartAddition(shoppingListsManager.getProducts(shoppingList.getId()));
		return true;
	}

	/**
	 * A false result covers both an empty list and a list whose quantities are all zero, and both
	 * show the same items-empty error.
	 */
	@Override
	protected void onPostSync(Boolean result) {
		if (result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(R.string.shopping_lists_added_to_cart);
			builder.setCancelable(true);
			builder.setNeutralButton(activity.getString(R.string.close), new DialogOnClickCancelListener());
			builder.setPositiveButton(R.string.main_open_online_cart, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The choice dialog is closed first, then the cart is opened by a separate
					// task bound to the same activity.
					new OpenOnlineCartTask(activity).execute();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(R.string.shopping_lists_items_empty);
			builder.setCancelable(true);
			builder.setNeutralButton(activity.getString(R.string.ok), new DialogOnClickCancelListener());
			builder.setTitle(R.string.error);
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
