/*
 * Builds one object from cursor data; query calls it per row.
 */
package pl.quaralia.or;

import android.database.Cursor;

public interface RowHandler<T> {

    public T getObject(Cursor cursor);

}
