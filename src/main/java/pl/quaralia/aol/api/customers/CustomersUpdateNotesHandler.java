/*
 * Sends a free-text notes value for one customer as the parameters id and notes, and ignores the
 * response.
 */
package pl.quaralia.aol.api.customers;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class CustomersUpdateNotesHandler extends JsonFunctionHandler<Void> {

    public static final String FUNCTION_NAME = "customers.sendNotes";

    private static final String ID = "id";
    private static final String NOTES = "notes";

    private Integer customerId;
    private String notes;

    public CustomersUpdateNotesHandler(Integer customerId, String notes) {
        super();
        this.customerId = customerId;
        this.notes = notes;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // customerId must be non-null, since toString is called on it; notes is passed as given.
        return MapUtil.asMap(ID, customerId.toString(), NOTES, notes);
    }

    @Override
    protected Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        // Nothing is read from the response; callers always get null.
        return null;
    }

}
