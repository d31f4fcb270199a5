/*
 * Sets out what each per-country extra-details widget must offer: a mode switch, reading and
 * filling values for a client or for a registration, and validation that reports the first failing
 * field.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.view.View;

import java.util.Map;

import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;

public interface CountrySpecificAdditionalDetailsWidget {

  /**
   * The two modes a widget can be put into; AdditionalDetailsWidget picks one from its layout
   * attribute and uses VIEW_MODE by default.
   */
  public enum WidgetMode {
    EDIT_MODE, VIEW_MODE
  }

  void setMode(WidgetMode mode);

  Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getValuesForClient();

  Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getValuesForClientRegistration();

  void setClientValues(Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> values);

  void setClientRegistrationValues(Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> values);

  boolean validate();

  View getFirstFieldWithError();
}
