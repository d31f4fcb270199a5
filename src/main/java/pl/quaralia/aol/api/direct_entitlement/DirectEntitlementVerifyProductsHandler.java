/*
 * Asks the "directEntitlement.verifyProducts" function about a list of product ids and returns,
 * for each id the response names, the boolean stored under it. The ids go out comma-joined in a
 * single "adobeProductId" parameter.
 */
package pl.quaralia.aol.api.direct_entitlement;

import com.google.common.base.Joiner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class DirectEntitlementVerifyProductsHandler extends JsonFunctionHandler<Map<String, Boolean>> {
    public static final String FUNCTION_NAME = "directEntitlement.verifyProducts";

    /**
     * The list is kept by reference and joined on each getFunctionParams call. Later changes to
     * the caller's list therefore reach the request. Guava's Joiner throws NullPointerException
     * for a null element.
     */
    private List<String> adobeProductIds;

    public DirectEntitlementVerifyProductsHandler(List<String> adobeProductIds) {
        this.adobeProductIds = adobeProductIds;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // For example, ids ["A","B"] are sent as adobeProductId=A,B.
        return MapUtil.asMap("adobeProductId", Joiner.on(",").join(adobeProductIds));
    }

    @Override
    protected Map<String, Boolean> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        Map<String, Boolean> result = new HashMap<>();

        // Keys come from the response, not the request list. An id the response leaves out is
        // absent from the map rather than mapped to false.
        for (String adobeProductId : jsonData) {
            result.put(adobeProductId, jsonData.getBoolean(adobeProductId));
        }

        return result;
    }
}
