/*
 * Base fragment for screens that change a shopping list. Subclasses keep track of the selected
 * product id. shoppingListChanged runs a sync task, only when connected, that creates the list on
 * the server if it has no server id and sends it if it has one. A toast naming the list then
 * confirms the change.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.ShoppingList;

/**
 * Fragment for change shopping list.
 * 
 */
public abstract class ShoppingListChangeFragment extends AolFragment {

	/**
	 * @return selected product ID
	 */
	public abstract Integer getSelectedProductId();

	public abstract void setSelectedProductId(Integer selectedProductId);

	/**
	 * When not connected, onNotConnected does nothing, so the change is not sent and no toast
	 * appears. The server id is read again after shoppingListsNew rather than using an else. As a
	 * result, the list is sent in the same run whenever it holds a server id at that point.
	 */
	public void shoppingListChanged(ShoppingList shoppingList) {
		new SynchronizeTask<ShoppingList, String>((AolActivity) getActivity()) {

			@Override
			protected String doSync(ShoppingList... params) {
				SyncManager syncManager = AppController.getManager(SyncManager.class);
				ShoppingList shoppingList = params[0];
				if (shoppingList.getServerId() == null) {
					syncManager.shoppingListsNew(shoppingList);
				}
				if (shoppingList.getServerId() != null) {
					syncManager.shoppingListsSend(shoppingList);
				}
				return shoppingList.getName();
			}

			@Override
			protected void onPostSync(String result) {
				I18nManager i18n = AppController.getManager(I18nManager.class);
				Map<String, String> params = new HashMap<String, String>();
				// The list name returned by doSync fills the "shopping_list" placeholder in the
				// confirmation text.
				params.put("shopping_list", result);
				Toast.makeText(activity, i18n.s(R.string.shopping_list_product_add_confirmation, params),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onNotConnected() {
			}
		}.executeIfConnected(new ShoppingList[] { shoppingList });
	}
}
