/*
 * Keeps the PreferencesManager settings as strings in one private SharedPreferences file, each
 * under its own fixed key. Every setter goes through setPreference and every getter through
 * getPreference. All values therefore share the same file and the same null default.
 */
package pl.quaralia.aol.mobile.android.conf;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManagerImpl implements PreferencesManager {

  private static final String LANGUAGE_CODE = "language_code";

  private static final String COUNTRY_CODE = "country_code";

  private static final String API_TOKEN = "api_token";

  private static final String LOGIN = "login";

  private static final String CLOS = "clos";

  public static final String PREFERENCES_NAME = "AppPreferences";

  /**
   * Opened once in the constructor; all reads and writes go to this one file.
   */
  private SharedPreferences preferences;

  public PreferencesManagerImpl(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  private void setPreference(String key, String value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    // commit writes synchronously before it returns, so a getter called right after sees the new
    // value; its boolean result is not checked.
    editor.commit();
  }

  private String getPreference(String key) {
    // A key that was never set gives null, so each getter returns null until its setter has run.
    return preferences.getString(key, null);
  }

  @Override
  public void setApiToken(String value) {
    setPreference(API_TOKEN, value);
  }

  @Override
  public String getApiToken() {
    return getPreference(API_TOKEN);
  }

  @Override
  public void setCountryCode(String value) {
    setPreference(COUNTRY_CODE, value);
  }

  @Override
  public String getCountryCode() {
    return getPreference(COUNTRY_CODE);
  }

  @Override
  public void setLanguageCode(String value) {
    setPreference(LANGUAGE_CODE, value);
  }

  @Override
  public String getLanguageCode() {
    return getPreference(LANGUAGE_CODE);
  }

  @Override
  public void setLogin(String s) {
    setPreference(LOGIN, s);
  }

  @Override
  public String getLogin() {
    return getPreference(LOGIN);
  }

  @Override
  public void setClos(String s) {
    setPreference(CLOS, s);
  }

  @Override
  public String getClos() {
    return getPreference(CLOS);
  }

}
