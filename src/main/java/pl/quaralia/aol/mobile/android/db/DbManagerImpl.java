/*
 * Opens the writable SQLite database that matches the current preferences and reuses it until the
 * derived name changes. getCurrentDb builds a name from country, language, login and clos. When
 * that name differs from the last one, it closes the previous database and opens the new one
 * through DbOpenHelper, using the installed app's versionCode as the schema version.
 */
package pl.quaralia.aol.mobile.android.db;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.or.DbManager;

public class DbManagerImpl implements DbManager {
  
  public static final String DB_NAME_PREFIX = "aol-mobile";
  
  private Context ctx;
  private String dbName;
  private SQLiteDatabase db;
  private PreferencesManager preferencesManager;

  public DbManagerImpl(Context ctx) {
    this.ctx = ctx;
    this.preferencesManager = AppController.getManager(PreferencesManager.class);
  }

  @Override
  public synchronized SQLiteDatabase getCurrentDb() {
    String newDbName = prepareCurrentDbName();
    if (!newDbName.equals(dbName)) {
      dbName = newDbName;
      if (db != null) {
        db.close();
      }
      AppLog.i(this, "Open new database: %s", dbName);
      db = new DbOpenHelper(ctx, dbName, getCurrentDbVersion()).getWritableDatabase();
    }
    return db;
  }
  
  /**
   * Because versionCode is the database version, any update with a higher versionCode makes
   * SQLiteOpenHelper run onUpgrade on the next open.
   */
  private int getCurrentDbVersion() {
    try {
      return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      String msg = "Application package not found.";
      AppLog.e(this, e, msg);
      throw new RuntimeException(e);
    }    
  }

  public String prepareCurrentDbName() {
    String dbName = DB_NAME_PREFIX;
    String countryCode = preferencesManager.getCountryCode();
    String languageCode = preferencesManager.getLanguageCode();
    String login = preferencesManager.getLogin();
    String clos = preferencesManager.getClos();

    // Without all three of country, language and login, the name stays the bare prefix; for
    // example PL, pl, user1 and a null clos give aol-mobile_PL_pl_user1___.
    if (countryCode != null && languageCode != null && login != null) {
      dbName += "_" + countryCode + "_" + languageCode + "_" + login;
      if (clos == null) {
        dbName += "___"; // clos is empty
      } else {
        dbName += "_" + clos;
      }
    }
    return dbName;
  }
}
