/*
 * Stand-in for the Google account's calendar sync on the device, not the real one: a sync requested
 * for the calendar authority (com.android.calendar) copies the account's calendar list, as the
 * Google Calendar API replacement (stubs.googlecalendar) holds it, into the device's calendar
 * provider (one calendars row per listed calendar, its feed URL in cal_sync1; a calendar no longer
 * listed goes with its events), then tells the sync status listeners that the sync has ended.
 * Robolectric records sync requests without running them.
 */
package stubs.googleaccount;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContentResolver;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SyncStatusObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import stubs.googlecalendar.GoogleCalendarServer;

/**
 * Robolectric's content resolver whose calendar syncs run; a test puts it in place with
 * {@code @Config(shadows = CalendarSyncShadow.class)}, next to the stand-in calendar provider.
 */
@Implements(ContentResolver.class)
public class CalendarSyncShadow extends ShadowContentResolver {

	private static final List<SyncStatusObserver> listeners = new CopyOnWriteArrayList<>();

	private static volatile int syncsRunning;

	@Implementation
	protected static void requestSync(Account account, String authority, Bundle extras) {
		ShadowContentResolver.requestSync(account, authority, extras);
		if (CalendarContract.AUTHORITY.equals(authority)) {
			syncsRunning++;
			// the sync runs after the caller's turn on the main thread, as a device's sync runs later
			new Handler(Looper.getMainLooper()).post(() -> {
				sync(account);
				syncsRunning--;
				for (SyncStatusObserver listener : listeners) {
					listener.onStatusChanged(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE);
				}
			});
		}
	}

	@Implementation
	protected static boolean isSyncActive(Account account, String authority) {
		return CalendarContract.AUTHORITY.equals(authority) ? syncsRunning > 0 : ShadowContentResolver.isSyncActive(account, authority);
	}

	@Implementation
	protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
		listeners.add(callback);
		return callback;
	}

	@Implementation
	protected static void removeStatusChangeListener(Object handle) {
		listeners.remove(handle);
	}

	@Resetter
	public static void reset() {
		ShadowContentResolver.reset();
		listeners.clear();
		syncsRunning = 0;
	}

	private static void sync(Account account) {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri calendars = CalendarContract.Calendars.CONTENT_URI;
		List<String> listed = GoogleCalendarServer.calendarList(account.name);
		try (Cursor local = resolver.query(calendars, new String[] { CalendarContract.Calendars._ID, CalendarContract.Calendars._SYNC_ID },
				CalendarContract.Calendars.ACCOUNT_NAME + " = ?", new String[] { account.name }, null)) {
			while (local.moveToNext()) {
				if (!listed.remove(local.getString(1))) {
					resolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.CALENDAR_ID + " = ?",
							new String[] { local.getString(0) });
					resolver.delete(calendars, CalendarContract.Calendars._ID + " = ?", new String[] { local.getString(0) });
				}
			}
		}
		for (String id : listed) {
			ContentValues calendar = new ContentValues();
			calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, account.name);
			calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, account.type);
			calendar.put(CalendarContract.Calendars.NAME, id);
			calendar.put(CalendarContract.Calendars._SYNC_ID, id);
			calendar.put(CalendarContract.Calendars.CAL_SYNC1, "https://www.google.com/calendar/feeds/"
					+ URLEncoder.encode(id, StandardCharsets.UTF_8) + "/private/full");
			resolver.insert(calendars, calendar);
		}
	}
}
