/*
 * Reads the list of gift coupon statuses from the parameterless "giftCoupons.statuses" function.
 * handleResponse walks the "statuses" array and copies each entry's id, code, as400Code and name
 * into an ApiGiftCouponStatus, keeping array order.
 */
package pl.quaralia.aol.api.gift_coupons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class GiftCouponsStatusesHandler extends JsonFunctionHandler<List<ApiGiftCouponStatus>> {
    private static final String FUNCTION_NAME = "giftCoupons.statuses";
    private static final String STATUSES = "statuses";
    private static final String ID = "id";
    private static final String CODE = "code";
    private static final String AS_400_CODE = "as400Code";
    private static final String NAME = "name";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Null signals that the function takes no parameters.
        return null;
    }

    @Override
    protected List<ApiGiftCouponStatus> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiGiftCouponStatus> result = new ArrayList<>();
        // Unlike GiftCouponsListHandler, this does not check jsonData for null, so a null response
        // raises NullPointerException here.
        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(STATUSES);

        for (JsonObjectWrapper jsonObjectType : array) {
            ApiGiftCouponStatus status = new ApiGiftCouponStatus();
            // All four keys use plain getters; a JsonException from any entry leaves the method
            // and loses the statuses already built.
            status.setId(jsonObjectType.getInteger(ID));
            status.setCode(jsonObjectType.getString(CODE));
            status.setAs400Code(jsonObjectType.getString(AS_400_CODE));
            status.setName(jsonObjectType.getString(NAME));
            result.add(status);
        }

        return result;
    }
}
