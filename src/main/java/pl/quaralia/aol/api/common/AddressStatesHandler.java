/*
 * Reads the common.addressStates response into ApiState objects, one per element of the states
 * array, keeping array order. Each state carries an id, a code and a name, and the request sends
 * no parameters.
 */
package pl.quaralia.aol.api.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Retrieves state JSON data.
 * 
 * 
 */
public class AddressStatesHandler extends JsonFunctionHandler<List<ApiState>> {

	private static final String CODE = "code";
	public static final String FUNCTION_NAME = "common.addressStates";
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String STATES = "states";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// The function takes no arguments, so null is returned instead of a parameter map.
		return null;
	}

	@Override
	protected List<ApiState> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiState> states = new ArrayList<ApiState>();
		// An empty states array yields an empty list rather than null.
		JsonObjectArrayWrapper jsonArray = jsonData.getJsonObjectArrayWrapper(STATES);
		for (JsonObjectWrapper jsonState : jsonArray) {
			ApiState state = new ApiState();
			state.setId(jsonState.getInteger(ID));
			state.setCode(jsonState.getString(CODE));
			state.setName(jsonState.getString(NAME));
			states.add(state);
		}

		return states;
	}

}
