/*
 * Fetches full details for a list of customers through customers.details and returns them keyed by
 * customer id. The same id list drives both steps: getFunctionParams joins it into one
 * comma-separated id parameter, and handleResponse walks it again, looking up each id as a key of
 * the reply object. createCustomerData turns each entry it finds into a customer bean. It reads
 * the entry's top-level fields, its address and phone objects and its optional account object,
 * plus a list of additional detail values.
 */
package pl.quaralia.aol.api.customers;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class CustomersDetailsHandler extends JsonFunctionHandler<Map<Integer, ApiCustomerDetails>> {

    private static final String CUSTOMER_IDS_PARAM = "id";
    public static final String FUNCTION_NAME = "customers.details";

    /**
     * Read twice, first to build the request and then to pick which reply keys to parse; a reply
     * key that is not in this list is skipped.
     */
    private List<Integer> customerIds;

    public CustomersDetailsHandler(List<Integer> customerIds) {
        this.customerIds = customerIds;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // For ids [12, 7, 30] the parameter value is "12,7,30". An empty list gives an empty
        // string, and Guava's Joiner throws on a null element.
        return MapUtil.asMap(CUSTOMER_IDS_PARAM, Joiner.on(",").join(customerIds));
    }

    @Override
    public Map<Integer, ApiCustomerDetails> handleResponse(JsonObjectWrapper jsonData) throws JsonException {

        Map<Integer, ApiCustomerDetails> result = new HashMap<Integer, ApiCustomerDetails>();

        for (Integer id : customerIds) {
            // The reply is an object keyed by the id as text, for example "12". An id the server
            // did not return yields null and is left out, so the result may hold fewer entries
            // than were requested.
            JsonObjectWrapper jsonCustomer = jsonData.getOptJsonObjectWrapper(id.toString());
            if (jsonCustomer != null) {
                ApiCustomerDetails customerBean = createCustomerData(id, jsonCustomer);
                // The key is read back from the bean, which createCustomerData set from the loop
                // id, so it equals that id.
                result.put(customerBean.getClient().getId(), customerBean);
            }
        }
        return result;
    }

    /**
     * The id comes from the request list rather than from the JSON, and it is also copied onto
     * each additional detail value.
     */
    private ApiCustomerDetails createCustomerData(Integer id, JsonObjectWrapper jsonObject) throws JsonException {

        ApiCustomer c = new ApiCustomer();
        c.setId(id);
        c.setName(jsonObject.getString("name"));
        c.setBravimexAgreementNumber(jsonObject.getOptLong("bravimexAgreementNumber"));
        c.setBeCustomerNumber(jsonObject.getOptInteger("beCustomerNumber"));
        c.setEmailAddress(jsonObject.getOptString("emailAddress"));
        c.setBirthDate(jsonObject.getOptDate("birthDate"));
        c.setRegistrationDate(jsonObject.getOptTimestamp("registrationDate"));
        c.setPrivacyPolicyAccepted(jsonObject.getBoolean("privacyPolicyAccepted"));
        c.setTermsOfUseAccepted(jsonObject.getBoolean("termsOfUseAccepted"));
        c.setRegisteredByCustomer(jsonObject.getBoolean("registeredByCustomer"));
        c.setShowInfoAboutDeleting(jsonObject.getBoolean("showInfoAboutDeleting"));
        c.setEmailVerificationPending(jsonObject.getBoolean("emailVerificationPending"));
        c.setVisitsTotal(jsonObject.getInteger("visitsTotal"));
        c.setLastOrderDate(jsonObject.getOptTimestamp("lastOrderDate"));
        c.setClientNotes(jsonObject.getOptString("notes"));
        c.setUpdateTimestamp(jsonObject.getOptTimestamp("updateTimestamp"));


        JsonObjectWrapper jsonAddress = jsonObject.getJsonObjectWrapper("address");
        c.setAddressLine1(jsonAddress.getOptString("addressLine1"));
        c.setAddressLine2(jsonAddress.getOptString("addressLine2"));
        c.setAddressCity(jsonAddress.getOptString("addressCity"));
        c.setAddressPostalCode(jsonAddress.getOptString("addressPostalCode"));
        c.setAddressStateCode(jsonAddress.getOptString("addressStateCode"));
        c.setAddressState(jsonAddress.getOptString("addressState"));
        c.setAddressRegion(jsonAddress.getOptString("addressRegion"));
        c.setLandId(jsonAddress.getOptInteger("landId"));

        JsonObjectWrapper jsonPhone = jsonObject.getJsonObjectWrapper("phoneNumber");
        c.setPhoneNumberCountryCode(jsonPhone.getOptString("phoneNumberCountryCode"));
        c.setPhoneNumberAreaCode(jsonPhone.getOptString("phoneNumberAreaCode"));
        c.setPhoneNumberNumber(jsonPhone.getOptString("phoneNumberNumber"));

        // A customer may have no account, in which case the Opt getter returns null. Login, the
        // account dates and isWaiting then stay unset on the bean.
        JsonObjectWrapper jsonAccount = jsonObject.getOptJsonObjectWrapper("account");
        if (jsonAccount != null) {
            c.setLogin(jsonAccount.getString("login"));
            c.setLastLoginDate(jsonAccount.getOptTimestamp("lastLoginDate"));
            c.setLockDate(jsonAccount.getOptTimestamp("lockDate"));
            c.setIsWaiting(jsonAccount.getBoolean("isWaiting"));
            c.setAccountCreationDate(jsonAccount.getOptTimestamp("accountCreationDate"));
            c.setAccountDeletionDate(jsonAccount.getOptTimestamp("accountDeletionDate"));
        }

        // Each element of the additionalDetailValue array becomes one value holding its typeId,
        // value1 and value2, and the list keeps the array's order.
        List<ApiClientAdditionalDetailValue> values = new ArrayList<ApiClientAdditionalDetailValue>();
        JsonObjectArrayWrapper array = jsonObject.getJsonObjectArrayWrapper("additionalDetailValue");
        for (JsonObjectWrapper jsonValue : array) {
            ApiClientAdditionalDetailValue value = new ApiClientAdditionalDetailValue();
            value.setClientAdditionalDetailTypeId(jsonValue.getInteger("typeId"));
            value.setValue1(jsonValue.getString("value1"));
            value.setValue2(jsonValue.getString("value2"));
            value.setClientId(c.getId());
            values.add(value);
        }

        return new ApiCustomerDetails(c, values);
    }
}
