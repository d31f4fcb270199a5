/*
 * Checks the phone's my-points screens. The home pane shows this month's PV, and the more button
 * opens MyPointsActivity. The previous and next buttons move the month pager, changing the label,
 * the page values and the last-update time. A month without points shows the no-points text and
 * hides the last update. A refresh re-syncs points after the local rows are deleted. The helpers
 * read MyPointsFragment's views array at the pager's current item.
 */
package pl.quaralia.aol.mobile.android.my_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePointsDAO;

/**
 * My points: the home screen's pane, the month pager with previous / next month, and the
 * refresh that syncs the points again. The server's abo1 has points for this month and the one
 * before.
 */
@RunWith(AppTestRunner.class)
public class MyPointsTest {

	@Test
	public void morePaneOpensMyPointsWithPointsPerMonth() {
		Activity home = AppSession.signIn();
		String pane = AppRun.texts(home.findViewById(android.R.id.content));
		assertTrue(pane, pane.contains("Personal PV\n95\n"));

		home.findViewById(R.id.main_moreButton).performClick();
		Activity points = AppRun.follow(home);
		assertEquals(MyPointsActivity.class, points.getClass());
		MyPointsFragment fragment = fragment(points);
		// The label is computed from the device calendar, so the test does not depend on the day
		// it runs.
		assertEquals(monthLabel(points, 0), label(points));
		assertTrue(page(fragment), page(fragment).contains("Personal PV\n95\n"));
		assertTrue(page(fragment), page(fragment).contains("Fee level\n12 %\n"));
		assertEquals("15-06-2024, 14:30 CEST", text(points, R.id.my_points_lastUpdateValueTextView));
		String other = AppRun.texts(points.findViewById(R.id.my_points_otherDataTableView));
		assertTrue(other, other.contains("AR value\n150,00 PLN\n"));
		// The next button is hidden on the current month because no later month can be shown.
		assertEquals(View.INVISIBLE, points.findViewById(R.id.my_points_nextMonthButton).getVisibility());

		points.findViewById(R.id.my_points_prevMonthButton).performClick();
		AppRun.idleUntil(() -> true);
		assertEquals(monthLabel(points, 1), label(points));
		assertTrue(page(fragment), page(fragment).contains("Personal PV\n120\n"));
		assertEquals("01-05-2024, 12:00 CEST", text(points, R.id.my_points_lastUpdateValueTextView));

		points.findViewById(R.id.my_points_prevMonthButton).performClick();
		AppRun.idleUntil(() -> true);
		assertEquals(monthLabel(points, 2), label(points));
		// Two months back the server has no points, so that page shows its no-points text.
		assertEquals(View.VISIBLE, fragment.views[fragment.pager.getCurrentItem()].findViewById(R.id.my_points_noPointsValueTextView).getVisibility());
		// With no points there is no last-update time, so its whole row is hidden.
		assertEquals(View.INVISIBLE, points.findViewById(R.id.my_points_lastUpdateView).getVisibility());

		// Next steps forward one month, back to the month before the current one.
		points.findViewById(R.id.my_points_nextMonthButton).performClick();
		AppRun.idleUntil(() -> true);
		assertEquals(monthLabel(points, 1), label(points));
	}

	@Test
	public void refreshSyncsThePointsAgain() {
		Activity home = AppSession.signIn();
		// Deleting every points row leaves the screen empty until the refresh syncs again.
		AppController.getManager(DaoManager.class).getDao(BravimexRepresentativePointsDAO.class).delete();
		Activity points = AppRun.start(new Intent(home, MyPointsActivity.class));
		MyPointsFragment fragment = fragment(points);
		assertFalse(page(fragment), page(fragment).contains("Personal PV"));

		points.findViewById(R.id.my_points_refreshButton).performClick();
		// Waits until the sync has filled the current page with this month's points.
		AppRun.idleUntil(() -> page(fragment).contains("Personal PV\n95\n"));
		assertEquals("15-06-2024, 14:30 CEST", text(points, R.id.my_points_lastUpdateValueTextView));
	}

	private static MyPointsFragment fragment(Activity points) {
		return (MyPointsFragment) ((FragmentActivity) points).getSupportFragmentManager().findFragmentById(R.id.my_points_fragment);
	}

	/** The texts of the month page shown. */
	private static String page(MyPointsFragment fragment) {
		// The array slot is null while the page has not been built, and an empty string is
		// returned then.
		View page = fragment.views[fragment.pager.getCurrentItem()];
		return page == null ? "" : AppRun.texts(page);
	}

	private static String label(Activity points) {
		return text(points, R.id.my_points_monthLabelTextView);
	}

	/** The English label of the month monthsAgo months before this one, e.g. "December 2026". */
	private static String monthLabel(Activity activity, int monthsAgo) {
		Calendar month = Calendar.getInstance();
		// Works from the first of the month, and add rolls the year, e.g. monthsAgo 2 from January
		// gives November of the year before.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, -monthsAgo);
		// The names are fixed in English, matching the English labels the screen is expected to
		// show.
		String[] names = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October",
				"November", "December" };
		// Calendar.MONTH counts from 0, so it indexes the names array directly, e.g. 0 gives
		// January.
		return names[month.get(Calendar.MONTH)] + " " + month.get(Calendar.YEAR);
	}
}
