/*
 * Generic table access over SQLite: subclasses name the table and columns and supply a RowHandler,
 * which reads objects out of a cursor, and a RowProvider, which turns objects into ContentValues
 * for inserts and updates. Every operation asks the DbManager for its database again, so whichever
 * database the manager returns at that moment is used.
 */
package pl.quaralia.or;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDAO<T> {

    private DbManager dbManager;

    public BaseDAO(DbManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Walks each result row and lets the row handler build an object from the cursor at that row,
     * then closes the cursor; no match gives an empty list, and a null where selects every row.
     */
    protected List<T> query(String where, String[] whereArgs, String orderBy) {
        List<T> result = new ArrayList<T>();
        Cursor cursor = getCurrentDb().query(getTable(), getColumns(), where, whereArgs, null, null, orderBy);
        RowHandler<T> rowHandler = getRowHandler();
        while (cursor.moveToNext()) {
            result.add(rowHandler.getObject(cursor));
        }
        cursor.close();
        return result;
    }

    protected List<T> query(String where, String[] whereArgs) {
        return query(where, whereArgs, null);
    }

    protected List<T> query() {
        return query(null, null);
    }

    /**
     * Loads every match and keeps the first, or returns null when none match; with no ordering,
     * the row chosen is whatever SQLite returns first.
     */
    protected T queryFirst(String where, String[] whereArgs) {
        List<T> list = query(where, whereArgs);
        return list.isEmpty() ? null : list.get(0);
    }

    protected Long insert(T object) {
        return getCurrentDb().insert(getTable(), null, getRowProvider().getRow(object));
    }

    /**
     * Counts only rows that were inserted, so three objects with one failure return 2.
     */
    protected Integer insert(List<T> list) {
        int rowsInserted = 0;
        for(T object : list) {
            // SQLiteDatabase.insert returns -1 when the row could not be inserted
            if(insert(object) != -1) rowsInserted++;
        }
        return rowsInserted;
    }

    protected Integer update(T object, String where, String[] whereArgs) {
        return getCurrentDb().update(getTable(), getRowProvider().getRow(object), where, whereArgs);
    }

    protected Integer delete(String where, String[] whereArgs) {
        return getCurrentDb().delete(getTable(), where, whereArgs);
    }

    /**
     * A null where clause deletes every row and returns how many were removed.
     */
    protected Integer delete() {
        return delete(null, null);
    }

    /**
     * Reads the single column from the first matching row only; null when nothing matches.
     */
    protected byte[] getBlob(String column, String where, String[] whereArgs) {
        Cursor cursor = getCurrentDb().query(getTable(), new String[] {column}, where, whereArgs, null, null, null);
        byte[] blob = null;
        if(cursor.moveToNext()) blob = cursor.getBlob(0);
        cursor.close();
        return blob;
    }

    /**
     * Writes the value into every matching row; the updated row count is dropped.
     */
    protected void setBlob(String column, byte[] blob, String where, String[] whereArgs) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(column, blob);
        getCurrentDb().update(getTable(), contentValues, where, whereArgs);
    }

    /**
     * The cursor is handed over before any move, so the handler must position it itself.
     */
    public <V> V selectObject(String query, String[] params, RowHandler<V> rowHandler) {
        Cursor cursor = getCurrentDb().rawQuery(query, params);
        return rowHandler.getObject(cursor);
    }

    protected abstract String getTable();

    protected abstract String[] getColumns();

    protected abstract RowHandler<T> getRowHandler();

    protected abstract RowProvider<T> getRowProvider();

    private SQLiteDatabase getCurrentDb() {
        return dbManager.getCurrentDb();
    }
}
