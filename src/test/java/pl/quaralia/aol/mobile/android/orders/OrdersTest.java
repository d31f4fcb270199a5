/*
 * Walks the orders module on a phone, from a fresh sign-in in every test. It covers the hub and
 * its count of new incoming orders, and the own-orders history with its number and type filters.
 * It also covers the details of group and upline orders, the incoming orders with their sender
 * filter and archive action, and the dropping of an order that the server deleted. openHub and
 * openList open the starting screen. rows and rowTexts read rows straight from a list's adapter,
 * and the tablet test uses them too. Where totals are expected, comments beside the assertions
 * work them out from item prices.
 */
package pl.quaralia.aol.mobile.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;
import pl.quaralia.or.DbManager;
import stubs.apiserver.ApiServer;

/**
 * Orders on a phone, from the home screen, against the server's orders of abo1: own
 * orders 4455 (single) and 4460 (group: two suborders, a gift coupon, an error, two payments), an
 * order sent to the upline, upline orders from Jan Novák (cz) and Zofia Wójcik and a client order
 * from Maria Wiśniewska.
 */
@RunWith(AppTestRunner.class)
public class OrdersTest {

	@Test
	public void hubCountsNewIncomingOrdersAndOpensTheHistory() {
		Activity hub = openHub();
		// The button text carries the number of new incoming orders in brackets.
		assertEquals("Incoming orders (3)", text(hub, R.id.orders_go_to_incoming_orders_list));

		hub.findViewById(R.id.orders_go_to_orders_history_list).performClick();
		Activity history = AppRun.follow(hub);
		assertEquals(OrdersHistoryListActivity.class, history.getClass());
		assertEquals(3, rows(history, R.id.orders_history_orders_list).size());
	}

	@Test
	public void historyFiltersByOrderNumberAndType() {
		Activity history = openList(R.id.orders_go_to_orders_history_list);
		EditText number = history.findViewById(R.id.orders_history_filter_order_number);
		// With '446' typed, order 4460 is kept and 4455 is dropped.
		number.setText("446");
		List<String> rows = rowTexts(history, R.id.orders_history_orders_list);
		assertEquals(rows.toString(), 1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("259.60 PLN\nW realizacji\nGrupowe\n"));

		number.setText("9999");
		rows = rowTexts(history, R.id.orders_history_orders_list);
		// When nothing matches, the list holds a single row with the no-results text.
		assertEquals(rows.toString(), history.getString(R.string.orders_no_results) + "\n", rows.get(0));

		// the order sent to the upline has no number: a blank number lets it through, the types decide
		number.setText(" ");
		ViewGroup types = history.findViewById(R.id.orders_history_filter_type_checkboxes);
		((CheckBox) types.findViewWithTag("single")).setChecked(false);
		((CheckBox) types.findViewWithTag("group")).setChecked(false);
		// With single and group unchecked, only the shopping-list order sent to the upline
		// remains.
		rows = rowTexts(history, R.id.orders_history_orders_list);
		assertEquals(rows.toString(), 1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains("179.80 PLN\nNowe\nZ listy zakupów\n"));
	}

	@Test
	public void ownOrderDetailsShowSubordersCouponsErrorsPaymentsAndTotals() {
		Activity history = openList(R.id.orders_go_to_orders_history_list);
		// Row 0 of the history is the group order 4460, which has two suborders.
		rows(history, R.id.orders_history_orders_list).get(0).performClick();
		Activity details = AppRun.follow(history);
		assertEquals(OrdersHistoryOrderDetailsActivity.class, details.getClass());

		String errors = AppRun.texts(details.findViewById(R.id.orders_errorsListView));
		assertTrue(errors, errors.contains("E12\nPayment missing\nThe card payment was not confirmed\n"));
		String payments = AppRun.texts(details.findViewById(R.id.orders_order_details_order_payments_list));
		// The payment amounts use a decimal comma, and 209,60 + 50,00 = 259,60 equals the 259.60
		// PLN total shown in the history row.
		assertEquals("Przelew\n209,60\nKarta płatnicza\n50,00\n", payments);

		ViewGroup suborders = details.findViewById(R.id.orders_ordersListView);
		assertEquals(2, suborders.getChildCount());
		View mine = suborders.getChildAt(0);
		View other = suborders.getChildAt(1);
		// Clicking a suborder's title line expands it, while the other suborder stays collapsed,
		// as checked below.
		mine.findViewById(R.id.orders_order_details_suborder_title_line).performClick();
		String my = AppRun.texts(mine);
		assertTrue(my, my.startsWith(details.getString(R.string.orders_history_details_my_order_label) + "\n"));
		assertTrue(my, my.contains("Daily Multivitamin\n"));
		// The coupon appears as its code, '#GC50', its name and its value of 50.00 PLN.
		assertTrue(my, my.contains("GC-2024-0042\n#GC50\nBon 50 zł\n50.00 PLN\n"));
		// suborder totals: 2 x 89.90, 2 x 10.50 PV, 2 items
		assertTrue(my, my.endsWith("179.80 PLN\n21,00\n2\n"));
		assertEquals(View.GONE, other.findViewById(R.id.expandable_orders_order_details_list_main_item_details).getVisibility());

		other.findViewById(R.id.orders_order_details_suborder_title_line).performClick();
		// Expanding the second suborder collapses the first, so only one of the two is open at a
		// time.
		assertEquals(View.GONE, mine.findViewById(R.id.expandable_orders_order_details_list_main_item_details).getVisibility());
		String theirs = AppRun.texts(other);
		assertTrue(theirs, theirs.startsWith("Zofia Wójcik\n"));
		// Zofia Wójcik's suborder totals 79.80 PLN, and 179.80 + 79.80 = 259.60, the group order's
		// total.
		assertTrue(theirs, theirs.endsWith("79.80 PLN\n8,00\n2\n"));

		ViewGroup myItems = mine.findViewById(R.id.expandable_orders_order_details_list_main_item_details);
		// The first item of the own suborder opens the details of product 101, Daily Multivitamin.
		myItems.getChildAt(0).performClick();
		Activity product = AppRun.follow(details);
		assertEquals(ProductDetailsActivity.class, product.getClass());
		assertEquals(101, product.getIntent().getIntExtra("id", 0));
	}

