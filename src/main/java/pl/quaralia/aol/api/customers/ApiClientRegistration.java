/*
 * Serializable bean for one customer registration request: ids, name, request number, consent
 * flags, dates, login and e-mail data, beCustomerNumber and beErrorAs400Code, a flat address and a
 * three-part phone number. Each of its 26 fields has one getter and one setter and there is no
 * other logic, so nothing is validated or linked. For example, addressLandId and
 * clientRegistrationStatusId are plain Integers, not the objects they name.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Customer registration bean, with the fields of the ClientRegistration entity.
 */
public class ApiClientRegistration implements Serializable {

    protected Integer id;
    protected Integer addressLandId;
    /**
     * Only an Integer is stored, not a status object, so checking the status by code or name needs
     * a lookup that maps this id to its entry.
     */
    protected Integer clientRegistrationStatusId;
    protected String name;
    protected Integer requestNumber;
    /**
     * The consent flags are Boolean objects, so each can be true, false or null. A null value used
     * directly in a boolean condition throws NullPointerException.
     */
    protected Boolean privacyPolicyAccepted;
    protected Boolean termsOfUseAccepted;
    protected Boolean sentByCustomer;
    /**
     * A Timestamp keeps date and time down to nanoseconds, unlike birthDate, which is a
     * java.sql.Date and holds a day.
     */
    protected Timestamp registrationDate;
    protected Timestamp updateTimestamp;
    /**
     * Kept as given, with no trimming or case change, so "User1" and "user1" stay different
     * values.
     */
    protected String login;
    /**
     * Stored apart from emailAddress. Changing emailAddress through its setter leaves this flag as
     * it was.
     */
    protected Boolean emailVerificationPending;
    protected String emailAddress;
    /**
     * Written out in full because only Timestamp is imported. A java.util.Date must be converted,
     * for example with new java.sql.Date(d.getTime()), before it can be passed to setBirthDate.
     */
    protected java.sql.Date birthDate;
    protected Integer beCustomerNumber;
    protected String beErrorAs400Code;
    /**
     * The address is stored flat in seven strings rather than a nested object. addressStateCode
     * and addressState are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    protected String addressLine1;
    protected String addressLine2;
    protected String addressCity;
    protected String addressPostalCode;
    protected String addressStateCode;
    protected String addressState;
    protected String addressRegion;
    /**
     * The phone number is split into three strings, so leading zeros and plus signs survive as
     * typed. A caller that needs one full number must join the parts itself.
     */
    protected String phoneNumberCountryCode;
    protected String phoneNumberAreaCode;
    protected String phoneNumberNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAddressLandId() {
        return addressLandId;
    }

    public void setAddressLandId(Integer addressLandId) {
        this.addressLandId = addressLandId;
    }

    public Integer getClientRegistrationStatusId() {
        return clientRegistrationStatusId;
    }

    public void setClientRegistrationStatusId(Integer clientRegistrationStatusId) {
        this.clientRegistrationStatusId = clientRegistrationStatusId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(Integer requestNumber) {
        this.requestNumber = requestNumber;
    }

    public Boolean getPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }

    public void setPrivacyPolicyAccepted(Boolean privacyPolicyAccepted) {
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public Boolean getTermsOfUseAccepted() {
        return termsOfUseAccepted;
    }

    public void setTermsOfUseAccepted(Boolean termsOfUseAccepted) {
        this.termsOfUseAccepted = termsOfUseAccepted;
    }

    public Boolean getSentByCustomer() {
        return sentByCustomer;
    }

    public void setSentByCustomer(Boolean sentByCustomer) {
        this.sentByCustomer = sentByCustomer;
    }

    public Timestamp getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Timestamp registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    /**
     * Keeps the caller's Timestamp object, not a copy, so later setTime or setNanos calls on it
     * change this bean too.
     */
    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Boolean getEmailVerificationPending() {
        return emailVerificationPending;
    }

    public void setEmailVerificationPending(Boolean emailVerificationPending) {
        this.emailVerificationPending = emailVerificationPending;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public java.sql.Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(java.sql.Date birthDate) {
        this.birthDate = birthDate;
    }

    public Integer getBeCustomerNumber() {
        return beCustomerNumber;
    }

    public void setBeCustomerNumber(Integer beCustomerNumber) {
        this.beCustomerNumber = beCustomerNumber;
    }

    public String getBeErrorAs400Code() {
        return beErrorAs400Code;
    }

    public void setBeErrorAs400Code(String beErrorAs400Code) {
        this.beErrorAs400Code = beErrorAs400Code;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public String getAddressStateCode() {
        return addressStateCode;
    }

    public void setAddressStateCode(String addressStateCode) {
        this.addressStateCode = addressStateCode;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    public String getPhoneNumberCountryCode() {
        return phoneNumberCountryCode;
    }

    public void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
        this.phoneNumberCountryCode = phoneNumberCountryCode;
    }

    public String getPhoneNumberAreaCode() {
        return phoneNumberAreaCode;
    }

    public void setPhoneNumberAreaCode(String phoneNumberAreaCode) {
        this.phoneNumberAreaCode = phoneNumberAreaCode;
    }

    public String getPhoneNumberNumber() {
        return phoneNumberNumber;
    }

    public void setPhoneNumberNumber(String phoneNumberNumber) {
        this.phoneNumberNumber = phoneNumberNumber;
    }
}
