/*
 * Asks customers.list for the customers changed since an optional timestamp. Each element of the
 * listTuples array in the reply becomes an ApiCustomerInfo holding the id and the modified flag,
 * kept in array order.
 */
package pl.quaralia.aol.api.customers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersListHandler extends JsonFunctionHandler<List<ApiCustomerInfo>> {

    public static final String FUNCTION_NAME = "customers.list";
    private static final String MODIFIED_SINCE_PARAM = "modifiedSince";

    private Timestamp modifiedSince;

    public CustomersListHandler(Timestamp modifiedSince) {
        this.modifiedSince = modifiedSince;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // With no timestamp the method returns null rather than an empty map, so the request
        // carries no parameters. Otherwise modifiedSince is sent in the yyyy-mm-dd
        // hh:mm:ss.fffffffff form that Timestamp.toString produces.
        Map<String, String> map = null;
        if (modifiedSince != null) {
            map = new HashMap<String, String>();
            map.put(MODIFIED_SINCE_PARAM, modifiedSince.toString());
        }
        return map;
    }

    @Override
    public List<ApiCustomerInfo> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiCustomerInfo> result = new ArrayList<ApiCustomerInfo>();
        // Duplicate ids in the array stay as separate list entries, even though ApiCustomerInfo
        // treats equal ids as equal.
        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("listTuples");

        for (JsonObjectWrapper jsonTuple : array) {
            ApiCustomerInfo customerInfo = new ApiCustomerInfo();

            customerInfo.setCustomerId(jsonTuple.getInteger("id"));
            customerInfo.setModified(jsonTuple.getBoolean("isModified"));

            result.add(customerInfo);
        }

        return result;
    }

}
