/*
 * Turns the response of the parameterless "directEntitlement.products" function into a list of
 * products. handleResponse walks the keys of the response object, treats each key as a product id,
 * and reads that product's three codes from the object stored under it.
 */
package pl.quaralia.aol.api.direct_entitlement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class DirectEntitlementProductsHandler extends JsonFunctionHandler<List<ApiDirectEntitlementProduct>> {
    public static final String FUNCTION_NAME = "directEntitlement.products";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Returning null is how the handlers here signal a function that takes no parameters.
        return null;
    }

    @Override
    protected List<ApiDirectEntitlementProduct> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiDirectEntitlementProduct> result = new ArrayList<>();
        // Iterating the wrapper yields its keys. For example, a response {"123":{...},"456":{...}}
        // gives two products with ids "123" and "456", in the wrapper's iteration order.
        for (String productId : jsonData) {
            JsonObjectWrapper jsonProduct = jsonData.getJsonObjectWrapper(productId);
            ApiDirectEntitlementProduct apiDirectEntitlementProduct = new ApiDirectEntitlementProduct();
            apiDirectEntitlementProduct.setProductId(productId);
            // The codes are read with the Opt getter, so a product that lacks a code is still
            // added rather than dropped.
            apiDirectEntitlementProduct.setCountryCode(jsonProduct.getOptString(ApiDirectEntitlementProduct.COUNTRY_CODE));
            apiDirectEntitlementProduct.setLanguageCode(jsonProduct.getOptString(ApiDirectEntitlementProduct.LANGUAGE_CODE));
            apiDirectEntitlementProduct.setProductCode(jsonProduct.getOptString(ApiDirectEntitlementProduct.PRODUCT_CODE));
            result.add(apiDirectEntitlementProduct);
        }
        return result;
    }
}
