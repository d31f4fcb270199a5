/*
 * Sends one customer's data, with optional additional detail values, as a flat map of string
 * parameters and ignores the response body. Each customer field becomes its own parameter, while
 * the additional details are packed into a single JSON array string. The customer and the detail
 * map are held by reference from the constructor and read only when getFunctionParams runs, so
 * their state at that call is what gets sent.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersUpdateCustomerHandler extends JsonFunctionHandler<Void> {

    public static final String FUNCTION_NAME = "customers.send";

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String EMAIL_ADDRESS = "emailAddress";
    private static final String BIRTH_DATE = "birthDate";
    private static final String PRIVACY_POLICY_ACCEPTED = "privacyPolicyAccepted";
    private static final String TERMS_OF_USE_ACCEPTED = "termsOfUseAccepted";
    private static final String ADDRESS_LINE1 = "addressLine1";
    private static final String ADDRESS_LINE2 = "addressLine2";
    private static final String ADDRESS_CITY = "addressCity";
    private static final String ADDRESS_POSTAL_CODE = "addressPostalCode";
    private static final String ADDRESS_STATE_CODE = "addressStateCode";
    private static final String ADDRESS_STATE = "addressState";
    private static final String ADDRESS_REGION = "addressRegion";
    private static final String LAND_ID = "landId";
    private static final String PHONE_NUMBER_COUNTRY_CODE = "phoneNumberCountryCode";
    private static final String PHONE_NUMBER_AREA_CODE = "phoneNumberAreaCode";
    private static final String PHONE_NUMBER_NUMBER = "phoneNumberNumber";
    private static final String ADDITIONAL_DETAIL_VALUES = "additionalDetailValues";
    private static final String TYPE_ID = "typeId";
    private static final String VALUE_1 = "value1";
    private static final String VALUE_2 = "value2";

    private ApiCustomer customer;
    /**
     * Keyed by detail type; only the values are serialized, and each value's own type id is sent
     * rather than the key's.
     */
    private Map<ApiClientAdditionalDetailType, ApiClientAdditionalDetailValue> additionalDetails;

    public CustomersUpdateCustomerHandler(ApiCustomer customer, Map<ApiClientAdditionalDetailType, ApiClientAdditionalDetailValue> additionalDetails) {
        super();
        this.customer = customer;
        this.additionalDetails = additionalDetails;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        Map<String, String> param = new HashMap<String, String>();
        // String.valueOf turns the id into text; the string fields below are put as they are, and
        // HashMap accepts null values, so a missing field stays in the map with a null value.
        param.put(ID, String.valueOf(customer.getId()));
        param.put(NAME, customer.getName());
        param.put(EMAIL_ADDRESS, customer.getEmailAddress());
        // The birth date is the only field skipped when null, since calling toString on it would
        // fail.
        if (customer.getBirthDate() != null) {
            param.put(BIRTH_DATE, customer.getBirthDate().toString());
        }
        param.put(PRIVACY_POLICY_ACCEPTED, String.valueOf(customer.getPrivacyPolicyAccepted()));
        param.put(TERMS_OF_USE_ACCEPTED, String.valueOf(customer.getTermsOfUseAccepted()));
        param.put(ADDRESS_LINE1, customer.getAddressLine1());
        param.put(ADDRESS_LINE2, customer.getAddressLine2());
        param.put(ADDRESS_CITY, customer.getAddressCity());
        param.put(ADDRESS_POSTAL_CODE, customer.getAddressPostalCode());
        param.put(ADDRESS_STATE_CODE, customer.getAddressStateCode());
        param.put(ADDRESS_STATE, customer.getAddressState());
        param.put(ADDRESS_REGION, customer.getAddressRegion());
        param.put(LAND_ID, String.valueOf(customer.getLandId()));
        param.put(PHONE_NUMBER_COUNTRY_CODE, customer.getPhoneNumberCountryCode());
        param.put(PHONE_NUMBER_AREA_CODE, customer.getPhoneNumberAreaCode());
        param.put(PHONE_NUMBER_NUMBER, customer.getPhoneNumberNumber());
        // With a null map the additionalDetailValues parameter is left out entirely; an empty map
        // still sends the text [].
        if (additionalDetails != null) {
            JSONArray jsonAddtionalValues = new JSONArray();
            // Entries follow the map's key iteration order; two details give an array of two
            // objects such as {"typeId":3,"value1":"A","value2":"B"}, with the key order inside
            // each object left to JSONObject.
            for (ApiClientAdditionalDetailType adt : additionalDetails.keySet()) {
                ApiClientAdditionalDetailValue adv = additionalDetails.get(adt);
                JSONObject jsonValue = new JSONObject();
                jsonValue.put(TYPE_ID, adv.getClientAdditionalDetailTypeId());
                jsonValue.put(VALUE_1, adv.getValue1());
                jsonValue.put(VALUE_2, adv.getValue2());
                jsonAddtionalValues.add(jsonValue);
            }
            param.put(ADDITIONAL_DETAIL_VALUES, jsonAddtionalValues.toString());
        }
        return param;
    }

    @Override
    public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        // The call is made only for its effect; the response body is not read and the result is
        // always null.
        return null;
    }

}
