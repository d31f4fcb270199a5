/*
 * Runs the orders module in tablet layout, where the home activity holds a master frame and a
 * details frame. The single test first opens an own order from the history and reads it in the
 * details frame. It then reopens the hub through the menu and filters the incoming orders by
 * sender. Finally it archives the matching order and sees the filtered list come up empty. Rows
 * are read with the adapter helpers of OrdersTest.
 */
package pl.quaralia.aol.mobile.android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.widget.EditText;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;

/**
 * Orders on a tablet: the hub stays in the master pane and lists and details open in the
 * details pane.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class OrdersTabletTest {

	@Test
	public void historyAndIncomingOrdersOpenInTheDetailsPane() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_orders);
		String master = AppRun.texts(home.findViewById(R.id.mainScreenTablet_masterFrame));
		assertTrue(master, master.contains("Incoming orders (3)\n"));
		// On a tablet the history list is already loaded beside the hub, and all three own orders
		// are there without a tap.
		assertEquals(3, OrdersTest.rows(home, R.id.orders_history_orders_list).size());

		OrdersTest.rows(home, R.id.orders_history_orders_list).get(0).performClick();
		AppRun.idleUntil(() -> true);
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		// The first history row is the group order, and its number 4460 shows in the details
		// frame.
		assertTrue(details, details.contains("4460\n"));

		// the history list moved to the master pane: the menu opens the hub again
		String master2 = AppRun.texts(home.findViewById(R.id.mainScreenTablet_masterFrame));
		assertTrue(master2, master2.contains("179.80 PLN\n"));
		// The incoming-orders button is on the hub, so the menu entry is used to bring the hub
		// back first.
		ModuleScreens.open(home, R.string.main_orders);
		home.findViewById(R.id.orders_go_to_incoming_orders_list).performClick();
		AppRun.idleUntil(() -> true);
		((EditText) home.findViewById(R.id.orders_incoming_orders_filter_order_sender)).setText("novák");
		// The filter 'novák' matches 'Jan Novák' despite the case, so his order is the first row.
		OrdersTest.rows(home, R.id.incoming_orders_list).get(0).performClick();
		AppRun.idleUntil(() -> true);
		details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		assertTrue(details, details.contains("Jan Novák (#1000004)\n"));

		home.findViewById(R.id.orders_order_details_move_to_archive_button).performClick();
		// Archiving removes the details view, and the wait ends once the archive button is gone
		// from the activity.
		AppRun.idleUntil(() -> home.findViewById(R.id.orders_order_details_move_to_archive_button) == null);
		// Archived orders stay hidden, so the filtered list then holds only the no-results row.
		assertEquals(home.getString(R.string.orders_no_results) + "\n", OrdersTest.rowTexts(home, R.id.incoming_orders_list).get(0));
	}
}
