/*
 * Maps the reply of the parameterless user.data function onto a new ApiUserData, reading each
 * field under the key constant that ApiUserData defines.
 */
package pl.quaralia.aol.api.user;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class UserDataHandler extends JsonFunctionHandler<ApiUserData> {

  public static final String FUNCTION_NAME = "user.data";


  @Override
  public String getFunctionName() {
    return FUNCTION_NAME;
  }

  @Override
  public Map<String, String> getFunctionParams() {
    // user.data takes no arguments; callers get null here, not an empty map.
    return null;
  }

  @Override
  public ApiUserData handleResponse(JsonObjectWrapper jsonData) throws JsonException {
    ApiUserData personalInfo = new ApiUserData();
    personalInfo.setBravimexAgreementNumber(jsonData.getLong(ApiUserData.BRAVIMEX_AGREEMENT_NUMBER));
    personalInfo.setDisplayName(jsonData.getString(ApiUserData.DISPLAY_NAME));
    personalInfo.setEmailAddress(jsonData.getString(ApiUserData.EMAIL_ADDRESS));
    personalInfo.setCountryOfOriginCode(jsonData.getString(ApiUserData.COUNTRY_OF_ORIGIN_CODE));
    // The profile code and name sit in a nested object that is fetched first. Like pinLevel, they
    // are read with getOptString, whereas the top-level identity fields use the plain getters.
    JsonObjectWrapper profile = jsonData.getJsonObjectWrapper(ApiUserData.PROFILE);
    personalInfo.setProfileCode(profile.getOptString(ApiUserData.PROFILE_CODE));
    personalInfo.setProfileName(profile.getOptString(ApiUserData.PROFILE_NAME));
    personalInfo.setPinLevel(jsonData.getOptString(ApiUserData.PIN_LEVEL));
    personalInfo.setExpiryDate(jsonData.getDate(ApiUserData.EXPIRY_DATE));

    return personalInfo;
  }

}
