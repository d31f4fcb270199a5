/*
 * Signs in with a login and a password, plus an optional clos value, and returns the string found
 * under the token key of the JSON response. It is the only handler in this package that turns off
 * the token requirement.
 */
package pl.quaralia.aol.api.auth;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

/**
 * API sign in function handler implementation.
 */
public class SignInHandler extends JsonFunctionHandler<String> {

    public static final String FUNCTION_NAME = "auth.signin";
    public static final String LOGIN = "login";
    public static final String PASSWORD = "password";
    public static final String CLOS = "clos";

    private static final String TOKEN = "token";

    private String login;
    private String password;
    /**
     * May be null, in which case no clos parameter is sent.
     */
    private String clos;

    public SignInHandler(String login, String password, String clos) {
        this.login = login;
        this.password = password;
        this.clos = clos;
    }

    /**
     * Returns false so this call can be made before any token exists, since its response is what
     * supplies one.
     */
    @Override
    public boolean requireToken() {
        return false;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // The map from asMap must be mutable, because clos is added to it afterwards; for example,
        // login "a", password "b" and clos "c" give three entries, while a null clos gives two.
        Map<String, String> params = MapUtil.asMap(LOGIN, login, PASSWORD, password);
        if (clos != null) {
            params.put(CLOS, clos);
        }
        return params;
    }

    @Override
    public String handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return jsonData.getString(TOKEN);
    }
}
