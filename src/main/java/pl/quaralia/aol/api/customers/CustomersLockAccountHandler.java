/*
 * Sends customers.lockAccount with a customer id and a lock flag, both converted to text, and
 * ignores the reply. handleResponse returns null for the Void result type.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersLockAccountHandler extends JsonFunctionHandler<Void> {
    private static final String CUSTOMER_ID_PARAM = "id";
    public static final String FUNCTION_NAME = "customers.lockAccount";
    private static final String LOCK_PARAM = "lock";

    private String customerId;
    private String lock;

    public CustomersLockAccountHandler(Integer customerId, Boolean lock) {
        this.customerId = String.valueOf(customerId);
        // String.valueOf gives "true" or "false" here. A null Boolean becomes "null", which is
        // still sent as the lock parameter.
        this.lock = String.valueOf(lock);
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        Map<String, String> param = new HashMap<String, String>();
        param.put(CUSTOMER_ID_PARAM, customerId);
        param.put(LOCK_PARAM, lock);
        return param;
    }

    @Override
    public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return null;
    }

}
