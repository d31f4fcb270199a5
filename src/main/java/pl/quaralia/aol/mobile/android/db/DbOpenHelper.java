/*
 * Creates and migrates the app's SQLite schema from SQL scripts stored as raw resources. A new
 * database runs the schema, dictionary-data and initial-data scripts in that order. An upgrade
 * collects one from_N_to_N+1 script per version step and runs them in ascending order. Each script
 * is read line by line and split into statements at lines ending with a semicolon.
 */
package pl.quaralia.aol.mobile.android.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import eu.bravimex.mobile.businessapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class DbOpenHelper extends SQLiteOpenHelper {
  
  private static final List<Integer> SQL_SCRIPTS_IDS = Arrays.asList(
      R.raw.schema,
      R.raw.dictionary_data,
      R.raw.initial_data
  );
  
  private Context ctx;

  public DbOpenHelper(Context context, String dbName, int dbVersion) {
    super(context, dbName, null, dbVersion);
    this.ctx = context;
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    super.onOpen(db);
    // SQLite keeps foreign key enforcement off per connection, so it is turned on at every open;
    // read-only connections are skipped.
    if (!db.isReadOnly()) {
      // enable foreign key constraints
      db.execSQL("PRAGMA foreign_keys = ON;");
    }
  }
  
  @Override
  public void onCreate(SQLiteDatabase db) {
    AppLog.i(this, "Create database.");
    readAndExecuteSQLScripts(db, ctx, SQL_SCRIPTS_IDS);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    AppLog.i(this, "Upgrade database from version %d to %d.", oldVersion, newVersion);    
    List<Integer> sqlScriptIds = new ArrayList<Integer>();
    // For oldVersion 3 and newVersion 5 this looks up from_3_to_4 and then from_4_to_5; a missing
    // step is only logged, and the scripts that were found still run.
    for (int i = oldVersion; i < newVersion; ++i) {
      String upgradeFileName = String.format("from_%d_to_%d", i, i + 1);
      AppLog.d(this, "Looking for upgrade file: %s.", upgradeFileName);
      // getIdentifier returns 0 when no raw resource has that name.
      int upgradeFileId = ctx.getResources().getIdentifier(upgradeFileName, "raw", ctx.getPackageName());
      if (upgradeFileId == 0) {
        String msg = String.format("Upgrade file '%s' not found.", upgradeFileName);
        AppLog.w(this, msg);
      } else {
        sqlScriptIds.add(upgradeFileId);
      }
    }
    readAndExecuteSQLScripts(db, ctx, sqlScriptIds);
  }

  private void readAndExecuteSQLScripts(SQLiteDatabase db, Context ctx, List<Integer> sqlScriptIds) {
    Resources res = ctx.getResources();
    int i = 0;
    for (int resId : sqlScriptIds) {
      InputStream is = null;
      try {
        is = res.openRawResource(resId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        executeSQLScript(db, reader);
      } catch (IOException e) {
        throw new RuntimeException("Unable to read SQL script (i=" + i + ")", e);
      } finally {
        if (is != null) {
          try {
            is.close();
          } catch (IOException ignored) {
          }
        }
      }
    }
  }

  private void executeSQLScript(SQLiteDatabase db, BufferedReader reader)
      throws IOException {
    String line;
    StringBuilder statement = new StringBuilder();
    while ((line = reader.readLine()) != null) {
      statement.append(line);
      statement.append("\n");
      // A statement may span several lines and runs only once a line ends exactly with a
      // semicolon, so trailing spaces keep it accumulating; text after the last such line is never
      // executed.
      if (line.endsWith(";")) {
        db.execSQL(statement.toString());
        statement = new StringBuilder();
      }
    }
  }
}
