/*
 * Sends the sign-out function and ignores its response body, so the handler yields null once the
 * call finishes.
 */
package pl.quaralia.aol.api.auth;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Sign out handler implementation.
 */
public class SignOutHandler extends JsonFunctionHandler<Void> {

    private static final String FUNCTION_NAME = "auth.signout";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Returns a new empty map on each call rather than null, unlike the other parameterless
        // auth handlers.
        return new HashMap<String, String>();
    }

    @Override
    protected Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return null;
    }
}
