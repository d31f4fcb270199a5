/*
 * Fetches the details of chosen gift coupons through "giftCoupons.details" and builds one
 * ApiGiftCoupon per requested id found in the response. The ids are sent comma-joined as the "id"
 * parameter. The same collection then drives parsing, so the result follows the collection's
 * iteration order rather than the response's. Ids the response lacks are skipped silently.
 */
package pl.quaralia.aol.api.gift_coupons;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class GiftCouponsDetailsHandler extends JsonFunctionHandler<List<ApiGiftCoupon>> {
    public static final String FUNCTION_NAME = "giftCoupons.details";
    /**
     * ID names only the request parameter. Inside the response, a coupon's id is the key its
     * object sits under, and the other constants are keys within that object.
     */
    private static final String ID = "id";
    private static final String IDENTIFIER = "identifier";
    private static final String SKU = "sku";
    private static final String UPDATE_TIMESTAMP = "updateTimestamp";
    private static final String VALUE = "value";
    private static final String VALID_FROM = "validFrom";
    private static final String VALID_TO = "validTo";
    private static final String DESCRIPTION = "description";
    private static final String GIFT_COUPON_STATUS_ID = "giftCouponStatusId";

    /**
     * Read twice: once to build the request and once to parse the response. If the collection
     * changes between those calls, parsing looks for ids that were never sent. A duplicate id is
     * sent twice and yields two coupons.
     */
    private final Collection<Integer> giftCouponIds;

    public GiftCouponsDetailsHandler(Collection<Integer> giftCouponIds) {
        this.giftCouponIds = giftCouponIds;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        return MapUtil.asMap(ID, Joiner.on(",").join(giftCouponIds));
    }

    @Override
    protected List<ApiGiftCoupon> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiGiftCoupon> result = new ArrayList<>();

        for (Integer id : giftCouponIds) {
            // The lookup uses the id's decimal string, so id 42 is looked up under key "42". The
            // Opt getter lets a coupon missing from the response fall through to the null check
            // below.
            JsonObjectWrapper jsonObject = jsonData.getOptJsonObjectWrapper(id.toString());

            if (jsonObject != null) {
                ApiGiftCoupon giftCoupon = new ApiGiftCoupon();
                giftCoupon.setId(id);
                // Only description uses an Opt getter; the other fields use plain getters. A
                // JsonException from any of them leaves handleResponse and discards the coupons
                // already built.
                giftCoupon.setIdentifier(jsonObject.getString(IDENTIFIER));
                giftCoupon.setSku(jsonObject.getString(SKU));
                giftCoupon.setUpdateTimestamp(jsonObject.getTimestamp(UPDATE_TIMESTAMP));
                giftCoupon.setValue(jsonObject.getBigDecimal(VALUE));
                giftCoupon.setValidFrom(jsonObject.getDate(VALID_FROM));
                giftCoupon.setValidTo(jsonObject.getDate(VALID_TO));
                giftCoupon.setDescription(jsonObject.getOptString(DESCRIPTION));
                giftCoupon.setGiftCouponStatusId(jsonObject.getInteger(GIFT_COUPON_STATUS_ID));
                result.add(giftCoupon);
            }
        }

        return result;
    }
}
