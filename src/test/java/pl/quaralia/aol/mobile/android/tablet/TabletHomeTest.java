/*
 * Robolectric test under the tablet qualifier that signs in and checks the resulting home
 * activity's class, the order of the menu's module labels, the signed-in name and one synced text
 * in each of the master and details frames.
 */
package pl.quaralia.aol.mobile.android.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;

/**
 * The tablet home after the full sync: the left module menu, the points, news and shopping-list
 * panes.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class TabletHomeTest {

	/**
	 * Labels in the order the menu must list them; the loop below fails if any of them appears out
	 * of this sequence.
	 */
	private static final int[] MODULES = { R.string.main_notifications, R.string.main_product_catalog,
			R.string.main_shopping_lists, R.string.main_news, R.string.main_business_materials, R.string.main_sponsoring,
			R.string.main_my_points, R.string.main_app_launcher, R.string.main_my_customers, R.string.main_orders,
			R.string.main_business_partners, R.string.main_business_calendar, R.string.main_recommended_product_sets,
			R.string.main_gift_coupons, R.string.main_settings };

	@Test
	public void tabletHomeShowsTheMenuPointsNewsAndShoppingLists() {
		Activity home = AppSession.signIn();
		assertEquals(MainTabletActivity.class, home.getClass());

		String left = AppRun.texts(home.findViewById(R.id.menuTablet_menuLayout));
		int at = 0;
		for (int module : MODULES) {
			// Each search starts at the previous match, and the trailing newline requires the
			// label to end its line, so both the order and the line endings are checked.
			at = left.indexOf(home.getString(module) + "\n", at);
			// The whole menu text is the failure message, so a failure shows what was actually
			// found.
			assertTrue(left, at >= 0);
		}
		assertEquals("Anna Nowak", ((TextView) home.findViewById(R.id.menuTablet_basicInfoAboNameView)).getText().toString());

		String top = AppRun.texts(home.findViewById(R.id.mainScreenTablet_topFrame));
		String master = AppRun.texts(home.findViewById(R.id.mainScreenTablet_masterFrame));
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		assertTrue(master, master.contains("Seminarium w Krakowie"));
		assertTrue(details, details.contains("Maria - monthly"));
	}
}
