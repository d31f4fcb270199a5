/*
 * Checks the gift coupon screens against the server's coupons for abo1, and the empty case for
 * abo2. It covers the list order and rows, the details opened by a tap, and the tablet details
 * pane loaded with the first coupon. Screens are compared as the text that ModuleScreens.rows or
 * AppRun.texts returns, one view's text per line.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;

/**
 * The gift coupons from the home screen: the list, latest validity first, and the details of one
 * coupon; the no-results row when there are none.
 */
@RunWith(AppTestRunner.class)
public class GiftCouponsTest {

	@Test
	public void couponsListShowsTheLatestValidityFirstAndATapOpensTheDetails() {
		Activity home = AppSession.signIn();
		Activity coupons = ModuleScreens.open(home, R.string.main_gift_coupons);
		assertEquals(GiftCouponsListActivity.class, coupons.getClass());
		ListView list = ModuleScreens.list(coupons.getWindow().getDecorView());
		// GC100 comes first because its validity ends later than GC50's, as the two details checks
		// show.
		assertEquals("Bon 100 zł\nGC100\n100.00 PLN\nWykorzystany\nBon 50 zł\nGC50\n50.00 PLN\nAktywny\n", ModuleScreens.rows(list));

		ModuleScreens.row(list, "GC50").performClick();
		// The tap only records the details intent; AppRun.start builds the activity from it.
		Activity details = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(GiftCouponsDetailsActivity.class, details.getClass());
		assertEquals("Bon 50 zł\nGC50\nGC-2024-0001\n50.00 PLN\nAktywny\n01-06-2024\n31-12-2024\nBirthday coupon\n",
				AppRun.texts(details.findViewById(R.id.giftCouponsDetails_fragmentFrame)));
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheLatestCouponOpensInTheDetailsPane() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_gift_coupons);
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		// A "-" stands where the coupon has no description.
		assertTrue(details, details.contains("Bon 100 zł\nGC100\nGC-2024-0002\n100.00 PLN\nWykorzystany\n01-07-2024\n30-06-2025\n-\n"));
	}

	@Test
	public void withoutCouponsTheNoResultsRowShows() {
		// abo2 has no coupons on the server, so the list falls back to its empty state.
		Activity home = AppSession.signIn("abo2", "abo2-secret");

		Activity coupons = ModuleScreens.open(home, R.string.main_gift_coupons);
		ListView list = ModuleScreens.list(coupons.getWindow().getDecorView());
		// The empty list shows a single row holding the catalog search's no-results string.
		assertEquals(coupons.getString(R.string.catalog_search_no_results) + "\n", ModuleScreens.rows(list));
	}
}
