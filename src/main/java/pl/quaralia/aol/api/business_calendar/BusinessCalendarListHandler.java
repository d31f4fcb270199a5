/*
 * Asks which business calendars have changed since a given time and returns one ModificationTuple
 * per item, holding the calendar id and its isModified flag. The time is sent as the modifiedSince
 * parameter in Timestamp.toString form. The result lists changes only; full details must be
 * fetched separately.
 */
package pl.quaralia.aol.api.business_calendar;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * API function handler implementation, that calls businessCalendars.list.
 */
public class BusinessCalendarListHandler extends JsonFunctionHandler<List<ModificationTuple>> {

    private static final String FUNCTION_NAME = "businessCalendars.list";
    private static final String ITEMS = "items";
    private static final String ID = "id";
    private static final String IS_MODIFIED = "isModified";
    private static final String MODIFIED_SINCE = "modifiedSince";

    private Timestamp modifiedSince;

    public BusinessCalendarListHandler(Timestamp modifiedSince) {
        this.modifiedSince = modifiedSince;
        // A null time becomes the epoch, so a first call asks about every change since 1970 rather
        // than failing in getFunctionParams.
        if (this.modifiedSince == null) {
            this.modifiedSince = new Timestamp(0);
        }
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Timestamp.toString uses the JDBC escape format in the JVM's default time zone; for
        // example, the epoch in UTC becomes "1970-01-01 00:00:00.0".
        params.put(MODIFIED_SINCE, modifiedSince.toString());
        return params;
    }

    @Override
    protected List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ModificationTuple> result;
        // A null body gives a null result rather than an empty list, so callers can tell a missing
        // body from a response with no items.
        if (jsonData == null) {
            result = null;
        } else {
            result = new ArrayList<ModificationTuple>();

            JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);

            // Items keep the order in which they appear in the response array.
            for (JsonObjectWrapper item : array) {
                ModificationTuple modification = new ModificationTuple();
                modification.setId(item.getInteger(ID));
                modification.setModified(item.getBoolean(IS_MODIFIED));
                result.add(modification);
            }
        }
        return result;
    }
}
