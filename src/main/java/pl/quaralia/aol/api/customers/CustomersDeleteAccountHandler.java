/*
 * Requests the customers.deleteAccount remote function for one customer, sending only its id under
 * the key id. The reply carries nothing used here, so handleResponse ignores the JSON and returns
 * null for the Void result type.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersDeleteAccountHandler extends JsonFunctionHandler<Void> {
    private static final String CUSTOMER_ID_PARAM = "id";
    public static final String FUNCTION_NAME = "customers.deleteAccount";

    private String customerId;

    public CustomersDeleteAccountHandler(Integer customerId) {
        // A null id becomes the text "null" through String.valueOf.
        this.customerId = String.valueOf(customerId);
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        Map<String, String> param = new HashMap<String, String>();
        param.put(CUSTOMER_ID_PARAM, customerId);
        return param;
    }

    @Override
    public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return null;
    }

}
