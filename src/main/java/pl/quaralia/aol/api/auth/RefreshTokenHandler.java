/*
 * Calls the token refresh function with no parameters and gives back no value, so a caller learns
 * only whether the call completed without a JsonException.
 */
package pl.quaralia.aol.api.auth;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Refresh token handler implementation.
 */
public class RefreshTokenHandler extends JsonFunctionHandler<Void> {

    private static final String FUNCTION_NAME = "auth.refreshToken";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        return null;
    }

    @Override
    protected Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        // The response body is not read.
        return null;
    }
}
