/*
 * Fetches the list of registration statuses, a call with no parameters, and maps each element of
 * the items array to an ApiClientRegistrationStatus with id, code, name and as400_code, in
 * response order.
 */
package pl.quaralia.aol.api.customers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersRegistrationStatusesHandler extends JsonFunctionHandler<List<ApiClientRegistrationStatus>> {

    public static final String FUNCTION_NAME = "customers.registrationStatuses";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Null stands for no parameters; CustomersTaxOfficesHandler does the same.
        return null;
    }

    @Override
    public List<ApiClientRegistrationStatus> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiClientRegistrationStatus> result = new ArrayList<ApiClientRegistrationStatus>();
        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("items");
        for (JsonObjectWrapper jsonMaterial : array) {
            ApiClientRegistrationStatus type = new ApiClientRegistrationStatus();
            type.setId(jsonMaterial.getInteger("id"));
            type.setCode(jsonMaterial.getString("code"));
            type.setName(jsonMaterial.getString("name"));
            // This JSON key is snake_case, unlike the camelCase keys read elsewhere in these
            // handlers.
            type.setAs400Code(jsonMaterial.getString("as400_code"));
            result.add(type);
        }
        return result;
    }

}
