package pl.quaralia.aol.mobile.android;

import java.io.IOException;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.Language;
import stubs.apiserver.ApiServer;

/**
 * Signs in as a user of the replacement API server through the login screen, as a user would.
 */
public final class AppSession {

	public static final String LOGIN = "abo1";
	public static final String PASSWORD = "DEV_PASSWORD_PLACEHOLDER";
	public static final String COUNTRY = "pl";
	public static final String LANGUAGE = "pl";
	/** Qualifiers of a tablet-size screen: 1280 x 800 px at 160 dpi, a diagonal of 9.4 inch, so AppController.isTablet() is true. */
	public static final String TABLET = "w1280dp-h800dp-xlarge-land-mdpi";

	private AppSession() {
	}

	public static void startServer() {
		try {
			ApiServer.start();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the app from its start and returns the login screen. */
	public static Activity openLogin() {
		startServer();
		return AppRun.start(LaunchActivity.class);
	}

	/** Chooses the country and language and types the login and password; does not press OK. */
	public static void fillLogin(Activity login, String user, String password) {
		select((Spinner) login.findViewById(R.id.login_countrySpinner), COUNTRY);
		select((Spinner) login.findViewById(R.id.login_languageSpinner), LANGUAGE);
		((EditText) login.findViewById(R.id.login_loginEditText)).setText(user);
		((EditText) login.findViewById(R.id.login_passwordEditText)).setText(password);
	}

	/** Signs in with the server's user, lets the full sync run and returns the home screen. */
	public static Activity signIn() {
		return signIn(LOGIN, PASSWORD);
	}

	/** Signs in as the user with the password, lets the full sync run and returns the home screen. */
	public static Activity signIn(String user, String password) {
		Activity login = openLogin();
		fillLogin(login, user, password);
		login.findViewById(R.id.login_okButton).performClick();
		Activity sync = AppRun.start(AppRun.awaitStartedActivity());
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	private static void select(Spinner spinner, String code) {
		for (int i = 0; i < spinner.getCount(); i++) {
			Object item = spinner.getItemAtPosition(i);
			String itemCode = item instanceof Country ? ((Country) item).getCode() : ((Language) item).getCode();
			if (code.equals(itemCode)) {
				spinner.setSelection(i);
				AppRun.idleUntil(() -> true);
				return;
			}
		}
		throw new AssertionError("no " + code + " on the list");
	}
}
