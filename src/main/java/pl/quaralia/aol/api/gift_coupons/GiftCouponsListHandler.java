/*
 * Asks "giftCoupons.list" for coupons changed since a given time and returns each reported id with
 * its modified flag. The time is sent as "modifiedSince" in Timestamp.toString form, and a null
 * time is replaced by epoch zero at construction.
 */
package pl.quaralia.aol.api.gift_coupons;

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

public class GiftCouponsListHandler extends JsonFunctionHandler<List<ModificationTuple>> {
    private static final String FUNCTION_NAME = "giftCoupons.list";
    private static final String ID = "id";
    private static final String IS_MODIFIED = "isModified";
    private static final String MODIFIED_SINCE = "modifiedSince";
    private static final String ITEMS = "items";

    /**
     * Never null after the constructor runs.
     */
    private Timestamp modifiedSince;

    public GiftCouponsListHandler(Timestamp modifiedSince) {
        this.modifiedSince = modifiedSince;

        if(this.modifiedSince == null) {
            // Timestamp.toString renders this in the JVM's default time zone. At UTC+1, for
            // example, the parameter becomes "1970-01-01 01:00:00.0".
            this.modifiedSince = new Timestamp(0);
        }
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // A new map is built on every call, so callers may modify it.
        Map<String, String> params = new HashMap<>();
        params.put(MODIFIED_SINCE, modifiedSince.toString());
        return params;
    }

    @Override
    protected List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ModificationTuple> result;

        // A null response gives null rather than an empty list. Callers must therefore handle "no
        // data" separately from "no items".
        if (jsonData == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            // Expected shape is {"items":[{"id":7,"isModified":true},...]}, giving one
            // ModificationTuple per array entry, in array order.
            JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);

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
