/*
 * Shows extra customer details for the stored country by handing every call to a country-specific
 * widget. The constructor reads the mode from the layout attributes. It then picks a Greek or
 * Italian widget by country code and gives it this layout and the mode. For any other country the
 * view is hidden and each method falls back to a neutral answer, so callers can use the widget
 * without checking the country.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;

public class AdditionalDetailsWidget extends LinearLayout implements CountrySpecificAdditionalDetailsWidget {

  private static final String AOL_NAMESPACE = "http://www.e-point.pl/mobile";
  private static final String MODE_PARAM = "mode";
  /**
   * Field initializers run before the constructor body, so the lookup below can already use this
   * manager.
   */
  protected PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);

  private CountrySpecificAdditionalDetailsWidget countrySpecificWidget;

  public AdditionalDetailsWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    WidgetMode mode = WidgetMode.VIEW_MODE;
    // Only the exact value "edit" selects edit mode; a missing attribute or any other value leaves
    // view mode.
    if (attrs.getAttributeValue(AOL_NAMESPACE, MODE_PARAM) != null) {
      if (attrs.getAttributeValue(AOL_NAMESPACE, MODE_PARAM).equals("edit")) {
        mode = WidgetMode.EDIT_MODE;
      }
    }

    // A country code must already be stored, because equals is called on it directly.
    String countryCode = preferencesManager.getCountryCode();
    if (countryCode.equals("gr")) {
      countrySpecificWidget = new GRAdditionalDetailsWidget(this, mode);
    } else if (countryCode.equals("it")) {
      countrySpecificWidget = new ITAdditionalDetailsWidget(this, mode);
    } else {
      // GONE removes the empty layout from the screen, and the null delegate below switches every
      // method to its fallback.
      setVisibility(View.GONE);
      countrySpecificWidget = null;
    }
  }

  @Override
  public void setMode(WidgetMode mode) {
    if (countrySpecificWidget != null) {
      countrySpecificWidget.setMode(mode);
    }
  }

  @Override
  public Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getValuesForClient() {
    return countrySpecificWidget != null ? countrySpecificWidget.getValuesForClient() : null;
  }

  @Override
  public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getValuesForClientRegistration() {
    return countrySpecificWidget != null ? countrySpecificWidget.getValuesForClientRegistration() : null;
  }

  @Override
  public void setClientValues(Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> values) {
    if (countrySpecificWidget != null) {
      countrySpecificWidget.setClientValues(values);
    }
  }

  @Override
  public void setClientRegistrationValues(Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> values) {
    if (countrySpecificWidget != null) {
      countrySpecificWidget.setClientRegistrationValues(values);
    }
  }

  @Override
  public boolean validate() {
    // With no delegate there is nothing to check, so validation passes; the getters above return
    // null in the same case.
    return countrySpecificWidget != null ? countrySpecificWidget.validate() : true;
  }

  @Override
  public View getFirstFieldWithError() {
    return countrySpecificWidget != null ? countrySpecificWidget.getFirstFieldWithError() : null;
  }

}
