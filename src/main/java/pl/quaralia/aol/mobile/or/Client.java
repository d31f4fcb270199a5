/*
 * Holds one client's values as a mutable, serializable bean. The values cover identity and
 * numbering fields, consent and status flags, several lifecycle timestamps, login and e-mail data,
 * a birth date, notes, a postal address and a phone number split into three parts. It can be built
 * empty and filled through setters, or built in one step through the long constructor, which
 * passes each argument through the matching setter. No method validates or links fields, so any
 * consistency between them is left to the code that fills the object.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'CLIENT'
 */
public class Client implements Serializable {

	/**
	 * Every field is a boxed or reference type, so each may be null when a value is absent. Fields
	 * are protected, so subclasses and classes in this package can read and write them without
	 * going through the setters.
	 */
	protected Integer id;
	protected Integer landId;
	protected String name;
	protected Long bravimexAgreementNumber;
	protected Integer beCustomerNumber;
	/**
	 * The Boolean flags here and below have three states: true, false and null. Unboxing one into
	 * a primitive boolean, for example in an if condition, throws NullPointerException when it is
	 * null, so test with Boolean.TRUE.equals(...) where null is possible.
	 */
	protected Boolean privacyPolicyAccepted;
	protected Boolean termsOfUseAccepted;
	protected Boolean registeredByCustomer;
	protected Boolean showInfoAboutDeleting;
	protected Integer visitsTotal;
	/**
	 * Timestamp fields keep sub-second precision and are mutable. The getters return the stored
	 * reference itself, so calling setTime on a returned Timestamp changes this object too.
	 */
	protected Timestamp registrationDate;
	protected Timestamp updateTimestamp;
	protected Boolean isWaiting;
	protected Timestamp accountCreationDate;
	protected Timestamp accountDeletionDate;
	protected Timestamp lastLoginDate;
	protected Timestamp lastOrderDate;
	protected Timestamp lockDate;
	protected String login;
	protected Boolean emailVerificationPending;
	protected String emailAddress;
	/**
	 * This is the only date-only field here; the other date fields are Timestamps and carry a time
	 * of day.
	 */
	protected Date birthDate;
	protected String clientNotes;
	/**
	 * The address parts are independent strings and nothing here requires any of them to be
	 * filled. addressStateCode and addressState are stored separately, so nothing keeps them
	 * consistent with each other.
	 */
	protected String addressLine1;
	protected String addressLine2;
	protected String addressCity;
	protected String addressPostalCode;
	protected String addressStateCode;
	protected String addressState;
	protected String addressRegion;
	/**
	 * The phone number lives in three separate strings with no combined form. A caller that needs
	 * the full number must join the parts itself and handle any part being null.
	 */
	protected String phoneNumberCountryCode;
	protected String phoneNumberAreaCode;
	protected String phoneNumberNumber;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public Client() {
	}

