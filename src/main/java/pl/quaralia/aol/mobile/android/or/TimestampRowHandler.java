/*
 * Reads the first column of the first cursor row as epoch milliseconds and wraps it in a
 * Timestamp. It returns null when the cursor has no rows or the value is null or empty.
 */
package pl.quaralia.aol.mobile.android.or;

import android.database.Cursor;

import com.google.common.base.Strings;

import java.sql.Timestamp;

import pl.quaralia.or.RowHandler;

/**
 * Row handler returning a single timestamp object from the cursor. 
 * 
 *
 */
public class TimestampRowHandler implements RowHandler<Timestamp> 
{
	//------------------------------------------------------------------------
	// OVERRIDDEN METHODS
	//------------------------------------------------------------------------
	
	@Override
	public Timestamp getObject(Cursor cursor) 
	{
		Timestamp timestamp = null;
		
		if (cursor.moveToFirst())
		{
			String timestampValue = cursor.getString(0);
			if (!Strings.isNullOrEmpty(timestampValue))
			{
				Long longTimestamp = Long.valueOf(timestampValue);
				timestamp = new Timestamp(longTimestamp.longValue());
			}
		}
		
		// The handler closes the cursor itself, so callers must not use it after getObject.
		cursor.close();
		return timestamp;
	}
}
