/*
 * Each test signs in through AppSession.signIn, which runs the full sync against the replacement
 * API server and returns the home activity, and then reads views of that activity. The app's
 * current database, reached through AppController.getManager(DbManager.class), is shared with the
 * app: one test deletes a permission row from it before building the screen again, and another
 * counts notification rows in it to compare with the badge. Pages of the main_modulesView pager
 * are switched with setCurrentItem and followed by an idle wait before their views are read. Taps
 * that open other screens are checked by the intent Robolectric recorded, not by running the
 * started activity.
 */
package pl.quaralia.aol.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.my_points.MyPointsActivity;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListActivity;
import pl.quaralia.or.DbManager;

/**
 * The phone home screen after the full sync: the module grid, the quick-access pane, the personal
 * info and points pane and the notifications badge.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {

	/**
	 * The expected grid text is these labels joined in this order, one per line, so the array must
	 * follow the grid's order and hold exactly the modules the synced permissions allow.
	 */
	private static final int[] MODULES = { R.string.main_product_catalog, R.string.main_shopping_lists,
			R.string.main_business_materials, R.string.main_news, R.string.main_app_launcher, R.string.main_sponsoring,
			R.string.main_my_customers, R.string.main_my_points, R.string.main_orders, R.string.main_business_partners,
			R.string.main_recommended_product_sets, R.string.main_business_calendar, R.string.main_gift_coupons };

	@Test
	public void modulesPaneShowsTheIconsTheSyncedPermissionsAllow() {
		Activity home = AppSession.signIn();
		// Page 1 is the module grid the screen opens on; the other tests move to page 0 for quick
		// access and page 2 for personal info.
		assertEquals(1, ((ViewPager) home.findViewById(R.id.main_modulesView)).getCurrentItem());
		assertEquals(home.getString(R.string.app_name), ((TextView) home.findViewById(R.id.menu_appName)).getText().toString());
		StringBuilder all = new StringBuilder();
		for (int module : MODULES) {
			all.append(home.getString(module)).append('\n');
		}
		assertEquals(all.toString(), AppRun.texts(home.findViewById(R.id.main_appModulesView)));

		// without the coupons permission the gift coupons icon is gone
		AppController.getManager(DbManager.class).getCurrentDb().delete("USER_PERMISSION", "CODE = ?",
				new String[] { "app_business_center_my_office_coupons" });
		// A new MainActivity is started so the grid is built again from the database after the
		// permission row is gone; the earlier home activity is not read again.
		Activity again = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		String modules = AppRun.texts(again.findViewById(R.id.main_appModulesView));
		assertFalse(modules.contains(home.getString(R.string.main_gift_coupons)));
		// The calendar icon must still be there, so the gift coupons check cannot pass just
		// because the grid came up empty.
		assertTrue(modules.contains(home.getString(R.string.main_business_calendar)));
	}

	@Test
	public void badgeShowsTheSyncedNumberOfNewNotifications() {
		Activity home = AppSession.signIn();
		TextView badge = (TextView) home.findViewById(R.id.main_notificationsTextView);
		// the home screen runs its own notifications sync, which rewrites the rows and then the badge
		AppRun.idleUntil(() -> badge.getVisibility() == View.VISIBLE
				&& badge.getText().toString().equals(String.valueOf(unseenNotifications())));
		// Checked after the wait so that the badge text was compared with a count above zero, not
		// with zero.
		assertTrue(unseenNotifications() > 0);
	}

	@Test
	public void quickAccessPaneOpensANewShoppingList() {
		Activity home = AppSession.signIn();
		((ViewPager) home.findViewById(R.id.main_modulesView)).setCurrentItem(0);
		// The condition is already true, so this call serves only to let pending work run before
		// the quick-access buttons are read.
		AppRun.idleUntil(() -> true);
		int[] buttons = { R.id.main_quickAccessNewShoppingListButton, R.id.main_quickAccessNewSponsoringInvitationButton,
				R.id.main_quickAccessNewBusinessPartnerButton, R.id.main_quickAccessOpenOnlineCartButton };
		for (int button : buttons) {
			assertEquals(View.VISIBLE, home.findViewById(button).getVisibility());
		}
		// Poland does not let a distributor register customers
		assertEquals(View.GONE, home.findViewById(R.id.main_quickAccessRegisterNewCustomerButton).getVisibility());

		home.findViewById(R.id.main_quickAccessNewShoppingListButton).performClick();
		// getNextStartedActivity takes the next intent off Robolectric's record of started
		// activities; the shopping lists screen itself is not run.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShoppingListsListActivity.class.getName(), started.getComponent().getClassName());
		// getBooleanExtra returns the false default when the intent has no "add" extra, so the
		// test fails if the extra is missing.
		assertTrue(started.getBooleanExtra("add", false));
	}

	@Test
	public void personalInfoPaneShowsTheUserAndThePoints() {
		Activity home = AppSession.signIn();
		((ViewPager) home.findViewById(R.id.main_modulesView)).setCurrentItem(2);
		AppRun.idleUntil(() -> true);
		// The name and the id come from the synced data of the server's user, AppSession.LOGIN.
		assertEquals("Anna Nowak", ((TextView) home.findViewById(R.id.main_basicInfoAboNameView)).getText().toString());
		assertEquals("1000001", ((TextView) home.findViewById(R.id.main_basicInfoAboIdView)).getText().toString());
		String pane = AppRun.texts(home.findViewById(R.id.main_personalInfoView));
		assertTrue(pane.contains("Anna Nowak"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_myPointsTable).getVisibility());

		// The more button of the points pane must lead to MyPointsActivity.
		home.findViewById(R.id.main_moreButton).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyPointsActivity.class.getName(), started.getComponent().getClassName());
	}

	/**
	 * queryNumEntries counts the rows matching the where clause; the count is read afresh on each
	 * call, so the badge wait compares against the rows as the home screen's own sync last wrote
	 * them.
	 */
	private static long unseenNotifications() {
		return DatabaseUtils.queryNumEntries(AppController.getManager(DbManager.class).getCurrentDb(),
				"NOTIFICATION", "IS_SEEN = 0");
	}
}
