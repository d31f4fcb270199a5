/*
 * Exercises the notifications inbox on a signed-in session, opened through the home screen's bell
 * button or, on a tablet, from the module menu. AppController hands out a single
 * NotificationsManager whose count of new notifications the badge shows. Each tap on a new
 * notification lowers that count by one. Most tests first wait for that count to reach five, so
 * that the sync has delivered the notifications. A tap then starts an activity that depends on the
 * notification's type and on the network state. The phone tests check the activity through its
 * intent; the tablet test watches the home activity's panes. openInbox, tap and rowInAShownList
 * hold the steps the tests share.
 */
package pl.quaralia.aol.mobile.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.customers.CustomersRegistrationDetailsActivity;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListActivity;
import pl.quaralia.aol.mobile.android.orders.IncomingOrdersListActivity;
import pl.quaralia.aol.mobile.android.orders.IncomingOrdersUplineOrderDetailsActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersHistoryOrderDetailsActivity;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringDetailsActivity;
import pl.quaralia.aol.mobile.android.tablet.ModulesMenuTabletFragment;

/**
 * The notifications inbox opened from the home screen's bell: the synced notifications, the new
 * ones highlighted, and a tap that marks one seen and opens what it refers to.
 */
@RunWith(AppTestRunner.class)
public class NotificationsTest {

	@Test
	public void bellOpensTheNotificationsNewestFirstAndATapOnACouponMarksItSeenAndOpensTheCoupons() {
		Activity home = AppSession.signIn();
		TextView badge = (TextView) home.findViewById(R.id.main_notificationsTextView);
		NotificationsManager manager = AppController.getManager(NotificationsManager.class);
		// The wait ends once at least five new notifications are counted and the badge text equals
		// that count, so the badge follows the manager's number.
		AppRun.idleUntil(() -> manager.getNoOfNewNotifications() >= 5
				&& badge.getText().toString().equals(String.valueOf(manager.getNoOfNewNotifications())));
		// The count at this point is the baseline that later taps are measured against.
		int unseen = manager.getNoOfNewNotifications();

		Activity inbox = openInbox(home);
		ListView list = ModuleScreens.list(inbox.getWindow().getDecorView());
		String rows = ModuleScreens.rows(list);
		int coupon = rows.indexOf("New gift coupon: GC50");
		int order = rows.indexOf("New incoming order from Jan Novák (1000004)");
		int status = rows.indexOf("Order of 01-05-2024: status changed to Wysłane");
		int downline = rows.indexOf("New distributor registered: Ewa Mazur (1000006)");
		int customer = rows.indexOf("New customer registered: Katarzyna Lewandowska");
		// The coupon row only has to exist; the order, status, distributor and customer rows must
		// appear in that sequence.
		assertTrue(rows, order >= 0 && coupon >= 0 && order < status && status < downline && downline < customer);

		View row = ModuleScreens.row(list, "GC50");
		assertEquals(View.VISIBLE, row.findViewById(R.id.notifications_new).getVisibility());
		// The 'new' marker disappears as soon as the row is clicked, before the opened screen is
		// checked.
		row.performClick();
		assertEquals(View.GONE, row.findViewById(R.id.notifications_new).getVisibility());

		Intent opened = AppRun.awaitStartedActivity();
		assertEquals(GiftCouponsListActivity.class.getName(), opened.getComponent().getClassName());
		// The coupon screen receives 9201 as its 'id' extra; the default of -1 would show up if
		// the extra were missing.
		assertEquals(9201, opened.getIntExtra("id", -1));
		// One tap on one new notification lowers the count by exactly one.
		assertEquals(unseen - 1, manager.getNoOfNewNotifications());

		// the inbox again: the tapped one stays seen after a pull to refresh, the others are new
		Activity again = openInbox(home);
		list = ModuleScreens.list(again.getWindow().getDecorView());
		((pl.quaralia.aol.mobile.android.widget.PullToRefreshListView) list).getOnRefreshListener().onRefresh();
		// The condition is always true, and the rows are read right after the call returns.
		AppRun.idleUntil(() -> true);
		assertEquals(View.GONE, ModuleScreens.row(list, "GC50").findViewById(R.id.notifications_new).getVisibility());
		assertEquals(View.VISIBLE, ModuleScreens.row(list, "Jan Novák").findViewById(R.id.notifications_new).getVisibility());
		assertEquals(unseen - 1, manager.getNoOfNewNotifications());
	}

