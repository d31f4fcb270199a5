/*
 * Supplies the SQLite database each data access call runs against.
 */
package pl.quaralia.or;

import android.database.sqlite.SQLiteDatabase;

public interface DbManager {

    public SQLiteDatabase getCurrentDb();

}
