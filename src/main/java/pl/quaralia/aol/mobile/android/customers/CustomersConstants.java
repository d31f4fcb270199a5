/*
 * Gathers the intent-extra keys, the missing-id marker, empty marker subclasses and a
 * registration-date comparator used by the customer screens.
 */
package pl.quaralia.aol.mobile.android.customers;

import java.util.Comparator;

import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersConstants {

  public static final String MY_CUSTOMER_ID_PARAM = "my-customer-id-param";
  public static final String MY_CUSTOMER_REGISTRATION_ID_PARAM = "my-customer-registration-id-param";

  /**
   * Default passed to getInt, so a result of -1 means the id extra was absent.
   */
  public static final int LACK_OF_PARAMETER_MARKER = -1;

  /**
   * Empty subclasses that add no members; they differ from plain records only by type.
   */
  public static class CustomerRegistrationsNoResults extends ClientRegistration {
  }

  public static class CustomerRegistrationsAddCustomer extends ClientRegistration {
  }

  public static class CustomersNoResults extends Client {
  }

  public static class CustomerComparator implements Comparator<Client> {
    @Override
    public int compare(Client object1, Client object2) {
      // Ascending by registration date: the earlier date sorts first.
      return object1.getRegistrationDate().compareTo(object2.getRegistrationDate());
    }
  }

}
