/*
 * Loads the gift coupon types from the parameterless "giftCoupons.types" function. Each entry of
 * the "giftCouponTypes" array becomes an ApiGiftCouponType holding its id, sku, internalName and
 * name, in array order. The handler mirrors GiftCouponsStatusesHandler but declares its methods in
 * the reverse order.
 */
package pl.quaralia.aol.api.gift_coupons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class GiftCouponsTypesHandler extends JsonFunctionHandler<List<ApiGiftCouponType>> {
    private static final String FUNCTION_NAME = "giftCoupons.types";
    private static final String GIFT_COUPON_TYPES = "giftCouponTypes";
    private static final String ID = "id";
    private static final String SKU = "sku";
    private static final String INTERNAL_NAME = "internalName";
    private static final String NAME = "name";

    @Override
    protected List<ApiGiftCouponType> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiGiftCouponType> result = new ArrayList<ApiGiftCouponType>();
        // jsonData is not checked for null, so a null response raises NullPointerException here.
        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(GIFT_COUPON_TYPES);

        for (JsonObjectWrapper jsonObjectType : array) {
            ApiGiftCouponType type = new ApiGiftCouponType();
            // All four keys use plain getters; a JsonException from any entry leaves the method
            // and loses the types already built.
            type.setId(jsonObjectType.getInteger(ID));
            type.setSku(jsonObjectType.getString(SKU));
            type.setInternalName(jsonObjectType.getString(INTERNAL_NAME));
            type.setName(jsonObjectType.getString(NAME));
            result.add(type);
        }

        return result;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Null signals that the function takes no parameters.
        return null;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }
}
