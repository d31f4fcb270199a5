/*
 * Walks the login, sync and home screens by hand: each screen's started Intent is awaited and the
 * next activity is built from it, because Robolectric only records started activities. Tests then
 * check the sync screen, the per-user database and the stored API token. Two tests break the
 * server side, by an invalid token or by stopping the stub server, and check which error dialog
 * shows and where the app goes after it. A private awaitDialog waits for a showing alert before
 * its button is answered.
 */
package pl.quaralia.aol.mobile.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.LaunchActivity;
import pl.quaralia.aol.mobile.android.MainActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.login.LoginActivity;
import pl.quaralia.aol.mobile.android.news.NewsActivity;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.or.News;
import pl.quaralia.aol.mobile.or.NewsDAO;
import pl.quaralia.or.DbManager;
import stubs.apiserver.ApiServer;

/**
 * The full sync after signing in, its skipping on a later start, its error paths, and pull to
 * refresh on a module list.
 */
@RunWith(AppTestRunner.class)
public class SyncTest {

	/**
	 * Tables that must hold rows after a full sync.
	 */
	private static final String[] USER_TABLES = { "PERSONAL_INFO", "USER_PERMISSION", "NEWS", "PRODUCT", "SHOPPING_LIST",
			"CLIENT", "BUSINESS_PARTNER" };

	@Test
	public void fullSyncShowsItsProgressFillsTheUserDatabaseAndOpensHome() {
		Activity login = AppSession.openLogin();
		AppSession.fillLogin(login, AppSession.LOGIN, AppSession.PASSWORD);
		login.findViewById(R.id.login_okButton).performClick();
		Intent syncIntent = AppRun.awaitStartedActivity();
		// The default of true means this passes only if the extra is present and false, so the
		// login asks for a full sync.
		assertFalse(syncIntent.getBooleanExtra(SyncActivity.SKIP_SYNC, true));

		Activity sync = Robolectric.buildActivity(SyncActivity.class, syncIntent).setup().get();
		ProgressBar bar = (ProgressBar) sync.findViewById(R.id.sync_progressBar);
		// The bar has a maximum, which the sync fills by the time home opens.
		assertTrue(bar.getMax() > 0);
		Intent home = AppRun.awaitStartedActivity();

		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Progress equal to the maximum shows every step was counted.
		assertEquals(bar.getMax(), bar.getProgress());
		SQLiteDatabase db = AppController.getManager(DbManager.class).getCurrentDb();
		// The current database is the per-user file; the language change in SystemSettingsTest
		// turns its second part from pl to en.
		assertTrue(db.getPath(), db.getPath().contains("aol-mobile_pl_pl_abo1_"));
		for (String table : USER_TABLES) {
			assertTrue(table, DatabaseUtils.queryNumEntries(db, table) > 0);
		}
		// The finished sync leaves a last-sync timestamp.
		assertTrue(AppController.getManager(SyncTimestampManager.class).getLastSyncTimestamp() != null);
	}

	@Test
	public void secondStartWhileSignedInSkipsTheSync() {
		AppSession.signIn();

		// A fresh launch still goes through the login screen, which with a stored token passes on
		// without asking.
		Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent login = AppRun.awaitStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		Intent sync = AppRun.awaitStartedActivity();
		// The default of false means the extra must be present and true.
		assertTrue(sync.getBooleanExtra(SyncActivity.SKIP_SYNC, false));
		Activity syncActivity = Robolectric.buildActivity(SyncActivity.class, sync).setup().get();
		Intent home = AppRun.awaitStartedActivity();

		// The skipping screen has no progress bar.
		assertNull(syncActivity.findViewById(R.id.sync_progressBar));
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void refusedTokenDuringSyncShowsTheErrorAndLogsOut() {
		AppSession.signIn();
		PreferencesManager preferences = AppController.getManager(PreferencesManager.class);
		// The server refuses this token, so the sync fails its authorization.
		preferences.setApiToken("expired");

		Robolectric.buildActivity(SyncActivity.class, new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class))
				.setup();
		awaitDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sync_authorization_error),
				ModuleScreens.answerAlert(DialogInterface.BUTTON_NEUTRAL));
		Intent next = AppRun.awaitStartedActivity();

		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The refusal clears the token, so the next start asks for the login.
		assertNull(preferences.getApiToken());
	}

	@Test
	public void unreachableServerDuringSyncShowsServiceNotAvailableAndOpensHome() {
		AppSession.signIn();
		// With the server stopped the sync cannot connect.
		ApiServer.stop();
		try {
			Robolectric.buildActivity(SyncActivity.class, new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class))
					.setup();
			awaitDialog();
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sync_service_not_available),
					ModuleScreens.answerAlert(DialogInterface.BUTTON_NEUTRAL));
			Intent next = AppRun.awaitStartedActivity();

			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			// An unreachable server keeps the token, unlike a refusal.
			assertTrue(AppController.getManager(PreferencesManager.class).getApiToken() != null);
		} finally {
			// The server is restarted even when an assertion fails.
			AppSession.startServer();
		}
	}

	@Test
	public void pullToRefreshOnTheNewsListRunsTheNewsSync() throws Exception {
		AppSession.signIn();
		// A news row with id 999 is written only to the local database, as the sync is expected to
		// remove it.
		News stale = new News();
		stale.setId(999);
		stale.setTitle("Withdrawn news");
		stale.setPublicationDate(new java.sql.Date(System.currentTimeMillis()));
		stale.setUpdateTimestamp(new Timestamp(System.currentTimeMillis()));
		AppController.getManager(DaoManager.class).getDao(NewsDAO.class).insert(stale);
		Activity news = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
		PullToRefreshListView list = (PullToRefreshListView) news.findViewById(R.id.news_list);
		assertTrue(AppRun.texts(list).contains("Withdrawn news"));

		ModuleScreens.pull(list);
		// The pull runs the news sync, which deletes the local row and refreshes the list.
		AppRun.idleUntil(() -> !AppRun.texts(list).contains("Withdrawn news"));

		assertTrue(AppRun.texts(list).contains("Seminarium w Krakowie"));
		// The row is gone from the database, not only hidden from the list.
		assertNull(AppController.getManager(DaoManager.class).getDao(NewsDAO.class).getByPK(999));
	}

	private static void awaitDialog() {
		// The latest dialog must be an alert and showing before its button is answered.
		AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing());
	}
}
