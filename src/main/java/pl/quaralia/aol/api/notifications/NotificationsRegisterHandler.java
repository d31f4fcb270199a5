/*
 * Registers this device for notifications. notifications.register is sent with the registration id
 * as "deviceId" and a fixed platform of "android", and nothing is read from the reply.
 */
package pl.quaralia.aol.api.notifications;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class NotificationsRegisterHandler extends JsonFunctionHandler<Void> {

	private static final String DEVICE_ID = "deviceId";
	private static final String FUNCTION_NAME = "notifications.register";
	private static final String PLATFORM = "platform";
	private String registrationId;


	public NotificationsRegisterHandler( String registrationId ) {
		this.registrationId = registrationId;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// The platform value is a literal here, not one of the key constants, and registrationId
		// is passed as given.
		return MapUtil.asMap( DEVICE_ID, registrationId, PLATFORM, "android" );
	}

	@Override
	protected Void handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		// The result type is Void, so null is the only value to return, and the reply content is
		// not inspected.
		return null;
	}

}
