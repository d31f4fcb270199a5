/*
 * Drives shopping-list sending under Robolectric: to the online cart on a phone and on a tablet,
 * an empty list, and an order to an upline that ends in the order history. Each test signs in,
 * taps a list and presses a send button, then waits on the alert the app shows. For the cart, the
 * positive answer makes the app fire a view intent; awaitBrowser takes its URL and webPage fetches
 * that page from the local test server. The upline test reuses one screen for three attempts, so
 * each alert wait must skip the message already shown.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.ModuleScreens.answerAlert;
import static pl.quaralia.aol.mobile.android.ModuleScreens.find;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.awaitAlert;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.createOnServer;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.dialog;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.openList;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.otherDevice;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.tap;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.webPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.orders.OrdersHistoryListActivity;

/** Sending a shopping list to the online cart or to the upline, and opening the cart. */
@RunWith(AppTestRunner.class)
public class SendShoppingListTest {

	/** Waits for the browser the app opens and returns the URL it opens. */
	private static String awaitBrowser() {
		// A lambda cannot assign a local variable, so this one-slot array carries the intent out
		// of the idle condition.
		Intent[] browser = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, so the condition both polls and
		// captures it; a second call would return the next intent instead.
		AppRun.idleUntil(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
		return browser[0].getDataString();
	}

	@Test
	public void theCustomersListGoesToTheCartWhichOpensSignedIn() throws Exception {
		Activity details = openList("Maria - monthly");
		details.findViewById(R.id.shoppingLists_sendToOnlineCartButton).performClick();
		// With null as the previous message, any showing alert that is not a progress dialog is
		// accepted.
		assertEquals(details.getString(R.string.shopping_lists_added_to_cart), awaitAlert(null));

		// Only the positive answer leads on to the browser that awaitBrowser waits for.
		answerAlert(DialogInterface.BUTTON_POSITIVE);
		String url = awaitBrowser();
		// The URL itself is the assertion message, so a failure shows where the app actually went;
		// the token query value signs the browser in.
		assertTrue(url, url.startsWith("https://localhost:18765/ula/cart?action=auth.loginAsThisUserFromApi&token="));
		String page = webPage(url);
		// The served cart must hold the list's products with their quantities: A0001 x 2 and B0104
		// x 1.
		assertTrue(page, page.contains("Cart 1000001/11: A0001 x 2; B0104 x 1;"));
	}

	@Test
	public void anEmptyListGivesItsMessage() {
		// The server must run before otherDevice signs in through its API.
		AppSession.startServer();
		// No product and quantity pairs are passed, so the list has no items.
		createOnServer(otherDevice(), "Nothing yet");
		Activity details = openList("Nothing yet");
		details.findViewById(R.id.shoppingLists_sendToOnlineCartButton).performClick();
		assertEquals(details.getString(R.string.shopping_lists_items_empty), awaitAlert(null));
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheCartOpensInTheFullWebApplication() throws Exception {
		// On a tablet the list's details open inside the home activity, so the send button is
		// looked up there rather than in a new activity.
		Activity home = ModuleScreens.open(AppSession.signIn(), R.string.main_shopping_lists);
		assertTrue(AppController.isTablet());
		tap(home.getWindow().getDecorView(), "My reorder");
		// The product showing means the list's details have loaded before sending.
		AppRun.idleUntil(() -> find(home.getWindow().getDecorView(), 0, "Protein Drink") != null);
		home.findViewById(R.id.shoppingLists_sendToOnlineCartButton).performClick();
		assertEquals(home.getString(R.string.shopping_lists_added_to_cart), awaitAlert(null));
		answerAlert(DialogInterface.BUTTON_POSITIVE);
		String url = awaitBrowser();
		assertTrue(url, url.startsWith("https://localhost:18765/ua/cart?action=auth.loginAsThisUserFromApi&token="));
		assertTrue(webPage(url).contains("Signed in as Anna Nowak"));
	}

	@Test
	public void theUplineOrderIsRefusedOrSentAndThenShowsInTheOrderHistory() {
		Activity details = openList("My reorder");
		details.findViewById(R.id.shoppingLists_sendAsOrderToUplineButton).performClick();
		// The upline screen is its own activity, started from the intent the button recorded.
		Activity upline = AppRun.start(AppRun.awaitStartedActivity());
		EditText number = (EditText) upline.findViewById(R.id.shoppingLists_agreementNumber);
		((EditText) upline.findViewById(R.id.shoppingLists_phoneNumber)).setText("600100200");

		// An agreement number the server does not know gives the not-found refusal.
		number.setText("1999999");
		upline.findViewById(R.id.shoppingLists_sendOrder).performClick();
		String refusal = awaitAlert(null);
		assertEquals(upline.getString(R.string.shopping_lists_upline_not_found), refusal);

		number.setText("1000003");
		upline.findViewById(R.id.shoppingLists_sendOrder).performClick();
		// Passing the first refusal makes awaitAlert wait for a different message instead of
		// returning the stale alert at once.
		assertEquals(upline.getString(R.string.shopping_lists_agreement_number_no_permission_message), awaitAlert(refusal));

		upline.findViewById(R.id.shoppingLists_selectBusinessPartner).performClick();
		AlertDialog partners = ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = (ListView) partners.findViewById(R.id.businessPartners_selectionList);
		// Clicking the first partner row fills the agreement number field, here with 1000004.
		rows.getAdapter().getView(0, null, rows).performClick();
		assertEquals("1000004", number.getText().toString());
		upline.findViewById(R.id.shoppingLists_sendOrder).performClick();
		// Only a successful send shows this dialog.
		AppRun.idleUntil(() -> dialog() instanceof ShoppingListsAfterSendingOrderDialog);

		dialog().findViewById(R.id.shoppingLists_after_sending_order_text2).performClick();
		Intent history = AppRun.awaitStartedActivity();
		assertEquals(OrdersHistoryListActivity.class.getName(), history.getComponent().getClassName());
		// The order row gives 239.70 PLN for 3 drinks, that is 79.90 each, and 21,00 PV, that is
		// 7,00 each.
		Activity orders = AppRun.start(history);
		// the new order from the list: 3 x Protein Drink
		AppRun.idleUntil(() -> AppRun.texts(orders.getWindow().getDecorView()).contains("239.70 PLN\nNowe\nZ listy zakupów\n21,00 PV\n"));
	}
}
