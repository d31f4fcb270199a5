/*
 * Calls notifications.unregister with no parameters and reads nothing from the reply.
 */
package pl.quaralia.aol.api.notifications;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class NotificationsUnregisterHandler extends JsonFunctionHandler<Void> {

	private static final String FUNCTION_NAME = "notifications.unregister";


	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Returns a fresh empty map on each call, whereas NotificationsAllHandler returns null
		// when it has no parameters.
		return new HashMap<String, String>();
	}

	@Override
	protected Void handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		return null;
	}

}