	/**
	 * Arguments follow the field order exactly. Several neighbours share a type (runs of Strings,
	 * Booleans and Timestamps), so swapping two arguments compiles and silently stores values in
	 * the wrong fields. Each value goes through its setter rather than straight into the field, so
	 * a subclass that overrides a setter has that override run during construction, before the
	 * subclass's own fields are initialised.
	 */
	public Client(Integer id, Integer landId, String name, Long bravimexAgreementNumber, Integer beCustomerNumber, Boolean privacyPolicyAccepted, Boolean termsOfUseAccepted, Boolean registeredByCustomer, Boolean showInfoAboutDeleting, Integer visitsTotal, Timestamp registrationDate, Timestamp updateTimestamp, Boolean isWaiting, Timestamp accountCreationDate, Timestamp accountDeletionDate, Timestamp lastLoginDate, Timestamp lastOrderDate, Timestamp lockDate, String login, Boolean emailVerificationPending, String emailAddress, Date birthDate, String clientNotes, String addressLine1, String addressLine2, String addressCity, String addressPostalCode, String addressStateCode, String addressState, String addressRegion, String phoneNumberCountryCode, String phoneNumberAreaCode, String phoneNumberNumber) {
		setId(id);
		setLandId(landId);
		setName(name);
		setBravimexAgreementNumber(bravimexAgreementNumber);
		setBeCustomerNumber(beCustomerNumber);
		setPrivacyPolicyAccepted(privacyPolicyAccepted);
		setTermsOfUseAccepted(termsOfUseAccepted);
		setRegisteredByCustomer(registeredByCustomer);
		setShowInfoAboutDeleting(showInfoAboutDeleting);
		setVisitsTotal(visitsTotal);
		setRegistrationDate(registrationDate);
		setUpdateTimestamp(updateTimestamp);
		setIsWaiting(isWaiting);
		setAccountCreationDate(accountCreationDate);
		setAccountDeletionDate(accountDeletionDate);
		setLastLoginDate(lastLoginDate);
		setLastOrderDate(lastOrderDate);
		setLockDate(lockDate);
		setLogin(login);
		setEmailVerificationPending(emailVerificationPending);
		setEmailAddress(emailAddress);
		setBirthDate(birthDate);
		setClientNotes(clientNotes);
		setAddressLine1(addressLine1);
		setAddressLine2(addressLine2);
		setAddressCity(addressCity);
		setAddressPostalCode(addressPostalCode);
		setAddressStateCode(addressStateCode);
		setAddressState(addressState);
		setAddressRegion(addressRegion);
		setPhoneNumberCountryCode(phoneNumberCountryCode);
		setPhoneNumberAreaCode(phoneNumberAreaCode);
		setPhoneNumberNumber(phoneNumberNumber);
	}

	/**
	 * Returns null for a client that has no id yet, for example one built with the no-argument
	 * constructor.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLandId() {
		return landId;
	}

	public void setLandId(Integer landId) {
		this.landId = landId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getBravimexAgreementNumber() {
		return bravimexAgreementNumber;
	}

	public void setBravimexAgreementNumber(Long bravimexAgreementNumber) {
		this.bravimexAgreementNumber = bravimexAgreementNumber;
	}

	public Integer getBeCustomerNumber() {
		return beCustomerNumber;
	}

	public void setBeCustomerNumber(Integer beCustomerNumber) {
		this.beCustomerNumber = beCustomerNumber;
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

	public Boolean getRegisteredByCustomer() {
		return registeredByCustomer;
	}

	public void setRegisteredByCustomer(Boolean registeredByCustomer) {
		this.registeredByCustomer = registeredByCustomer;
	}

	public Boolean getShowInfoAboutDeleting() {
		return showInfoAboutDeleting;
	}

	public void setShowInfoAboutDeleting(Boolean showInfoAboutDeleting) {
		this.showInfoAboutDeleting = showInfoAboutDeleting;
	}

	public Integer getVisitsTotal() {
		return visitsTotal;
	}

	public void setVisitsTotal(Integer visitsTotal) {
		this.visitsTotal = visitsTotal;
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

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * Named getIsWaiting rather than isWaiting because the field is a Boolean object. Bean
	 * introspection treats the is-prefix as a getter only for primitive boolean, so tools see this
	 * property as isWaiting.
	 */
	public Boolean getIsWaiting() {
		return isWaiting;
	}

	public void setIsWaiting(Boolean isWaiting) {
		this.isWaiting = isWaiting;
	}

	public Timestamp getAccountCreationDate() {
		return accountCreationDate;
	}

	public void setAccountCreationDate(Timestamp accountCreationDate) {
		this.accountCreationDate = accountCreationDate;
	}

	public Timestamp getAccountDeletionDate() {
		return accountDeletionDate;
	}

	public void setAccountDeletionDate(Timestamp accountDeletionDate) {
		this.accountDeletionDate = accountDeletionDate;
	}

	public Timestamp getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Timestamp lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public Timestamp getLastOrderDate() {
		return lastOrderDate;
	}

	public void setLastOrderDate(Timestamp lastOrderDate) {
		this.lastOrderDate = lastOrderDate;
	}

	public Timestamp getLockDate() {
		return lockDate;
	}

	public void setLockDate(Timestamp lockDate) {
		this.lockDate = lockDate;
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

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public String getClientNotes() {
		return clientNotes;
	}

	public void setClientNotes(String clientNotes) {
		this.clientNotes = clientNotes;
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
