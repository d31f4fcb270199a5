/*
 * Downloads notifications, optionally only those after a given moment. The timestamp given to the
 * constructor becomes the "since" parameter of notifications.all. handleResponse maps each element
 * of the "notifications" array to an ApiNotification. Id, type id, event timestamp and target
 * identifier use plain getters, while the four free-form params use getOptString.
 */
package pl.quaralia.aol.api.notifications;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class NotificationsAllHandler extends JsonFunctionHandler<List<ApiNotification>> {

	public static final String EVENT_TIMESTAMP = "eventTimestamp";
	private static final String FUNCTION_NAME = "notifications.all";
	public static final String ID = "id";
	public static final String NOTIFICATIONS = "notifications";
	public static final String NOTIFICATION_TYPE_ID = "notificationTypeId";
	public static final String PARAM1 = "param1";
	public static final String PARAM2 = "param2";
	public static final String PARAM3 = "param3";
	public static final String PARAM4 = "param4";
	public static final String SINCE_FILTER = "since";
	public static final String TARGED_IDENTIFIER = "targetIdentifier";
	/**
	 * Null means no time filter is sent.
	 */
	private Timestamp since = null;


	public NotificationsAllHandler( Timestamp since ) {
		this.since = since;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// With no since this returns null rather than an empty map, unlike
		// NotificationsUnregisterHandler. Otherwise the value is Timestamp.toString(), the JDBC
		// escape form with date, time and fractional seconds.
		return since != null ? MapUtil.asMap( SINCE_FILTER, since.toString() ) : null;
	}

	@Override
	protected List<ApiNotification> handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		List<ApiNotification> notifications = new ArrayList<ApiNotification>();
		JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper( NOTIFICATIONS );
		// The list keeps the array's order; an empty array gives an empty list.
		for ( JsonObjectWrapper jsonNotification : array ) {
			ApiNotification notification = new ApiNotification();
			notification.setId( jsonNotification.getInteger( ID ) );
			notification.setNotificationTypeId( jsonNotification.getInteger( NOTIFICATION_TYPE_ID ) );
			notification.setEventTimestamp( jsonNotification.getTimestamp( EVENT_TIMESTAMP ) );
			notification.setParam1( jsonNotification.getOptString( PARAM1 ) );
			notification.setParam2( jsonNotification.getOptString( PARAM2 ) );
			notification.setParam3( jsonNotification.getOptString( PARAM3 ) );
			notification.setParam4( jsonNotification.getOptString( PARAM4 ) );
			notification.setTargetIdentifier( jsonNotification.getString( TARGED_IDENTIFIER ) );
			notifications.add( notification );
		}
		return notifications;
	}

}
