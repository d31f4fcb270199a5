/*
 * Builds a request for the customers.createAccount remote function and turns its JSON reply into
 * an account summary. The constructor fixes the customer id, login and password, and
 * getFunctionParams sends them under the keys id, login and password. handleResponse reads the
 * top-level update timestamp and then the fields of the nested account object. The handler keeps
 * no state beyond these three strings, so every call to getFunctionParams yields equal maps.
 */
package pl.quaralia.aol.api.customers;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersCreateAccountHandler extends JsonFunctionHandler<ApiCreateAccountSummary> {

    private static final String ACCOUNT = "account";
    private static final String ACCOUNT_CREATION_DATE = "accountCreationDate";
    private static final String ACCOUNT_DELETION_DATE = "accountDeletionDate";
    private static final String CUSTOMER_ID_PARAM = "id";
    private static final String EXPIRATION_DATE = "expirationDate";
    public static final String FUNCTION_NAME = "customers.createAccount";
    private static final String IS_WAITING = "isWaiting";
    private static final String LAST_LOGIN_DATE = "lastLoginDate";
    private static final String LOCK_DATE = "lockDate";
    private static final String LOGIN = "login";
    private static final String LOGIN_PARAM = "login";
    private static final String PASSWORD_PARAM = "password";
    private static final String PROFILE_ID = "profileId";
    private static final String UPDATE_TIMESTAMP = "updateTimestamp";
    
    /**
     * Kept as text because the parameter map holds strings only.
     */
    private String customerId;
    private String customerAccountLoginCandidate;
    private String customerAccountPasswordCandidate;

    public CustomersCreateAccountHandler(Integer customerId, String customerAccountLoginCandidate, String customerAccountPasswordCandidate) {
        // String.valueOf turns a null Integer into the text "null" instead of failing, so a
        // missing id still produces an id parameter.
        this.customerId = String.valueOf(customerId);
        this.customerAccountLoginCandidate = customerAccountLoginCandidate;
        this.customerAccountPasswordCandidate = customerAccountPasswordCandidate;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // A new map is built on each call, so changing the returned map leaves this handler's
        // fields untouched.
        Map<String, String> param = new HashMap<String, String>();
        param.put(CUSTOMER_ID_PARAM, customerId);
        param.put(LOGIN_PARAM, customerAccountLoginCandidate);
        param.put(PASSWORD_PARAM, customerAccountPasswordCandidate);
        return param;
    }

    @Override
    public ApiCreateAccountSummary handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        ApiCreateAccountSummary createAccountSummary = new ApiCreateAccountSummary();
        createAccountSummary.setUpdateTimestamp(jsonData.getOptTimestamp(UPDATE_TIMESTAMP));
        // All fields below come from the nested account object rather than the top level; only the
        // update timestamp is read from the top.
        JsonObjectWrapper account = jsonData.getJsonObjectWrapper(ACCOUNT);
        createAccountSummary.setLogin(account.getString(LOGIN));
        createAccountSummary.setLastLoginDate(account.getOptTimestamp(LAST_LOGIN_DATE));
        createAccountSummary.setExpirationDate(account.getOptTimestamp(EXPIRATION_DATE));
        createAccountSummary.setLockDate(account.getOptTimestamp(LOCK_DATE));
        // isWaiting and profileId use the plain getters while the dates use the Opt getters, the
        // same split the details handler uses for account fields.
        createAccountSummary.setIsWaiting(account.getBoolean(IS_WAITING));
        createAccountSummary.setProfileId(account.getInteger(PROFILE_ID));
        createAccountSummary.setAccountCreationDate(account.getOptTimestamp(ACCOUNT_CREATION_DATE));
        createAccountSummary.setAccountDeletionDate(account.getOptTimestamp(ACCOUNT_DELETION_DATE));
        return createAccountSummary;
    }

}
