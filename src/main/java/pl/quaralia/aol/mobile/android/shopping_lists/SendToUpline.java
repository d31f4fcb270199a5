/*
 * Opens the send-to-upline screen for a shopping list, but only after checking that the list has
 * items. It opens that screen as an activity on phones and as a fragment through the tablet
 * navigator. An empty list instead shows an error dialog and makes sendToUpline return false.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.content.Intent;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;

/**
 * Send to upline
 */
public class SendToUpline {

	/**
	 * Serves as the dialog context and the launcher. On tablets it is cast to MainTabletActivity,
	 * so it must be one there.
	 */
	private AolActivity activity;

	public SendToUpline(AolActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param shoppingListId shopping list ID
	 */
	public boolean sendToUpline(Integer shoppingListId) {
		// Stays true whenever the list has items, whether the screen is then opened as an activity
		// or as a fragment.
		boolean result = true;
		ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListId);
		List<ShoppingListItem> items = shoppingListsManager.getShoppingListItem(shoppingList);
		if (items.isEmpty()) {
			result = false;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(R.string.shopping_lists_items_empty);
			builder.setCancelable(true);
			builder.setNeutralButton(activity.getString(R.string.ok), new DialogOnClickCancelListener());
			builder.setTitle(R.string.error);
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			Intent intent = new Intent(activity, ShoppingListsSendToUplineActivity.class);
			// The id travels as a string under the key "id", and no extra is added when the id is
			// null.
			if (shoppingListId != null) {
				intent.putExtra("id", shoppingListId.toString());
			}
			// On tablets the intent is not started. Its extras become the fragment's arguments, so
			// both paths receive the same "id" key.
			if (AppController.isTablet()) {
				// for tablet rewrite intent to the fragment
				ShoppingListsSendToUplineFragment fragment = new ShoppingListsSendToUplineFragment();
				fragment.setArguments(intent.getExtras());
				((MainTabletActivity) activity).getNavigator().navigate(fragment);
			} else {
				activity.startActivity(intent);
			}
		}
		return result;
	}

}
