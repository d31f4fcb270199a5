/*
 * Declares get and set pairs for stored strings: API token, country code, language code, login and
 * clos.
 */
package pl.quaralia.aol.mobile.android.conf;

public interface PreferencesManager {

  void setApiToken(String value);

  String getApiToken();

  void setCountryCode(String value);

  String getCountryCode();

  void setLanguageCode(String value);

  String getLanguageCode();
  
  void setLogin(String s);
  
  String getLogin();

  void setClos(String s);

  String getClos();

}
