/*
 * Holds the values of an add-customer form in public fields: the registration, its extra details,
 * whether to create an account, and a password.
 */
package pl.quaralia.aol.mobile.android.customers;

import java.util.Map;

import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersAddState {

  public ClientRegistration customerRegistration = null;
  public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> additionalDetails = null;
  /**
   * Boxed Boolean, so it can also hold null.
   */
  public Boolean createAccount = null;
  public String password = null;

  public CustomersAddState(ClientRegistration customerRegistration,
      Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> additionalDetails, Boolean createAccount,
      String password) {
    this.customerRegistration = customerRegistration;
    this.additionalDetails = additionalDetails;
    this.createAccount = createAccount;
    this.password = password;
  }

  @Override
  public String toString() {
    // The password prints as ***, so the string form never carries its value; the other fields
    // print as they are.
    return "CustomerAddState [customerRegistration=" + customerRegistration + ", additionalDetails=" + additionalDetails + ", createAccount=" + createAccount + ", password=***]";
  }

}
