/*
 * Covers the login screen's outcomes. Right credentials store an API token and open the phone or
 * tablet home. A wrong password shows the auth-failed toast, opens nothing and leaves the token
 * null. Blank fields show their field errors and no toast, and with no active network the
 * no-network toast shows. The failing cases check that no activity was started by reading
 * Robolectric's record of started activities.
 */
package pl.quaralia.aol.mobile.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.MainActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;

@RunWith(AppTestRunner.class)
public class SignInTest {

	@Test
	public void rightPasswordSyncsAndOpensTheHomeScreen() {
		Activity home = AppSession.signIn();
		assertEquals(MainActivity.class, home.getClass());
		// The API token is only stored after a successful sign-in, as the wrong-password test
		// shows.
		assertNotNull(AppController.getManager(PreferencesManager.class).getApiToken());
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheSignInOpensTheTabletHome() {
		Activity home = AppSession.signIn();
		assertEquals(MainTabletActivity.class, home.getClass());
	}

	@Test
	public void wrongPasswordShowsTheLoginErrorAndStaysOnTheLoginScreen() {
		Activity login = AppSession.openLogin();
		AppSession.fillLogin(login, AppSession.LOGIN, "wrong");
		login.findViewById(R.id.login_okButton).performClick();

		// The wrong password is reported as a toast, not as a field error.
		assertEquals(login.getString(R.string.login_auth_failed), AppRun.awaitToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(AppController.getManager(PreferencesManager.class).getApiToken());
	}

	@Test
	public void emptyLoginAndPasswordShowTheirFieldErrors() {
		Activity login = AppSession.openLogin();
		// A login made of one space counts as empty, and both fields get their errors from a
		// single click.
		AppSession.fillLogin(login, " ", "");
		login.findViewById(R.id.login_okButton).performClick();

		EditText loginField = (EditText) login.findViewById(R.id.login_loginEditText);
		EditText passwordField = (EditText) login.findViewById(R.id.login_passwordEditText);
		assertEquals(login.getString(R.string.login_login_required), String.valueOf(loginField.getError()));
		assertEquals(login.getString(R.string.login_password_required), String.valueOf(passwordField.getError()));
		// No toast at all means nothing beyond the field checks reported a failure.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutNetworkTheNoNetworkMessageShows() {
		Activity login = AppSession.openLogin();
		AppSession.fillLogin(login, AppSession.LOGIN, AppSession.PASSWORD);
		ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network after filling the form but before the click makes the app
		// see itself offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		login.findViewById(R.id.login_okButton).performClick();

		// The toast is read at once, without waiting, so the no-network message is expected right
		// after the click.
		assertEquals(login.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
