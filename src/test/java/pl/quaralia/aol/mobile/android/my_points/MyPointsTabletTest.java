package pl.quaralia.aol.mobile.android.my_points;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;

/**
 * My points on a tablet (J39): the home's top pane shows this month, the menu opens the month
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

		View label = byText(home.findViewById(R.id.menuTablet_menuLayout), home.getString(R.string.main_my_points));
		while (!label.hasOnClickListeners()) {
			label = (View) label.getParent();
		}
		label.performClick();
		AppRun.idleUntil(() -> home.findViewById(R.id.my_points_pvDataPager) != null);
		home.findViewById(R.id.my_points_prevMonthButton).performClick();
		AppRun.idleUntil(() -> true);
		String pager = AppRun.texts(home.findViewById(R.id.my_points_pvDataPager));
		assertTrue(pager, pager.contains("Personal PV\n120\n"));
		assertTrue(((TextView) home.findViewById(R.id.my_points_lastUpdateValueTextView)).getText().toString().startsWith("01-05-2024"));
	}

	private static View byText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = byText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
