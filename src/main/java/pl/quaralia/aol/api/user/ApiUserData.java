/*
 * Serializable holder for the user data returned by the user.data function, filled by
 * UserDataHandler through its setters. The public constants are the JSON keys that handler reads.
 * Renaming a field here leaves the wire format unchanged, but editing a constant changes which key
 * is read.
 */
package pl.quaralia.aol.api.user;

import java.io.Serializable;
import java.sql.Date;

public class ApiUserData implements Serializable {

  public static final String BRAVIMEX_AGREEMENT_NUMBER = "bravimexAgreementNumber";
  public static final String DISPLAY_NAME = "displayName";
  public static final String EMAIL_ADDRESS = "emailAddress";
  public static final String COUNTRY_OF_ORIGIN_CODE = "countryOfOriginCode";
  public static final String PROFILE = "profile";
  /**
   * These two keys are looked up inside the nested profile object, not at the top level of the
   * reply.
   */
  public static final String PROFILE_CODE = "code";
  public static final String PROFILE_NAME = "name";
  public static final String PIN_LEVEL = "pinLevel";
  public static final String EXPIRY_DATE = "expiryDate";

  /**
   * A boxed Long, so it stays null until setBravimexAgreementNumber is called.
   */
  protected Long bravimexAgreementNumber;
  protected String displayName;
  protected String emailAddress;
  protected String countryOfOriginCode;
  /**
   * profileCode and profileName come from one nested profile object, and UserDataHandler sets them
   * together.
   */
  protected String profileCode;
  protected String profileName;
  protected String pinLevel;
  /**
   * A java.sql.Date, the type UserDataHandler gets from getDate for the expiryDate key.
   */
  protected Date expiryDate;

  public Long getBravimexAgreementNumber() {
    return bravimexAgreementNumber;
  }

  public void setBravimexAgreementNumber(Long bravimexAgreementNumber) {
    this.bravimexAgreementNumber = bravimexAgreementNumber;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public String getCountryOfOriginCode() {
    return countryOfOriginCode;
  }

  public void setCountryOfOriginCode(String countryOfOriginCode) {
    this.countryOfOriginCode = countryOfOriginCode;
  }

  public Date getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public String getProfileCode() {
    return profileCode;
  }

  public void setProfileCode(String profileCode) {
    this.profileCode = profileCode;
  }

  public String getProfileName() {
    return profileName;
  }

  public void setProfileName(String profileName) {
    this.profileName = profileName;
  }

  public String getPinLevel() {
    return pinLevel;
  }

  public void setPinLevel(String pinLevel) {
    this.pinLevel = pinLevel;
  }

}
