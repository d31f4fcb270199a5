/*
 * Reads the common.addressLands response into ApiLand objects, one per element of the lands array,
 * in array order. Each object gets its id, code, name, the two address-availability flags and the
 * postal code settings. postalCodeToSend is never read from the response, so it stays null on
 * every object built here.
 */
package pl.quaralia.aol.api.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class AddressLandsHandler extends JsonFunctionHandler<List<ApiLand>> {

	
	/**
	 * These keys repeat ApiLand's public constants as private copies, so a renamed JSON key must
	 * be changed in both classes.
	 */
	private static final String AS_400_CODE = "as400Code";
	private static final String AVAILABLE_FOR_CLIENT_ADDRESS = "availableForClientAddress";
	private static final String AVAILABLE_FOR_IBO_ADDRESS = "availableForIboAddress";
	public static final String FUNCTION_NAME = "common.addressLands";
	private static final String ID = "id";
	private static final String LANDS = "lands";
	private static final String NAME = "name";
	private static final String POSTAL_CODES_ENABLED = "postalCodesEnabled";
	private static final String POSTAL_CODE_MAX_LENGHT = "postalCodeMaxLength";
	private static final String POSTAL_CODE_VALIDATION_PATTERN = "postalCodeValidationPattern";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		return null;
	}

	@Override
	protected List<ApiLand> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiLand> lands = new ArrayList<ApiLand>();
		JsonObjectArrayWrapper jsonArray = jsonData.getJsonObjectArrayWrapper(LANDS);
		// Every field of each element is read with a non-optional accessor; none uses a getOpt
		// variant.
		for (JsonObjectWrapper jsonLand : jsonArray) {
			ApiLand land = new ApiLand();
			land.setId(jsonLand.getInteger(ID));
			land.setAs400Code(jsonLand.getString(AS_400_CODE));
			land.setName(jsonLand.getString(NAME));
			// The two availability flags are read separately, so a land can be offered for one
			// address kind and not the other.
			land.setAvailableForIboAddress(jsonLand.getBoolean(AVAILABLE_FOR_IBO_ADDRESS));
			land.setAvailableForClientAddress(jsonLand.getBoolean(AVAILABLE_FOR_CLIENT_ADDRESS));
			land.setPostalCodesEnabled(jsonLand.getBoolean(POSTAL_CODES_ENABLED));
			// The validation pattern and maximum length are copied as received; no checking or
			// compiling of the pattern happens here.
			land.setPostalCodeValidationPattern(jsonLand.getString(POSTAL_CODE_VALIDATION_PATTERN));
			land.setPostalCodeMaxLength(jsonLand.getInteger(POSTAL_CODE_MAX_LENGHT));
			lands.add(land);
		}
		return lands;
	}

}
