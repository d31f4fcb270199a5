/*
 * Converts an object into column values used for row inserts and updates.
 */
package pl.quaralia.or;

import android.content.ContentValues;

public interface RowProvider<T> {

    public ContentValues getRow(T object);

}
