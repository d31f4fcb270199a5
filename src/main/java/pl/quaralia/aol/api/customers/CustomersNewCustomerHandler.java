/*
 * Registers a new customer through customers.new. All request data sits in the fields the
 * constructor sets. getFunctionParams flattens the registration into one string parameter per
 * field and adds login and password only when an account is to be created. It also packs the
 * additional detail values into a single JSON array string. The reply is not read, and
 * handleResponse returns null.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersNewCustomerHandler extends JsonFunctionHandler<Void> {

    private static final String ADDITIONAL_DETAIL_VALUES = "additionalDetailValues";
    private static final String ADDRESS_CITY = "addressCity";
    private static final String ADDRESS_LINE1 = "addressLine1";
    private static final String ADDRESS_LINE2 = "addressLine2";
    private static final String ADDRESS_POSTAL_CODE = "addressPostalCode";
    private static final String ADDRESS_REGION = "addressRegion";
    private static final String ADDRESS_STATE = "addressState";
    private static final String ADDRESS_STATE_CODE = "addressStateCode";
    private static final String BIRTH_DATE = "birthDate";
    private static final String EMAIL_ADDRESS = "emailAddress";
    public static final String FUNCTION_NAME = "customers.new";
    private static final String LAND_ID = "landId";
    private static final String LOGIN = "login";
    private static final String NAME = "name";
    private static final String PASSWORD = "password";
    private static final String PHONE_NUMBER_AREA_CODE = "phoneNumberAreaCode";
    private static final String PHONE_NUMBER_COUNTRY_CODE = "phoneNumberCountryCode";
    private static final String PHONE_NUMBER_NUMBER = "phoneNumberNumber";
    private static final String PRIVACY_POLICY_ACCEPTED = "privacyPolicyAccepted";
    private static final String REGISTERED_BY_CUSTOMER = "registeredByCustomer";
    private static final String TERMS_OF_USE_ACCEPTED = "termsOfUseAccepted";
    private static final String TYPE_ID = "typeId";
    private static final String VALUE_1 = "value1";
    private static final String VALUE_2 = "value2";

    private ApiClientRegistration customerRegistration;
    /**
     * Only the map's values are sent: the type id written for each entry comes from the value, and
     * the key objects never reach the request.
     */
    private Map<ApiClientAdditionalDetailType, ApiClientRegAdditionalDetailValue> additionalDetails;
    /**
     * Unboxed in getFunctionParams, so it must not be null.
     */
    private Boolean createAccount;
    private String password;

    public CustomersNewCustomerHandler(ApiClientRegistration customerRegistration, Map<ApiClientAdditionalDetailType, ApiClientRegAdditionalDetailValue> additionalDetails, Boolean createAccount,
        String password) {
        this.customerRegistration = customerRegistration;
        this.additionalDetails = additionalDetails;
        this.createAccount = createAccount;
        this.password = password;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        Map<String, String> param = new HashMap<String, String>();

        param.put(NAME, customerRegistration.getName());
        param.put(EMAIL_ADDRESS, customerRegistration.getEmailAddress());

        // Birth date is the only field left out when null, and its toString form is what is sent.
        // The other string fields are put even when null, so the map may hold null values.
        if (customerRegistration.getBirthDate() != null) {
            param.put(BIRTH_DATE, customerRegistration.getBirthDate().toString());
        }
        // String.valueOf turns each flag into text; for example, true becomes "true".
        param.put(PRIVACY_POLICY_ACCEPTED, String.valueOf(customerRegistration.getPrivacyPolicyAccepted()));
        param.put(TERMS_OF_USE_ACCEPTED, String.valueOf(customerRegistration.getTermsOfUseAccepted()));
        // The registration's sentByCustomer value goes out under the key registeredByCustomer.
        param.put(REGISTERED_BY_CUSTOMER, String.valueOf(customerRegistration.getSentByCustomer()));

        param.put(ADDRESS_LINE1, customerRegistration.getAddressLine1());
        param.put(ADDRESS_LINE2, customerRegistration.getAddressLine2());
        param.put(ADDRESS_CITY, customerRegistration.getAddressCity());
        param.put(ADDRESS_POSTAL_CODE, customerRegistration.getAddressPostalCode());
        param.put(ADDRESS_STATE_CODE, customerRegistration.getAddressStateCode());
        param.put(ADDRESS_STATE, customerRegistration.getAddressState());
        param.put(ADDRESS_REGION, customerRegistration.getAddressRegion());
        param.put(LAND_ID, String.valueOf(customerRegistration.getAddressLandId()));

        param.put(PHONE_NUMBER_COUNTRY_CODE, customerRegistration.getPhoneNumberCountryCode());
        param.put(PHONE_NUMBER_AREA_CODE, customerRegistration.getPhoneNumberAreaCode());
        param.put(PHONE_NUMBER_NUMBER, customerRegistration.getPhoneNumberNumber());

        // Login and password are sent only when createAccount is true. The password comes from the
        // constructor argument, not from the registration.
        if (createAccount) {
            param.put(LOGIN, customerRegistration.getLogin());
            param.put(PASSWORD, password);
        }

        // A null map sends no additionalDetailValues parameter at all, while an empty map sends an
        // empty JSON array, "[]".
        if (additionalDetails != null) {
            JSONArray jsonAddtionalValues = new JSONArray();
            // Each entry becomes one JSON object with typeId, value1 and value2, and the array
            // follows the map's key iteration order.
            for (ApiClientAdditionalDetailType adt : additionalDetails.keySet()) {
                ApiClientRegAdditionalDetailValue adv = additionalDetails.get(adt);
                JSONObject jsonValue = new JSONObject();
                jsonValue.put(TYPE_ID, adv.getClientAdditionalDetailTypeId());
                jsonValue.put(VALUE_1, adv.getValue1());
                jsonValue.put(VALUE_2, adv.getValue2());

                jsonAddtionalValues.add(jsonValue);
            }
            // The array is sent as its JSON text, for example
            // [{"typeId":3,"value1":"a","value2":"b"}], because the parameter map holds strings
            // only.
            param.put(ADDITIONAL_DETAIL_VALUES, jsonAddtionalValues.toString());
        }

        return param;
    }

    @Override
    public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        return null;
    }

}
