/*
 * On tablet qualifiers, checks that the home's top pane shows this month's personal PV. It then
 * checks that the my-points module opens inside the home with a month pager, where one step back
 * shows the previous month's points and its last-update time.
 */
package pl.quaralia.aol.mobile.android.my_points;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;

/**
 * My points on a tablet: the home's top pane shows this month, the menu opens the month
 * pager.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class MyPointsTabletTest {

	@Test
	public void homeShowsThisMonthAndTheMenuOpensMyPoints() {
		Activity home = AppSession.signIn();
		String top = AppRun.texts(home.findViewById(R.id.mainScreenTablet_topFrame));
		assertTrue(top, top.contains("Personal PV\n95\n"));

		ModuleScreens.tapModule(home, R.string.main_my_points);
		// The module loads into a pane of the same activity, so the wait is for its pager view to
		// appear rather than for a new activity.
		AppRun.idleUntil(() -> home.findViewById(R.id.my_points_pvDataPager) != null);
		home.findViewById(R.id.my_points_prevMonthButton).performClick();
		// The always-true condition only gives pending work one pass before the pager is read.
		AppRun.idleUntil(() -> true);
		String pager = AppRun.texts(home.findViewById(R.id.my_points_pvDataPager));
		assertTrue(pager, pager.contains("Personal PV\n120\n"));
		// The check uses startsWith because a time follows the date.
		assertTrue(AppRun.text(home, R.id.my_points_lastUpdateValueTextView).startsWith("01-05-2024"));
	}
}
