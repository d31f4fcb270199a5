/*
 * Calls the Google Calendar API over Apache HttpClient for four operations: adding a calendar to
 * the user's list, removing it, listing its events and listing instances of a recurring event.
 * Each request gets a fresh client from HttpUtil with redirects off, a Bearer authorization header
 * and the API key as a query parameter. A status other than the one expected, or any protocol or
 * IO error, is logged and thrown as GoogleApiException. The two fetch methods share fetchEvents
 * and return the open response body, which the caller has to close.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import net.minidev.json.JSONValue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.http.HttpUtil;

/**
 * Implementation of Google api client.
 */
public class GoogleApiClientImpl implements GoogleApiClient {
	/**
	 * Appended as the key query parameter to every request URL.
	 */
	private final String GOOGLE_API_KEY;

	public GoogleApiClientImpl(String GOOGLE_API_KEY) {
		super();
		this.GOOGLE_API_KEY = GOOGLE_API_KEY;
	}

	@Override
	public void subscribeGoogleCalendar(String authorizationToken, String googleCalendarUid) {
		HttpClient httpClient = HttpUtil.getHttpClient(null, null);
		// With redirects off, a 3xx answer reaches the status check and is reported as a failure.
		httpClient.getParams().setParameter("http.protocol.handle-redirects", false);
		HttpPost httpPost = new HttpPost(GOOGLE_API_SUBSCRIBE_CALENDAR_URI + GOOGLE_API_KEY);
		httpPost.addHeader("Authorization", "Bearer " + authorizationToken);
		httpPost.addHeader("Content-Type", "application/json");
		String message = "Subscribing google calendar failed";
		try {
			// The calendar uid is escaped so quotes or backslashes in it keep the JSON valid; the
			// body also sets one default popup reminder ten minutes before events.
			StringEntity httpParams =
				new StringEntity("{\"id\": \"" + JSONValue.escape(googleCalendarUid)
					+ "\"," + "\"defaultReminders\":[{\"method\": \"popup\",\"minutes\":10}]}");
			httpPost.setEntity(httpParams);
			HttpResponse response = httpClient.execute(httpPost);
			// Only 200 counts as success; the error body is written to the log line by line before
			// the exception, and a read error while doing so is printed without stopping the
			// throw.
			if (response.getStatusLine().getStatusCode() != 200) {
				HttpEntity entity = response.getEntity();
				BufferedReader in = new BufferedReader(new InputStreamReader(entity.getContent()));
				String inputLine;
				AppLog.e(this, message);
				try {
					while ((inputLine = in.readLine()) != null) {
						AppLog.e(this, inputLine);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				throw new GoogleApiException(message);
			}
		} catch (UnsupportedEncodingException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (ClientProtocolException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (IOException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		}
	}

	@Override
	public void unsubscribeGoogleCalendar(String authorizationToken, String googleCalendarUid) {
		HttpClient httpClient = HttpUtil.getHttpClient(null, null);
		httpClient.getParams().setParameter("http.protocol.handle-redirects", false);
		// The uid is URL-encoded because it forms a path segment.
		HttpDelete httpDelete =
			new HttpDelete(GOOGLE_API_UNSUBSCRIBE_CALENDAR_URI + URLEncoder.encode(googleCalendarUid)
				+ "?key=" + GOOGLE_API_KEY);
		httpDelete.addHeader("Authorization", "Bearer " + authorizationToken);
		httpDelete.addHeader("Content-Type", "application/json");
		String message = "Unsubscribing google calendar failed";
		try {
			HttpResponse response = httpClient.execute(httpDelete);
			// The delete succeeds only with 204, a response with no body.
			if (response.getStatusLine().getStatusCode() != 204) {
				AppLog.e(this, message);
				throw new GoogleApiException(message);
			}
		} catch (ClientProtocolException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (IOException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		}
	}

	@Override
	public InputStream fetchGoogleCalendarEvents(String authorizationToken, String googleCalendarUid) {
		return fetchEvents(authorizationToken, GOOGLE_API_EVENTS_BASE_URI
			+ URLEncoder.encode(googleCalendarUid) + "/events/?key=" + GOOGLE_API_KEY);
	}

	@Override
	public InputStream fetchInstancesOfGoogleCalendarReccuringEvent(String authorizationToken,
		String googleCalendarUid, String eventId) {
		// Example: run now, timeMin is three months back and timeMax three months ahead; both are
		// formatted with the shared date-time format and URL-encoded, since the plus sign of a
		// positive offset would otherwise decode as a space.
		Calendar timeMax = Calendar.getInstance();
		timeMax.add(Calendar.MONTH, RECURRING_EVENTS_VISIBILITY_IN_MONTHS_NEXT);
		Calendar timeMin = Calendar.getInstance();
		timeMin.add(Calendar.MONTH, -RECURRING_EVENTS_VISIBILITY_IN_MONTHS_PREV);
		return fetchEvents(authorizationToken, GOOGLE_API_EVENTS_BASE_URI
			+ URLEncoder.encode(googleCalendarUid) + "/events/" + eventId + "/instances/?key="
			+ GOOGLE_API_KEY + "&timeMax="
			+ URLEncoder.encode(rfc3339DateTime.format(timeMax.getTime())) + "&timeMin="
			+ URLEncoder.encode(rfc3339DateTime.format(timeMin.getTime())));
	}

	/**
	 * Shared by both fetch methods; the parameter is the complete request URL including key and
	 * query.
	 */
	private InputStream fetchEvents(String authorizationToken, String GOOGLE_API_EVENTS_URI) {
		HttpClient httpClient = HttpUtil.getHttpClient(null, null);
		httpClient.getParams().setParameter("http.protocol.handle-redirects", false);
		HttpGet httpGet = new HttpGet(GOOGLE_API_EVENTS_URI);
		httpGet.addHeader("Authorization", "Bearer " + authorizationToken);
		httpGet.addHeader("Content-Type", "application/json");
		String message = "Fetching google calendar events failed";
		try {
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity responseEntity = response.getEntity();
			// On any status but 200 the body is printed to standard output, the stream closed, and
			// the failure thrown; on 200 the content stream is returned unread and still open.
			if (response.getStatusLine().getStatusCode() != 200) {
				BufferedReader in =
					new BufferedReader(new InputStreamReader(responseEntity.getContent()));
				String inputLine;
				try {
					while ((inputLine = in.readLine()) != null) {
						System.out.println(inputLine);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				AppLog.e(this, message);
				throw new GoogleApiException(message);
			}
			return responseEntity.getContent();
		} catch (ClientProtocolException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		} catch (IOException e) {
			AppLog.e(this, message);
			throw new GoogleApiException(message);
		}
	}
}
