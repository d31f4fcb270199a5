/*
 * Requests registration details for a list of customer registration ids and turns the response
 * into a map from id to ApiCustomerRegistrationDetails. The ids go out as one comma-separated
 * parameter, and handleResponse looks each requested id up as a key of the response object. For
 * each entry found, createCustomerRegistrationData copies the flat fields, the nested address and
 * phone objects and the additional detail array into beans. The same id list drives both the
 * request and the parsing.
 */
package pl.quaralia.aol.api.customers;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class CustomersRegistrationDetailsHandler extends JsonFunctionHandler<Map<Integer, ApiCustomerRegistrationDetails>> {

    private static final String CUSTOMER_IDS_PARAM = "id";
    public static final String FUNCTION_NAME = "customers.registrationDetails";

    private final static Logger log = LoggerFactory.getLogger(CustomersRegistrationDetailsHandler.class);

    /**
     * The ids are kept as passed in and read again by handleResponse, so their order and any
     * duplicates apply both to the request and to the parsing.
     */
    private List<Integer> customerRegistrationIds;

    public CustomersRegistrationDetailsHandler(List<Integer> customerRegistrationIds) {
        super();
        this.customerRegistrationIds = customerRegistrationIds;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Joins the ids with commas, so [5, 12, 40] becomes the single value "5,12,40"; Guava's
        // Joiner throws on a null element.
        return MapUtil.asMap(CUSTOMER_IDS_PARAM, Joiner.on(",").join(this.customerRegistrationIds));
    }

    @Override
    public Map<Integer, ApiCustomerRegistrationDetails> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        Map<Integer, ApiCustomerRegistrationDetails> result = new HashMap<Integer, ApiCustomerRegistrationDetails>();
        // Walks the requested ids rather than the response keys, so extra keys in the response are
        // ignored and ids with no entry are dropped at the null check.
        for (Integer id : this.customerRegistrationIds) {
            JsonObjectWrapper jsonCustomer = jsonData.getOptJsonObjectWrapper(id.toString());
            if (jsonCustomer != null) {
                ApiCustomerRegistrationDetails customerBean = createCustomerRegistrationData(id, jsonCustomer);
                // The key is read back from the built bean, whose registration id was set from id;
                // a duplicate id overwrites its earlier entry, so [7, 7] yields one entry.
                result.put(customerBean.getClientRegistration().getId(), customerBean);
            }
        }
        return result;
    }

    /**
     * Builds one registration from a single customer object: top-level fields first, then the
     * nested address and phoneNumber objects, then each element of the additionalDetailValue array
     * as its own value bean.
     */
    private ApiCustomerRegistrationDetails createCustomerRegistrationData(Integer id, JsonObjectWrapper jsonObject) throws JsonException {
        ApiClientRegistration cr = new ApiClientRegistration();
        // The id comes from the lookup key, since no id field is read from the object itself.
        cr.setId(id);
        cr.setName(jsonObject.getString("name"));
        cr.setRequestNumber(jsonObject.getOptInteger("requestNumber"));
        cr.setBeCustomerNumber(jsonObject.getOptInteger("beCustomerNumber"));
        cr.setClientRegistrationStatusId(jsonObject.getOptInteger("clientRegistrationStatusId"));
        cr.setEmailAddress(jsonObject.getOptString("emailAddress"));
        cr.setBirthDate(jsonObject.getOptDate("birthDate"));
        cr.setRegistrationDate(jsonObject.getOptTimestamp("registrationDate"));
        cr.setPrivacyPolicyAccepted(jsonObject.getBoolean("privacyPolicyAccepted"));
        cr.setTermsOfUseAccepted(jsonObject.getBoolean("termsOfUseAccepted"));
        cr.setSentByCustomer(jsonObject.getBoolean("sentByCustomer"));
        cr.setEmailVerificationPending(jsonObject.getBoolean("emailVerificationPending"));
        cr.setBeErrorAs400Code(jsonObject.getOptString("beErrorAs400Code"));
        cr.setUpdateTimestamp(jsonObject.getOptTimestamp("updateTimestamp"));
        JsonObjectWrapper jsonAddress = jsonObject.getJsonObjectWrapper("address");
        cr.setAddressLine1(jsonAddress.getString("addressLine1"));
        cr.setAddressLine2(jsonAddress.getOptString("addressLine2"));
        cr.setAddressCity(jsonAddress.getString("addressCity"));
        cr.setAddressPostalCode(jsonAddress.getOptString("addressPostalCode"));
        cr.setAddressStateCode(jsonAddress.getOptString("addressStateCode"));
        cr.setAddressState(jsonAddress.getOptString("addressState"));
        cr.setAddressRegion(jsonAddress.getOptString("addressRegion"));
        // The address object names this field landId, without the address prefix that the setter
        // uses.
        cr.setAddressLandId(jsonAddress.getOptInteger("landId"));
        JsonObjectWrapper jsonPhone = jsonObject.getJsonObjectWrapper("phoneNumber");
        cr.setPhoneNumberCountryCode(jsonPhone.getOptString("phoneNumberCountryCode"));
        cr.setPhoneNumberAreaCode(jsonPhone.getOptString("phoneNumberAreaCode"));
        cr.setPhoneNumberNumber(jsonPhone.getOptString("phoneNumberNumber"));
        cr.setLogin(jsonObject.getOptString("login"));

        List<ApiClientRegAdditionalDetailValue> values = new ArrayList<ApiClientRegAdditionalDetailValue>();
        JsonObjectArrayWrapper array = jsonObject.getJsonObjectArrayWrapper("additionalDetailValue");
        for (JsonObjectWrapper jsonValue : array) {
            ApiClientRegAdditionalDetailValue value = new ApiClientRegAdditionalDetailValue();
            value.setClientAdditionalDetailTypeId(jsonValue.getInteger("typeId"));
            value.setValue1(jsonValue.getOptString("value1"));
            value.setValue2(jsonValue.getOptString("value2"));
            // Links every value to the registration id set above, so all values share their
            // parent's id.
            value.setClientRegistrationId(cr.getId());
            values.add(value);
        }

        return new ApiCustomerRegistrationDetails(cr, values);
    }

}
