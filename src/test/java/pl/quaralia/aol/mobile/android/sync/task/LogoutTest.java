/*
 * Signs in, logs out from two places and checks with one shared helper that the login screen comes
 * next. That helper awaits the started Intent, checks the token was cleared, and starts both that
 * login and a fresh launch to prove the app asks for the login again.
 */
package pl.quaralia.aol.mobile.android.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.LaunchActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.login.LoginActivity;
import pl.quaralia.aol.mobile.android.menu.MenuItem;
import pl.quaralia.aol.mobile.android.news.NewsActivity;

/**
 * Log out from a module screen's header drop-down and from the system settings.
 */
@RunWith(AppTestRunner.class)
public class LogoutTest {

	/** After logging out the login screen shows, and a later start asks for the login again. */
	private static void assertLoggedOut() {
		// Logout only records the started Intent, so it is awaited here.
		Intent next = AppRun.awaitStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertNull(AppController.getManager(PreferencesManager.class).getApiToken());
		assertEquals(LoginActivity.class, AppRun.start(next).getClass());
		// A new launch without a token stays on the login screen.
		assertEquals(LoginActivity.class, AppRun.start(LaunchActivity.class).getClass());
	}

	@Test
	public void logoutFromTheHeaderDropDown() {
		AppSession.signIn();
		Activity news = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
		news.findViewById(R.id.menu_dropDown).performClick();
		ListView menu = (ListView) news.findViewById(R.id.menu_content);
		// Stays -1 if no menu entry has the logout label; the last match wins.
		int position = -1;
		for (int i = 0; i < menu.getCount(); i++) {
			if (((MenuItem) menu.getItemAtPosition(i)).getLabelId() == R.string.menu_logout) {
				position = i;
			}
		}
		// The drop-down menu is let settle before its item is clicked.
		AppRun.idleUntil(() -> true);
		// The click passes a view drawn by the adapter for that position.
		menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);

		assertLoggedOut();
	}

	@Test
	public void logoutFromTheSettings() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_settingsButton).performClick();
		Activity settings = AppRun.follow(home);
		settings.findViewById(R.id.system_settings_logout).performClick();

		assertLoggedOut();
	}
}
