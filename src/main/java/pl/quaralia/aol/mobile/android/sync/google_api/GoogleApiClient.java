/*
 * Declares the calendar operations the sync code calls and the constants shared by the
 * implementation and by FetchGoogleCalendarEventsTask: endpoint bases, the instance window and two
 * date formats.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import java.io.InputStream;
import java.text.SimpleDateFormat;

/**
 * Client for the Google Calendar API.
 */
public interface GoogleApiClient {
	public static final String GOOGLE_API_SUBSCRIBE_CALENDAR_URI =
		"https://www.googleapis.com/calendar/v3/users/me/calendarList?key=";
	public static final String GOOGLE_API_UNSUBSCRIBE_CALENDAR_URI =
		"https://www.googleapis.com/calendar/v3/users/me/calendarList/";
	public static final String GOOGLE_API_EVENTS_BASE_URI =
		"https://www.googleapis.com/calendar/v3/calendars/";
	/**
	 * Recurring event instances are requested from three months before to three months after the
	 * current time.
	 */
	public static final int RECURRING_EVENTS_VISIBILITY_IN_MONTHS_NEXT = 3;
	public static final int RECURRING_EVENTS_VISIBILITY_IN_MONTHS_PREV = 3;
	/**
	 * Used both to format timeMin and timeMax in requests and to parse event times; Z writes and
	 * reads the offset as a sign and four digits.
	 */
	public static final SimpleDateFormat rfc3339DateTime = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ssZ");
	public static final SimpleDateFormat rfc3339Date = new SimpleDateFormat("yyyy-MM-dd");

	public abstract void subscribeGoogleCalendar(String authorizationToken, String googleCalendarUid);

	public abstract void unsubscribeGoogleCalendar(String authorizationToken, String googleCalendarUid);

	public abstract InputStream fetchGoogleCalendarEvents(String authorizationToken,
		String googleCalendarUid);

	public abstract InputStream fetchInstancesOfGoogleCalendarReccuringEvent(String authorizationToken,
		String googleCalendarUid, String eventId);
}
