/*
 * Stand-in for the device's calendar provider (authority com.android.calendar, the
 * android.provider.CalendarContract tables), not the real one: the calendar storage of a device
 * can't be had under Robolectric. It keeps the calendars, events and reminders tables with the
 * CalendarContract columns the app reads and writes, in an in-memory SQLite database, so the
 * app's own queries, inserts, updates and deletes run. Sync-adapter query parameters
 * (caller_is_syncadapter, account_name, account_type) are accepted and not checked; nothing is
 * synced with an account.
 */
package stubs.calendarprovider;

import org.robolectric.Robolectric;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * Serves content://com.android.calendar/{calendars|events|reminders}[/id].
 */
public class CalendarProvider extends ContentProvider {

	private SQLiteDatabase db;

	/** Registers a fresh, empty provider for the running test, as the device's would be. */
	public static CalendarProvider register() {
		return Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, "
						+ "name TEXT, calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER, "
						+ "ownerAccount TEXT, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1, cal_sync1 TEXT, "
						+ "_sync_id TEXT, deleted INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, "
						+ "eventLocation TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, "
						+ "allDay INTEGER DEFAULT 0, eventTimezone TEXT, rrule TEXT, hasAlarm INTEGER DEFAULT 0, "
						+ "_sync_id TEXT, deleted INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, "
						+ "minutes INTEGER DEFAULT -1, method INTEGER DEFAULT 0)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		return true;
	}

	private static String table(Uri uri) {
		String table = uri.getPathSegments().get(0);
		if (!table.equals("calendars") && !table.equals("events") && !table.equals("reminders")) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return table;
	}

	/** The selection, narrowed to the row whose id ends the URI, if one does. */
	private static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2) {
			return selection;
		}
		String byId = "_id = " + Long.parseLong(uri.getLastPathSegment());
		return selection == null ? byId : DatabaseUtils.concatenateWhere(byId, selection);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert(table(uri), null, values);
		return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(table(uri), values, where(uri, selection), selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(table(uri), where(uri, selection), selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return (uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + table(uri);
	}
}
