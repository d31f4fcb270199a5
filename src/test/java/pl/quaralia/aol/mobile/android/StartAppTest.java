package pl.quaralia.aol.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.login.LoginActivity;

/**
 * The app's start: the replacement API server, then LaunchActivity, followed by the screen the
 * app then shows. Prints that screen's texts and saves its screenshot as
 * target/screenshots/start.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void launchShowsTheLoginScreenWithCountriesAndLanguages() throws Exception {
		AppSession.startServer();
		Activity shown = AppRun.start(LaunchActivity.class);

		System.out.println("Screen: " + shown.getClass().getSimpleName());
		System.out.println(AppRun.texts(shown.getWindow().getDecorView()));
		AppRun.screenshot(shown, new File("target/screenshots/start.png"));

		assertEquals(LoginActivity.class, shown.getClass());
		Spinner countries = (Spinner) shown.findViewById(R.id.login_countrySpinner);
		Spinner languages = (Spinner) shown.findViewById(R.id.login_languageSpinner);
		assertTrue(countries.getCount() > 20);
		assertTrue(languages.getCount() > 0);
	}
}
