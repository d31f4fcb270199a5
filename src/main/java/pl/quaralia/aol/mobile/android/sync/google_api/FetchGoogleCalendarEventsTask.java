/*
 * Downloads the events of one Google calendar in the background and hands them, as CalendarEvent
 * objects, to an optional callback, with a toast before and after. doExecute takes the calendar
 * uid from the first parameter and calls doFetch, which reads the event list through the inherited
 * googleApiClient, parses the JSON with json-smart and maps each item. An item carrying a
 * recurrence array is not added itself; doFetch recurses with its id to list its instances
 * instead. Every parse, IO or JSON failure is logged and rethrown as GoogleApiException with one
 * fixed message.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

import org.joda.time.DateTime;

import pl.quaralia.aol.api.json.JsonArrayWrapper;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.business_calendar.CalendarEvent;

/**
 * Fetching google calendar events.
 */
public class FetchGoogleCalendarEventsTask extends GoogleApiTask<String, List<CalendarEvent>> {

	/**
	 * Callback.
	 */
	public interface FetchEventListCallback {
		public abstract void execute(List<CalendarEvent> events);
	}

	private final FetchEventListCallback callback;

	public FetchGoogleCalendarEventsTask(AolActivity activity, FetchEventListCallback callback) {
		super(activity);
		this.callback = callback;
	}

	@Override
	protected List<CalendarEvent> doExecute(String authorizationToken, String[] params) {
		// params must hold at least the calendar uid; further entries are ignored.
		String googleCalendarUid = params[0];
		return doFetch(authorizationToken, googleCalendarUid);
	}

	@Override
	protected void onPreExecuteTask() {
		Toast.makeText(this.activity, R.string.business_calendar_adding_events, Toast.LENGTH_SHORT)
			.show();
	}

	@Override
	protected void onPostExecuteTask(List<CalendarEvent> result) {
		Toast.makeText(this.activity, R.string.business_calendar_events_added, Toast.LENGTH_SHORT)
			.show();
		// callback may be null, in which case the fetched events are only announced by the toast.
		if (callback != null) {
			callback.execute(result);
		}
	}

	/**
	 * Rotation hooks are left as no-ops for this task.
	 */
	@Override
	protected void enableRotation() {
	}

	@Override
	protected void disableRotation() {
	}

	private List<CalendarEvent> doFetch(String authorizationToken, String googleCalendarUid) {
		return doFetch(authorizationToken, googleCalendarUid, null);
	}

	private List<CalendarEvent> doFetch(String authorizationToken, String googleCalendarUid,
		String recurringEventId) {
		String message = "Fetching google calendar events failed";
		try {
			InputStream is;
			// A non-null recurringEventId switches to the instances endpoint, which the client
			// limits to a window around the current time.
			if (recurringEventId != null) {
				is =
					googleApiClient.fetchInstancesOfGoogleCalendarReccuringEvent(authorizationToken,
						googleCalendarUid, recurringEventId);
			} else {
				is = googleApiClient.fetchGoogleCalendarEvents(authorizationToken, googleCalendarUid);
			}
			JsonObjectWrapper jsonData = parseResponse(is);
			JsonObjectArrayWrapper items = jsonData.getJsonObjectArrayWrapper("items");
			List<CalendarEvent> events = new ArrayList<CalendarEvent>();
			for (JsonObjectWrapper item : items) {
				CalendarEvent event = new CalendarEvent();
				event.setCalendarId(googleCalendarUid);
				event.setSyncId(item.getString("id"));
				event.setTitle(item.getOptString("summary"));
				event.setLocation(item.getOptString("location"));
				event.setDescription(item.getOptString("description"));
				JsonObjectWrapper start = item.getJsonObjectWrapper("start");
				String timezoneString = start.getOptString("timeZone");
				TimeZone timezone = TimeZone.getTimeZone("GMT");
				if (timezoneString != null) {
					timezone = TimeZone.getTimeZone(timezoneString);
				}
				event.setTimezone(timezone);
				String dateStartString = start.getOptString("dateTime");
				Long dateStartMillis;
				// An all-day event has only a date, no dateTime; either start or end lacking
				// dateTime marks the whole event all-day.
				if (dateStartString == null) {
					dateStartString = start.getOptString("date");
					event.setAllDayEvent(true);
					dateStartMillis = utcMidnight(GoogleApiClient.rfc3339Date.parse(dateStartString));
				} else {
					dateStartMillis = GoogleApiClient.rfc3339DateTime.parse(dateStartString).getTime();
				}
				event.setDateStart(dateStartMillis);
				JsonObjectWrapper end = item.getJsonObjectWrapper("end");
				String dateEndString = end.getOptString("dateTime");
				Date dateEnd;
				// The end date is shifted to midnight UTC the same way as the start.
				if (dateEndString == null) {
					dateEndString = end.getOptString("date");
					event.setAllDayEvent(true);
					dateEnd = new Date(utcMidnight(GoogleApiClient.rfc3339Date.parse(dateEndString)));
				} else {
					dateEnd = GoogleApiClient.rfc3339DateTime.parse(dateEndString);
				}
				event.setDateEnd(dateEnd.getTime());
				// Example: a list with two single events and one recurring event whose instances
				// call returns five items yields seven events; the recurring master itself is
				// dropped.
				JsonArrayWrapper<String> recurrence = item.getOptJsonArrayWrapper("recurrence");
				if (recurrence == null) {
					events.add(event);
				} else {
					// The recursion reuses the same mapping, so each instance gets its own id,
					// times and all-day flag.
					events.addAll(doFetch(authorizationToken, googleCalendarUid, event.getSyncId()));
				}
			}
			return events;
		} catch (ParseException e) {
			// This clause catches json-smart's ParseException from parseResponse;
			// java.text.ParseException from the shared date formats is caught in the last clause.
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (IOException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (JsonException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (java.text.ParseException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		}
	}

	/**
	 * A date parses to local midnight, and subtracting the zone offset shifts it to midnight UTC.
	 * In a UTC+2 zone it parses to 22:00 UTC on the day before. The offset is -120, so subtracting
	 * it adds two hours.
	 */
	private static long utcMidnight(Date localMidnight) {
		return new DateTime(localMidnight.getTime()).minusMinutes(localMidnight.getTimezoneOffset()).getMillis();
	}

	/**
	 * Reads the whole response as UTF-8 JSON and expects an object at the top level. The finally
	 * block closes the reader, which closes the wrapped stream too; if the reader was never built,
	 * the raw stream is closed directly, so the response stream is closed on every path.
	 */
	private JsonObjectWrapper parseResponse(InputStream responseStream) throws ParseException,
		IOException, JsonException {
		Reader responseReader = null;
		try {
			responseReader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
			JSONObject jsonObject = (JSONObject) JSONValue.parseWithException(responseReader);
			return new JsonObjectWrapper(jsonObject);
		} finally {
			if (responseReader != null) {
				responseReader.close();
			} else {
				responseStream.close();
			}
		}
	}

}