	@Test
	public void eachTypeOpensItsScreenAfterTheTargetedSync() {
		Activity home = AppSession.signIn();
		NotificationsManager manager = AppController.getManager(NotificationsManager.class);
		AppRun.idleUntil(() -> manager.getNoOfNewNotifications() >= 5);
		int unseen = manager.getNoOfNewNotifications();
		Activity inbox = openInbox(home);
		ListView list = ModuleScreens.list(inbox.getWindow().getDecorView());

		// Each of the four taps hits a different type: an order from the upline, an order status
		// change, a new distributor and a new customer. Each opens that item's details screen.
		Intent opened = tap(list, "Jan Novák");
		assertEquals(IncomingOrdersUplineOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());

		opened = tap(list, "Wysłane");
		assertEquals(OrdersHistoryOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());

		opened = tap(list, "Ewa Mazur");
		assertEquals(SponsoringDetailsActivity.class.getName(), opened.getComponent().getClassName());
		// The distributor screen gets registration id 8001, and the customer screen below gets
		// 5101, each under its own extra name.
		assertEquals(8001, opened.getIntExtra("online-registration-id-param", -1));

		opened = tap(list, "Katarzyna Lewandowska");
		assertEquals(CustomersRegistrationDetailsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(5101, opened.getIntExtra("my-customer-registration-id-param", -1));

		// Four taps on four new notifications, so the count ends four below the baseline.
		assertEquals(unseen - 4, manager.getNoOfNewNotifications());
	}

	@Test
	public void offlineATapOpensTheListOfItsTypeNotTheTargetOfAnEarlierOnlineTap() {
		Activity home = AppSession.signIn();
		AppRun.idleUntil(() -> AppController.getManager(NotificationsManager.class).getNoOfNewNotifications() >= 5);
		Activity inbox = openInbox(home);
		ListView list = ModuleScreens.list(inbox.getWindow().getDecorView());
		// While the device is online, the coupon tap opens the coupon list, as in the first test.
		assertEquals(GiftCouponsListActivity.class.getName(), tap(list, "GC50").getComponent().getClassName());

		// back on the inbox, the device goes offline: the tap opens the list without a targeted sync
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info makes the ConnectivityManager report that no network is
		// active.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Intent opened = tap(list, "Jan Novák");
		// Online, the same Jan Novák tap opened IncomingOrdersUplineOrderDetailsActivity; offline
		// it opens the incoming orders list instead.
		assertEquals(IncomingOrdersListActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletACouponNotificationOpensTheCouponsModuleWithThatCoupon() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_notifications);
		// the notifications pane takes the place of the home panes and fills its list when its load ends
		AppRun.idleUntil(() -> rowInAShownList(home.getWindow().getDecorView(), "GC50") != null);
		// The row is looked up again and clicked. On a tablet the coupons module then takes over
		// the panes of the home activity rather than starting its own activity.
		rowInAShownList(home.getWindow().getDecorView(), "GC50").performClick();
		// The wait ends once the coupon list view exists in the home activity.
		AppRun.idleUntil(() -> home.findViewById(R.id.gift_coupons_list) != null);
		// The details frame must end up showing the coupon with code GC-2024-0001.
		AppRun.idleUntil(() -> AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame)).contains("GC-2024-0001"));
	}

	@Test
	public void withoutNotificationsTheEmptyViewShows() {
		// Signs in as abo2 rather than the default login, an account whose inbox holds no
		// notifications.
		Activity home = AppSession.signIn("abo2", "abo2-secret");

		Activity inbox = openInbox(home);
		ListView list = ModuleScreens.list(inbox.getWindow().getDecorView());
		// The entire list text is the empty-view string with its trailing newline, so not one
		// notification row is present.
		assertEquals(inbox.getString(R.string.notifications_no_notifications) + "\n", ModuleScreens.rows(list));
	}

	/**
	 * Clicks the bell button on the home screen and starts the activity it launched. It checks
	 * that this is NotificationsActivity before returning it.
	 */
	private static Activity openInbox(Activity home) {
		home.findViewById(R.id.main_notificationsButton).performClick();
		Activity inbox = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(NotificationsActivity.class, inbox.getClass());
		return inbox;
	}

	/** Taps the row with the text and returns the intent of the screen the app then opens. */
	private static Intent tap(ListView list, String text) {
		// Only the intent is returned and that screen is never started, so the same inbox list
		// stays usable for the next tap.
		ModuleScreens.row(list, text).performClick();
		return AppRun.awaitStartedActivity();
	}

	/**
	 * Searches the view tree for the first shown ListView that has a row with the text, and
	 * returns that row. It returns null when there is no such list yet, which lets it serve as a
	 * wait condition.
	 */
	private static View rowInAShownList(View view, String text) {
		View list = ModuleScreens.first(view, v -> v instanceof ListView && v.isShown() && ModuleScreens.row((ListView) v, text) != null);
		return list == null ? null : ModuleScreens.row((ListView) list, text);
	}
}
