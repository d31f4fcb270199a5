/*
 * Each test signs in and taps the app launcher module; openLauncher waits for the alert dialog it
 * opens and returns that dialog's list. Rows are built straight from the list's adapter with
 * getView instead of being read from laid-out children, so every entry is reached, including
 * entries off screen, and each row keeps the click listener the adapter set. A row's click either
 * starts a store or browser intent or launches an installed package, and the test reads that
 * intent from Robolectric's record of started activities. install registers a launcher activity
 * with the shadow package manager so that the app finds the package on the device.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;

/**
 * The app launcher dialog, opened from the home screen's icon (phone) and the tablet menu.
 */
@RunWith(AppTestRunner.class)
public class AppLauncherTest {

	@Test
	public void phoneLauncherStartsAnInstalledAppAndOpensTheStoreForAMissingOne() {
		Activity home = AppSession.signIn();
		ListView apps = openLauncher(home);

		// On the phone the list holds exactly these four entries in this order; the kiosk entry
		// that the tablet test looks for is not among them.
		assertEquals("[Amagram, Bravimex Academy, LOS Map, Bravimex Augmenter]", labels(apps).toString());

		// Amagram is not installed here, so its row must send a view intent for the app's store
		// page.
		row(apps, "Amagram").performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.amagram", store.getDataString());

		// Once the package is registered, its row must start the package itself; only the package
		// name of the intent's component is checked.
		install("eu.com.bravimex.augmenter");
		row(apps, "Bravimex Augmenter").performClick();
		Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("eu.com.bravimex.augmenter", launch.getComponent().getPackageName());
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void tabletLauncherListsTheKioskAndOpensAWebToolWithAnAccessToken() throws IOException {
		Activity home = AppSession.signIn();
		ListView apps = openLauncher(home);

		assertTrue(labels(apps).contains("Bravimex Kiosk"));

		row(apps, "LOS Map").performClick();
		// The browser intent is waited for, not read at once, because it may be sent only after
		// queued work has run.
		Intent browser = awaitBrowser();
		String url = browser.getDataString();
		assertTrue(url, url.startsWith("https://localhost:18765/ua/LosMapRedirect?action=auth.loginAsThisUserFromApi&token="));
		// the browser's view of it (the replacement server speaks plain http): the token signs the user in
		assertTrue(fetch(url.replace("https:", "http:")).contains("Signed in as"));
	}

	/** Taps the launcher icon of the home screen (phone grid or tablet menu) and returns the dialog's list. */
	static ListView openLauncher(Activity home) {
		ModuleScreens.tapModule(home, R.string.main_app_launcher);
		// The wait ends as soon as any alert dialog exists; the next line then takes that latest
		// dialog.
		AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.app_launcher_list);
	}

	private static List<String> labels(ListView apps) {
		List<String> labels = new ArrayList<String>();
		// Every adapter position is read, with no header offset, because the launcher list is read
		// here as having none.
		for (int i = 0; i < apps.getAdapter().getCount(); i++) {
			labels.add(label(apps.getAdapter().getView(i, null, apps)));
		}
		return labels;
	}

	private static View row(ListView apps, String label) {
		for (int i = 0; i < apps.getAdapter().getCount(); i++) {
			View row = apps.getAdapter().getView(i, null, apps);
			// The label has to match exactly, so one label that contains another does not pick the
			// wrong row.
			if (label.equals(label(row))) {
				return row;
			}
		}
		throw new AssertionError("no " + label + " in the launcher");
	}

	private static String label(View row) {
		return ((TextView) row.findViewById(R.id.app_launcher_item_label)).getText().toString();
	}

	private static void install(String packageName) {
		// The activity class name is made up; only its package is checked after the launch.
		ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		// A MAIN action with the LAUNCHER category is the filter a package's launch entry is
		// resolved by, so without it the package does not count as installed.
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	private static String fetch(String url) throws IOException {
		// try-with-resources closes the stream even when reading fails, and the whole body is
		// decoded as UTF-8.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Intent awaitBrowser() {
		// A one-element array carries the intent out of the lambda, which cannot assign a local
		// variable.
		final Intent[] started = new Intent[1];
		// Each poll takes the next intent off the record, so an intent that is not a browser one
		// is used up and then fails the ACTION_VIEW check.
		AppRun.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		return started[0];
	}
}
