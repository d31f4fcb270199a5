/*
 * Opens settings from the signed-in home and checks its texts, the sync it starts and the language
 * change. Sync and language change each start the sync screen, which is built from its recorded
 * Intent, then the home screen it opens. The tablet test opens settings as a pane of the tablet
 * home and expects the sync to return there.
 */
package pl.quaralia.aol.mobile.android.system_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.MainActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sync.SyncActivity;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;
import pl.quaralia.aol.mobile.or.Language;
import pl.quaralia.or.DbManager;

/**
 * System settings: what it shows, "synchronize now" and the language change.
 */
@RunWith(AppTestRunner.class)
public class SystemSettingsTest {

	/**
	 * AppRun.follow takes the activity the home screen has started.
	 */
	private static Activity openSettings() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_settingsButton).performClick();
		return AppRun.follow(home);
	}

	@Test
	public void settingsShowTheUserVersionAndPrivacyPolicy() {
		Activity settings = openSettings();

		assertEquals(SystemSettingsActivity.class, settings.getClass());
		assertEquals("Anna Nowak", text(settings, R.id.system_settings_login));
		// The country shows by name, not by code.
		assertEquals("Poland", text(settings, R.id.system_settings_country));
		assertEquals("v1.0", text(settings, R.id.system_settings_version));
		// A date is shown after the sign-in sync.
		assertTrue(text(settings, R.id.system_settings_last_synchronization_date).length() > 0);
		String policy = text(settings, R.id.system_settings_privacy_policy_text);
		assertTrue(policy, policy.startsWith("Privacy policy") && policy.contains("http://"));
	}

	@Test
	public void synchronizeNowRunsTheFullSyncAndReturnsHome() {
		Activity settings = openSettings();
		settings.findViewById(R.id.system_settings_synchronize_now).performClick();
		Intent sync = AppRun.awaitStartedActivity();
		assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
		assertEquals(false, sync.getBooleanExtra(SyncActivity.SKIP_SYNC, false));

		AppRun.start(sync);
		// The sync ends by opening the phone home.
		assertEquals(MainActivity.class, AppRun.start(AppRun.awaitStartedActivity()).getClass());
	}

	@Test
	public void languageChangeChangesTheTextsAndTheUserDatabase() {
		Activity settings = openSettings();
		// The texts start in Polish, the signed-in language.
		assertEquals("Synchronizuj teraz", text(settings, R.id.system_settings_synchronize_now));

		Spinner languages = (Spinner) settings.findViewById(R.id.system_settings_languageSpinner);
		for (int i = 0; i < languages.getCount(); i++) {
			// Spinner items are Language objects, matched by their code.
			if ("en".equals(((Language) languages.getItemAtPosition(i)).getCode())) {
				languages.setSelection(i);
			}
		}
		// The new language starts the sync screen, which then opens home.
		AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(MainActivity.class, AppRun.start(AppRun.awaitStartedActivity()).getClass());
		String db = AppController.getManager(DbManager.class).getCurrentDb().getPath();
		// The user database is now the English one.
		assertTrue(db, db.contains("aol-mobile_pl_en_abo1_"));

		Activity again = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SystemSettingsActivity.class));
		// A new settings screen draws its texts in English.
		assertEquals("Synchronize now", text(again, R.id.system_settings_synchronize_now));
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletSettingsOpenFromTheMenuAndSyncReturnsToTheTabletHome() {
		Activity home = AppSession.signIn();
		assertEquals(MainTabletActivity.class, home.getClass());
		MainTabletActivity tablet = (MainTabletActivity) home;
		// Pending fragment transactions run first, so the home's panes exist before the module is
		// tapped.
		tablet.getSupportFragmentManager().executePendingTransactions();
		ModuleScreens.tapModule(home, R.string.main_settings);
		// Settings open inside the tablet home.
		AppRun.idleUntil(() -> home.findViewById(R.id.system_settings_synchronize_now) != null);
		assertEquals("Anna Nowak", text(home, R.id.system_settings_login));

		home.findViewById(R.id.system_settings_synchronize_now).performClick();
		AppRun.start(AppRun.awaitStartedActivity());
		// After the sync the tablet home opens, not the phone one.
		assertEquals(MainTabletActivity.class, AppRun.start(AppRun.awaitStartedActivity()).getClass());
	}
}
