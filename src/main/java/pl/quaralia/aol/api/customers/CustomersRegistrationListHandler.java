/*
 * Asks for the registrations changed since a given time and returns one info bean per element of
 * the listTuples array, in response order, each holding its id and modified flag.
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

public class CustomersRegistrationListHandler extends JsonFunctionHandler<List<ApiCustomerRegistrationInfo>> {

    public static final String FUNCTION_NAME = "customers.registrationList";
    private static final String MODIFIED_SINCE_PARAM = "modifiedSince";

    private Timestamp modifiedSince;

    public CustomersRegistrationListHandler(Timestamp modifiedSince) {
        super();
        this.modifiedSince = modifiedSince;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // A null time is replaced by the epoch, Timestamp(0), so a parameter is always sent; the
        // field itself is overwritten, so later calls reuse that value.
        if (modifiedSince == null) {
            modifiedSince = new Timestamp(0);
        }
        Map<String, String> param = new HashMap<String, String>();
        // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, rendered in
        // the JVM's default time zone.
        param.put(MODIFIED_SINCE_PARAM, modifiedSince.toString());
        return param;
    }

    @Override
    public List<ApiCustomerRegistrationInfo> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiCustomerRegistrationInfo> result = new ArrayList<ApiCustomerRegistrationInfo>();

        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("listTuples");
        for (JsonObjectWrapper jsonTuple : array) {
            ApiCustomerRegistrationInfo customerInfo = new ApiCustomerRegistrationInfo();
            customerInfo.setCustomerRegistrationId(jsonTuple.getInteger("id"));
            customerInfo.setModified(jsonTuple.getBoolean("isModified"));
            result.add(customerInfo);
        }

        return result;
    }

}
