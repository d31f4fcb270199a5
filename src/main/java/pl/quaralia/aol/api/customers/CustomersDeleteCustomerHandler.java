/*
 * Requests the customers.delete remote function for a single customer, passing its id as text
 * under the key id. handleResponse ignores the JSON body and returns null, matching its Void type.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersDeleteCustomerHandler extends JsonFunctionHandler<Void> {

    private static final String CUSTOMER_ID_PARAM = "id";
    public static final String FUNCTION_NAME = "customers.delete";

    private String customerId;

    public CustomersDeleteCustomerHandler(Integer customerId) {
        this.customerId = String.valueOf(customerId);
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Built anew on each call from the id fixed in the constructor, so repeated calls give
        // equal maps.
        Map<String, String> param = new HashMap<String, String>();
        param.put(CUSTOMER_ID_PARAM, customerId);
        return param;
    }

    @Override
    public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return null;
    }

}