	@Test
	public void orderSentToTheUplineShowsItsRecipientItemsAndTotal() {
		Activity history = openList(R.id.orders_go_to_orders_history_list);
		// Row 2, the last one, is the order sent to the upline.
		rows(history, R.id.orders_history_orders_list).get(2).performClick();
		Activity details = AppRun.follow(history);
		assertEquals(OrdersHistoryUplineOrderDetailsActivity.class, details.getClass());
		String texts = AppRun.texts(details.findViewById(android.R.id.content));
		assertTrue(texts, texts.contains("Piotr Kowalski (#1000002)\n"));
		assertTrue(texts, texts.contains("#A0001\nDaily Multivitamin\n89.90 PLN\n10,50 PV\n2\n"));
		// 179.80 PLN is 2 x 89.90 and 21,00 is 2 x 10.50 PV, taken from the item line above.
		assertTrue(texts, texts.contains("179.80 PLN\n21,00\n1\n"));
	}

	@Test
	public void pullingTheHistoryDropsTheGroupOrderTheServerNoLongerHas() {
		Activity history = openList(R.id.orders_go_to_orders_history_list);
		// Removes order 4460 from the signed-in user's orders on the stub server, so that the next
		// pull no longer receives it.
		ApiServer.removeUserRecords(AppSession.LOGIN, "orders", o -> ((Number) o.get("as400Number")).intValue() == 4460);

		ModuleScreens.pull(history.findViewById(R.id.orders_history_orders_list));
		// The wait ends once two rows are left: 4455 and the order sent to the upline.
		AppRun.idleUntil(() -> rows(history, R.id.orders_history_orders_list).size() == 2);
		List<String> rows = rowTexts(history, R.id.orders_history_orders_list);
		assertFalse(rows.toString(), rows.toString().contains("Grupowe"));
		// its two suborders go with it, and the gift coupon and items they held
		SQLiteDatabase db = AppController.getManager(DbManager.class).getCurrentDb();
		// ORDER is quoted because it is an SQL keyword. One order, one suborder and two items
		// remain, and no order gift coupon.
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "'ORDER'"));
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "SUBORDER"));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "ORDER_GIFT_COUPON"));
		assertEquals(2, DatabaseUtils.queryNumEntries(db, "ORDER_ITEM"));
	}

	@Test
	public void incomingOrdersFilterBySenderAndDismissTheOtherCountries() {
		Activity incoming = openList(R.id.orders_go_to_incoming_orders_list);
		assertEquals(IncomingOrdersListActivity.class, incoming.getClass());
		List<String> rows = rowTexts(incoming, R.id.incoming_orders_list);
		assertEquals(rows.toString(), 3, rows.size());
		// The other-countries panel lists country codes with their order counts, and Jan Novák's
		// order gives 'cz (1)'.
		assertEquals("cz (1)\n", AppRun.texts(incoming.findViewById(R.id.incoming_orders_other_countries_list)));

		incoming.findViewById(R.id.orders_incoming_orders_other_countries_button).performClick();
		// The dismiss button hides the whole other-countries panel.
		assertEquals(View.GONE, incoming.findViewById(R.id.orders_incoming_orders_other_countries).getVisibility());

		EditText sender = incoming.findViewById(R.id.orders_incoming_orders_filter_order_sender);
		// The sender filter also matches a member number, here 1000004.
		sender.setText("1000004");
		rows = rowTexts(incoming, R.id.incoming_orders_list);
		assertEquals(rows.toString(), 1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Jan Novák\n"));

		// A partial name in lower case, 'zofia', matches Zofia Wójcik.
		sender.setText("zofia");
		rows = rowTexts(incoming, R.id.incoming_orders_list);
		assertEquals(rows.toString(), 1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Zofia Wójcik\n"));

		// All three senders' numbers begin with 100000, yet none of them matches, so a number has
		// to match in full while a name can match in part.
		sender.setText("100000");
		rows = rowTexts(incoming, R.id.incoming_orders_list);
		assertEquals(rows.toString(), incoming.getString(R.string.orders_no_results) + "\n", rows.get(0));
	}

	@Test
	public void incomingOrderDetailsMoveToArchive() {
		Activity hub = openHub();
		hub.findViewById(R.id.orders_go_to_incoming_orders_list).performClick();
		Activity incoming = AppRun.follow(hub);
		((EditText) incoming.findViewById(R.id.orders_incoming_orders_filter_order_sender)).setText("maria");
		rows(incoming, R.id.incoming_orders_list).get(0).performClick();
		Activity details = AppRun.follow(incoming);
		assertEquals(IncomingOrdersClientOrderDetailsActivity.class, details.getClass());
		String texts = AppRun.texts(details.findViewById(android.R.id.content));
		assertTrue(texts, texts.contains("Przeczytane\nZamówienie online\nPhone\n+48 12 411 22 33\nMaria Wiśniewska (#1000001)\n"));
		// 2 x 89.90 + 64.00, 2 x 10.50 + 8.00 PV, 2 items
		assertTrue(texts, texts.contains("243.80 PLN\n29,00\n2\n"));
		assertTrue(texts, texts.contains("Deliver after 6 pm\n"));

		details.findViewById(R.id.orders_order_details_move_to_archive_button).performClick();
		// Archiving finishes the details activity and shows a toast with the archive message.
		AppRun.idleUntil(details::isFinishing);
		assertEquals(details.getString(R.string.orders_order_details_move_to_archive_info), ShadowToast.getTextOfLatestToast());

		hub.findViewById(R.id.orders_go_to_incoming_orders_list).performClick();
		incoming = AppRun.follow(hub);
		((EditText) incoming.findViewById(R.id.orders_incoming_orders_filter_order_sender)).setText("maria");
		// The archived order drops out of the default list, and ticking show-archived brings Maria
		// Wiśniewska back as the first row.
		assertEquals(incoming.getString(R.string.orders_no_results) + "\n", rowTexts(incoming, R.id.incoming_orders_list).get(0));
		((CheckBox) incoming.findViewById(R.id.orders_incoming_orders_show_archived_orders)).setChecked(true);
		List<String> rows = rowTexts(incoming, R.id.incoming_orders_list);
		assertTrue(rows.toString(), rows.get(0).startsWith("Maria Wiśniewska\n"));
	}

	@Test
	public void incomingUplineOrderShowsItsSender() {
		Activity incoming = openList(R.id.orders_go_to_incoming_orders_list);
		((EditText) incoming.findViewById(R.id.orders_incoming_orders_filter_order_sender)).setText("zofia");
		rows(incoming, R.id.incoming_orders_list).get(0).performClick();
		Activity details = AppRun.follow(incoming);
		assertEquals(IncomingOrdersUplineOrderDetailsActivity.class, details.getClass());
		// The sender line joins name and member number in the form 'Name (#number)'.
		assertEquals("Zofia Wójcik (#1000005)", text(details, R.id.orders_order_details_order_sender));
	}

	/**
	 * Every test signs in afresh and opens the orders hub from the home screen.
	 */
	private static Activity openHub() {
		return ModuleScreens.open(AppSession.signIn(), R.string.main_orders);
	}

	/**
	 * Clicks the hub button with the given id and follows to the activity it starts.
	 */
	private static Activity openList(int hubEntry) {
		Activity hub = openHub();
		hub.findViewById(hubEntry).performClick();
		return AppRun.follow(hub);
	}

	/** The list's rows as its adapter makes them, without the pull-to-refresh header. */
	static List<View> rows(Activity activity, int listId) {
		// The condition is always true, and the adapter is read once the call returns.
		AppRun.idleUntil(() -> true);
		ListView list = activity.findViewById(listId);
		List<View> rows = new ArrayList<View>();
		// Counting starts at the header count because, once a ListView has headers, getAdapter
		// returns a wrapper whose positions include those headers. Each row is built fresh by
		// getView with no view to reuse.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	/**
	 * Returns one joined text per row, in list order, as the filter assertions compare them.
	 */
	static List<String> rowTexts(Activity activity, int listId) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(activity, listId)) {
			texts.add(AppRun.texts(row));
		}
		return texts;
	}
}
