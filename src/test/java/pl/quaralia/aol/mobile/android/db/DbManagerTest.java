/*
 * Checks that the app's SQLite database is built from its scripts, with a working table behind
 * every DAO and dictionary rows already filled. It also checks that the current database file
 * follows the country, language, login and CLOS preferences. The first test finds the DAO classes
 * by listing the directory NewsDAO.class was loaded from and calls each one's list method by
 * reflection. The second test changes one preference at a time and reads DbManager.getCurrentDb's
 * path after each change, then restores the profile and expects the synced rows to still be there.
 */
package pl.quaralia.aol.mobile.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.database.sqlite.SQLiteDatabase;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.LaunchActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.News;
import pl.quaralia.aol.mobile.or.NewsDAO;
import pl.quaralia.or.DbManager;

/**
 * The per-user database: created from the raw scripts, one file per country, language, login and
 * CLOS.
 */
@RunWith(AppTestRunner.class)
public class DbManagerTest {

	@Test
	public void databaseIsCreatedFromTheRawScriptsWithEveryDaosTable() throws Exception {
		// Launching the app is what creates and fills the database, so it must run before any DAO
		// is fetched.
		AppRun.start(LaunchActivity.class);
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		// new File(URI) accepts only file: URIs, so this scan works only while the classes sit on
		// disk as class files, not inside a jar.
		File daoDir = new File(NewsDAO.class.getResource("NewsDAO.class").toURI()).getParentFile();
		int daos = 0;
		for (String file : daoDir.list()) {
			if (file.endsWith("DAO.class")) {
				// The class name is the package plus the file name without ".class", e.g.
				// NewsDAO.class gives pl.quaralia.aol.mobile.or.NewsDAO.
				Class<?> daoClass = Class.forName(NewsDAO.class.getPackage().getName() + "." + file.replace(".class", ""));
				Object dao = daoManager.getDao(daoClass);
				// Each DAO needs a no-argument get<Name>List, where the name drops "DAO", e.g.
				// NewsDAO gives getNewsList; getMethod throws if it is missing, which fails the
				// test.
				Method list = daoClass.getMethod("get" + daoClass.getSimpleName().replace("DAO", "") + "List");
				assertTrue(daoClass.getSimpleName(), list.invoke(dao) instanceof List);
				daos++;
			}
		}
		// The DAO count is pinned, so adding or removing a DAO class means changing this number.
		assertEquals(71, daos);
		// dictionary rows come from the scripts too
		assertTrue(AppController.getManager(pl.quaralia.aol.mobile.android.login.LoginManager.class).getCountries().size() > 20);

		NewsDAO newsDao = daoManager.getDao(NewsDAO.class);
		News news = new News();
		news.setId(7);
		news.setTitle("Round trip");
		// Small epoch values keep the comparison exact; reading 2000 back checks that the
		// timestamp's milliseconds survive the write and read.
		news.setPublicationDate(new java.sql.Date(1000L));
		news.setUpdateTimestamp(new Timestamp(2000L));
		newsDao.insert(news);
		News read = newsDao.getByPK(7);
		assertEquals("Round trip", read.getTitle());
		assertEquals(2000L, read.getUpdateTimestamp().getTime());
	}

	@Test
	public void databaseFollowsCountryLanguageLoginAndClos() {
		AppSession.signIn();
		DbManager dbManager = AppController.getManager(DbManager.class);
		PreferencesManager preferences = AppController.getManager(PreferencesManager.class);
		// "__" is the segment the file name uses when no CLOS is set, as the null case below
		// shows.
		String clos = preferences.getClos() == null ? "__" : preferences.getClos();
		SQLiteDatabase userDb = dbManager.getCurrentDb();
		// The file name joins country, language, login and CLOS with underscores, e.g. pl, pl,
		// abo1 and cz give aol-mobile_pl_pl_abo1_cz.
		assertTrue(userDb.getPath(), userDb.getPath().endsWith("aol-mobile_pl_pl_abo1_" + clos));

		preferences.setClos("cz");
		assertTrue(dbManager.getCurrentDb().getPath().endsWith("aol-mobile_pl_pl_abo1_cz"));
		preferences.setClos(null);
		assertTrue(dbManager.getCurrentDb().getPath().endsWith("aol-mobile_pl_pl_abo1___"));
		preferences.setLanguageCode("en");
		assertTrue(dbManager.getCurrentDb().getPath().endsWith("aol-mobile_pl_en_abo1___"));
		preferences.setCountryCode("cz");
		assertTrue(dbManager.getCurrentDb().getPath().endsWith("aol-mobile_cz_en_abo1___"));
		preferences.setLogin(null);
		// With no login the path ends in plain aol-mobile, without any per-user suffix.
		assertTrue(dbManager.getCurrentDb().getPath().endsWith("/aol-mobile"));

		// back to the user's profile: the same file, with the synced data still in it
		preferences.setCountryCode("pl");
		preferences.setLanguageCode("pl");
		preferences.setLogin("abo1");
		// Maps "__" back to null so the CLOS is restored exactly as it was before the test.
		preferences.setClos("__".equals(clos) ? null : clos);
		SQLiteDatabase again = dbManager.getCurrentDb();
		// A different handle object is opened for the same path, and the NEWS rows synced at
		// sign-in must still be in it.
		assertNotEquals(userDb, again);
		assertEquals(userDb.getPath(), again.getPath());
		assertTrue(android.database.DatabaseUtils.queryNumEntries(again, "NEWS") > 0);
	}
}
