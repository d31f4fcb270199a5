/*
 * Asks the API function named in FUNCTION_NAME for an access token and returns the string stored
 * under the accessToken key of the JSON response.
 */
package pl.quaralia.aol.api.auth;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Access token handler implementation.
 */
public class GetAccessTokenHandler extends JsonFunctionHandler<String> {

    public static final String FUNCTION_NAME = "auth.getAccessToken";
    private static final String ACCESS_TOKEN = "accessToken";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Sends no parameters by returning null; SignOutHandler returns an empty map instead.
        return null;
    }

    @Override
    protected String handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return jsonData.getString(ACCESS_TOKEN);
    }
}
