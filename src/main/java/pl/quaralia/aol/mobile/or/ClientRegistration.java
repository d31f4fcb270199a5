/*
 * A serializable value holder for one client registration record. It has twenty-six nullable
 * fields, each with a plain getter and setter, and a constructor taking every field that routes
 * each value through its setter. The toString, hashCode and equals methods all cover the same full
 * set of fields, so two instances are equal only when every field matches. Public string constants
 * repeat each field's name, and DAO_INTERFACE_CLASS ties the type to ClientRegistrationDAO so
 * callers can reach it from the entity class alone. No setter validates or defaults anything: a
 * value stays null until a caller assigns it, and any mutation changes the instance's hash.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Every field type used here (Integer, String, Boolean, Timestamp, java.sql.Date) is itself
 * serializable, so Java serialization can write an instance without extra handling.
 */
public class ClientRegistration implements Serializable {

	/**
	 * Each constant's value is the exact name of the matching field, so NAME is "name" and
	 * BE_ERROR_AS400_CODE is "beErrorAs400Code". Code that refers to a property by string relies
	 * on this match, so renaming a field without its constant, or the reverse, silently breaks
	 * that lookup.
	 */
	public static final String ID = "id";
	public static final String ADDRESS_LAND_ID = "addressLandId";
	public static final String CLIENT_REGISTRATION_STATUS_ID = "clientRegistrationStatusId";
	public static final String NAME = "name";
	public static final String REQUEST_NUMBER = "requestNumber";
	public static final String PRIVACY_POLICY_ACCEPTED = "privacyPolicyAccepted";
	public static final String TERMS_OF_USE_ACCEPTED = "termsOfUseAccepted";
	public static final String SENT_BY_CUSTOMER = "sentByCustomer";
	public static final String REGISTRATION_DATE = "registrationDate";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	public static final String LOGIN = "login";
	public static final String EMAIL_VERIFICATION_PENDING = "emailVerificationPending";
	public static final String EMAIL_ADDRESS = "emailAddress";
	public static final String BIRTH_DATE = "birthDate";
	public static final String BE_CUSTOMER_NUMBER = "beCustomerNumber";
	public static final String BE_ERROR_AS400_CODE = "beErrorAs400Code";
	public static final String ADDRESS_LINE_1 = "addressLine1";
	public static final String ADDRESS_LINE_2 = "addressLine2";
	public static final String ADDRESS_CITY = "addressCity";
	public static final String ADDRESS_POSTAL_CODE = "addressPostalCode";
	public static final String ADDRESS_STATE_CODE = "addressStateCode";
	public static final String ADDRESS_STATE = "addressState";
	public static final String ADDRESS_REGION = "addressRegion";
	public static final String PHONE_NUMBER_COUNTRY_CODE = "phoneNumberCountryCode";
	public static final String PHONE_NUMBER_AREA_CODE = "phoneNumberAreaCode";
	public static final String PHONE_NUMBER_NUMBER = "phoneNumberNumber";

	/**
	 * A static class literal rather than an instance, so code holding only the entity type can
	 * find the DAO interface tied to it without constructing anything.
	 */
	public static final Class<ClientRegistrationDAO> DAO_INTERFACE_CLASS = ClientRegistrationDAO.class;

	/**
	 * All fields use wrapper types, never primitives, so null can mean "not set" for numbers and
	 * flags alike; a Boolean here has three states (true, false, null), not two. The fields are
	 * protected, so subclasses can read and write them directly without the setters.
	 */
	protected Integer id;
	protected Integer addressLandId;
	protected Integer clientRegistrationStatusId;
	protected String name;
	protected Integer requestNumber;
	protected Boolean privacyPolicyAccepted;
	protected Boolean termsOfUseAccepted;
	protected Boolean sentByCustomer;
	/**
	 * Although named a date, this is a Timestamp, so it keeps time of day down to nanoseconds,
	 * unlike birthDate, which is a java.sql.Date.
	 */
	protected Timestamp registrationDate;
	protected Timestamp updateTimestamp;
	protected String login;
	protected Boolean emailVerificationPending;
	protected String emailAddress;
	/**
	 * Written fully qualified but the same type as the imported Date used in the constructor
	 * signature and the birth-date accessors.
	 */
	protected java.sql.Date birthDate;
	protected Integer beCustomerNumber;
	protected String beErrorAs400Code;
	protected String addressLine1;
	protected String addressLine2;
	protected String addressCity;
	protected String addressPostalCode;
	protected String addressStateCode;
	protected String addressState;
	protected String addressRegion;
	protected String phoneNumberCountryCode;
	protected String phoneNumberAreaCode;
	protected String phoneNumberNumber;

	/**
	 * Leaves all twenty-six fields null; the caller fills in what it needs through the setters.
	 */
	public ClientRegistration() {
	}

	/**
	 * Parameters follow field declaration order. Many neighbours share a type (for example
	 * addressLine1 and addressLine2, or the three phone-number strings), so swapping two arguments
	 * compiles without error and only shows up as wrong data.
	 */
	public ClientRegistration(Integer id, Integer addressLandId, Integer clientRegistrationStatusId, String name,
			Integer requestNumber, Boolean privacyPolicyAccepted, Boolean termsOfUseAccepted,
			Boolean sentByCustomer, Timestamp registrationDate, Timestamp updateTimestamp, String login,
			Boolean emailVerificationPending, String emailAddress, Date birthDate, Integer beCustomerNumber,
			String beErrorAs400Code, String addressLine1, String addressLine2, String addressCity,
			String addressPostalCode, String addressStateCode, String addressState, String addressRegion,
			String phoneNumberCountryCode, String phoneNumberAreaCode, String phoneNumberNumber) {
		// Values go through the setters rather than straight into the fields, so a subclass that
		// overrides a setter has that override run during construction, before the subclass's own
		// fields are initialised.
		this.setId(id);
		this.setAddressLandId(addressLandId);
		this.setClientRegistrationStatusId(clientRegistrationStatusId);
		this.setName(name);
		this.setRequestNumber(requestNumber);
		this.setPrivacyPolicyAccepted(privacyPolicyAccepted);
		this.setTermsOfUseAccepted(termsOfUseAccepted);
		this.setSentByCustomer(sentByCustomer);
		this.setRegistrationDate(registrationDate);
		this.setUpdateTimestamp(updateTimestamp);
		this.setLogin(login);
		this.setEmailVerificationPending(emailVerificationPending);
		this.setEmailAddress(emailAddress);
		this.setBirthDate(birthDate);
		this.setBeCustomerNumber(beCustomerNumber);
		this.setBeErrorAs400Code(beErrorAs400Code);
		this.setAddressLine1(addressLine1);
		this.setAddressLine2(addressLine2);
		this.setAddressCity(addressCity);
		this.setAddressPostalCode(addressPostalCode);
		this.setAddressStateCode(addressStateCode);
		this.setAddressState(addressState);
		this.setAddressRegion(addressRegion);
		this.setPhoneNumberCountryCode(phoneNumberCountryCode);
		this.setPhoneNumberAreaCode(phoneNumberAreaCode);
		this.setPhoneNumberNumber(phoneNumberNumber);
	}

	/**
	 * Each getter returns the stored reference as-is; a field never set returns null, so callers
	 * unboxing an Integer or Boolean must check for null first.
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * Stores the argument unchanged; null is accepted and simply clears the field.
	 */
	public void setId(Integer value) {
		this.id = value;
	}

	public Integer getAddressLandId() {
		return this.addressLandId;
	}

	public void setAddressLandId(Integer value) {
		this.addressLandId = value;
	}

	public Integer getClientRegistrationStatusId() {
		return this.clientRegistrationStatusId;
	}

	public void setClientRegistrationStatusId(Integer value) {
		this.clientRegistrationStatusId = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public Integer getRequestNumber() {
		return this.requestNumber;
	}

	public void setRequestNumber(Integer value) {
		this.requestNumber = value;
	}

	public Boolean getPrivacyPolicyAccepted() {
		return this.privacyPolicyAccepted;
	}

	public void setPrivacyPolicyAccepted(Boolean value) {
		this.privacyPolicyAccepted = value;
	}

	public Boolean getTermsOfUseAccepted() {
		return this.termsOfUseAccepted;
	}

	public void setTermsOfUseAccepted(Boolean value) {
		this.termsOfUseAccepted = value;
	}

	public Boolean getSentByCustomer() {
		return this.sentByCustomer;
	}

	public void setSentByCustomer(Boolean value) {
		this.sentByCustomer = value;
	}

	/**
	 * Timestamp is mutable and the getter returns the stored object itself, so a caller that
	 * changes the returned value also changes this instance's state, and with it its hashCode and
	 * equals results.
	 */
	public Timestamp getRegistrationDate() {
		return this.registrationDate;
	}

	public void setRegistrationDate(Timestamp value) {
		this.registrationDate = value;
	}

	public Timestamp getUpdateTimestamp() {
		return this.updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp value) {
		this.updateTimestamp = value;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String value) {
		this.login = value;
	}

	public Boolean getEmailVerificationPending() {
		return this.emailVerificationPending;
	}

	public void setEmailVerificationPending(Boolean value) {
		this.emailVerificationPending = value;
	}

	public String getEmailAddress() {
		return this.emailAddress;
	}

	public void setEmailAddress(String value) {
		this.emailAddress = value;
	}

	public java.sql.Date getBirthDate() {
		return this.birthDate;
	}

	/**
	 * Stores the given reference without copying it, so later changes to the caller's Date object
	 * also show through this instance.
	 */
	public void setBirthDate(java.sql.Date value) {
		this.birthDate = value;
	}

	public Integer getBeCustomerNumber() {
		return this.beCustomerNumber;
	}

	public void setBeCustomerNumber(Integer value) {
		this.beCustomerNumber = value;
	}

	public String getBeErrorAs400Code() {
		return this.beErrorAs400Code;
	}

	public void setBeErrorAs400Code(String value) {
		this.beErrorAs400Code = value;
	}

	public String getAddressLine1() {
		return this.addressLine1;
	}

	public void setAddressLine1(String value) {
		this.addressLine1 = value;
	}

	public String getAddressLine2() {
		return this.addressLine2;
	}

	public void setAddressLine2(String value) {
		this.addressLine2 = value;
	}

	public String getAddressCity() {
		return this.addressCity;
	}

	public void setAddressCity(String value) {
		this.addressCity = value;
	}

	public String getAddressPostalCode() {
		return this.addressPostalCode;
	}

	public void setAddressPostalCode(String value) {
		this.addressPostalCode = value;
	}

	public String getAddressStateCode() {
		return this.addressStateCode;
	}

	public void setAddressStateCode(String value) {
		this.addressStateCode = value;
	}

	public String getAddressState() {
		return this.addressState;
	}

	public void setAddressState(String value) {
		this.addressState = value;
	}

	public String getAddressRegion() {
		return this.addressRegion;
	}

	public void setAddressRegion(String value) {
		this.addressRegion = value;
	}

	public String getPhoneNumberCountryCode() {
		return this.phoneNumberCountryCode;
	}

	public void setPhoneNumberCountryCode(String value) {
		this.phoneNumberCountryCode = value;
	}

	public String getPhoneNumberAreaCode() {
		return this.phoneNumberAreaCode;
	}

	public void setPhoneNumberAreaCode(String value) {
		this.phoneNumberAreaCode = value;
	}

	public String getPhoneNumberNumber() {
		return this.phoneNumberNumber;
	}

	public void setPhoneNumberNumber(String value) {
		this.phoneNumberNumber = value;
	}

	@Override
	public String toString() {
		// Builds one line listing every field in declaration order. Each value goes through %s, so
		// null fields print as "null". Every entry except the last ends in ", ", so a fresh
		// instance from the no-argument constructor gives "ClientRegistration [id=null,
		// addressLandId=null, ... phoneNumberNumber=null]".
		return "ClientRegistration ["
				+ String.format("id=%s, ", this.id)
				+ String.format("addressLandId=%s, ", this.addressLandId)
				+ String.format("clientRegistrationStatusId=%s, ", this.clientRegistrationStatusId)
				+ String.format("name=%s, ", this.name)
				+ String.format("requestNumber=%s, ", this.requestNumber)
				+ String.format("privacyPolicyAccepted=%s, ", this.privacyPolicyAccepted)
				+ String.format("termsOfUseAccepted=%s, ", this.termsOfUseAccepted)
				+ String.format("sentByCustomer=%s, ", this.sentByCustomer)
				+ String.format("registrationDate=%s, ", this.registrationDate)
				+ String.format("updateTimestamp=%s, ", this.updateTimestamp)
				+ String.format("login=%s, ", this.login)
				+ String.format("emailVerificationPending=%s, ", this.emailVerificationPending)
				+ String.format("emailAddress=%s, ", this.emailAddress)
				+ String.format("birthDate=%s, ", this.birthDate)
				+ String.format("beCustomerNumber=%s, ", this.beCustomerNumber)
				+ String.format("beErrorAs400Code=%s, ", this.beErrorAs400Code)
				+ String.format("addressLine1=%s, ", this.addressLine1)
				+ String.format("addressLine2=%s, ", this.addressLine2)
				+ String.format("addressCity=%s, ", this.addressCity)
				+ String.format("addressPostalCode=%s, ", this.addressPostalCode)
				+ String.format("addressStateCode=%s, ", this.addressStateCode)
				+ String.format("addressState=%s, ", this.addressState)
				+ String.format("addressRegion=%s, ", this.addressRegion)
				+ String.format("phoneNumberCountryCode=%s, ", this.phoneNumberCountryCode)
				+ String.format("phoneNumberAreaCode=%s, ", this.phoneNumberAreaCode)
				+ String.format("phoneNumberNumber=%s", this.phoneNumberNumber) + "]";
	}

	@Override
	public int hashCode() {
		// Uses the usual multiply-by-31 fold over the fields in declaration order, with null
		// adding 0. With only id set to 5, the first step gives 31 * 1 + 5 = 36, and the next
		// twenty-five steps multiply by 31 with int arithmetic that wraps silently on overflow.
		// Wrapping is harmless because only equal inputs must give equal hashes.
		final int prime = 31;
		int result = 1;
		// This list must cover exactly the fields that equals compares. Leaving a field out here
		// would still be consistent, but adding one here that equals ignores would let equal
		// objects have different hashes. Changing any of these fields while the instance sits in a
		// HashSet or HashMap key makes it unreachable by lookup.
		result = prime * result + (this.id == null ? 0 : this.id.hashCode());
		result = prime * result + (this.addressLandId == null ? 0 : this.addressLandId.hashCode());
		result = prime * result + (this.clientRegistrationStatusId == null ? 0 : this.clientRegistrationStatusId.hashCode());
		result = prime * result + (this.name == null ? 0 : this.name.hashCode());
		result = prime * result + (this.requestNumber == null ? 0 : this.requestNumber.hashCode());
		result = prime * result + (this.privacyPolicyAccepted == null ? 0 : this.privacyPolicyAccepted.hashCode());
		result = prime * result + (this.termsOfUseAccepted == null ? 0 : this.termsOfUseAccepted.hashCode());
		result = prime * result + (this.sentByCustomer == null ? 0 : this.sentByCustomer.hashCode());
		result = prime * result + (this.registrationDate == null ? 0 : this.registrationDate.hashCode());
		result = prime * result + (this.updateTimestamp == null ? 0 : this.updateTimestamp.hashCode());
		result = prime * result + (this.login == null ? 0 : this.login.hashCode());
		result = prime * result + (this.emailVerificationPending == null ? 0 : this.emailVerificationPending.hashCode());
		result = prime * result + (this.emailAddress == null ? 0 : this.emailAddress.hashCode());
		result = prime * result + (this.birthDate == null ? 0 : this.birthDate.hashCode());
		result = prime * result + (this.beCustomerNumber == null ? 0 : this.beCustomerNumber.hashCode());
		result = prime * result + (this.beErrorAs400Code == null ? 0 : this.beErrorAs400Code.hashCode());
		result = prime * result + (this.addressLine1 == null ? 0 : this.addressLine1.hashCode());
		result = prime * result + (this.addressLine2 == null ? 0 : this.addressLine2.hashCode());
		result = prime * result + (this.addressCity == null ? 0 : this.addressCity.hashCode());
		result = prime * result + (this.addressPostalCode == null ? 0 : this.addressPostalCode.hashCode());
		result = prime * result + (this.addressStateCode == null ? 0 : this.addressStateCode.hashCode());
		result = prime * result + (this.addressState == null ? 0 : this.addressState.hashCode());
		result = prime * result + (this.addressRegion == null ? 0 : this.addressRegion.hashCode());
		result = prime * result + (this.phoneNumberCountryCode == null ? 0 : this.phoneNumberCountryCode.hashCode());
		result = prime * result + (this.phoneNumberAreaCode == null ? 0 : this.phoneNumberAreaCode.hashCode());
		result = prime * result + (this.phoneNumberNumber == null ? 0 : this.phoneNumberNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// A reference compared with itself is equal at once, skipping all field checks.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact runtime classes rather than using instanceof means a subclass instance
		// never equals a plain ClientRegistration, even with identical fields. This keeps
		// a.equals(b) and b.equals(a) in agreement.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		// The cast is safe here because the class check above has already guaranteed the exact
		// type.
		ClientRegistration other = (ClientRegistration) obj;
		// Every field uses the same three-way pattern: both null counts as a match, exactly one
		// null is a mismatch, and otherwise the field's own equals decides. The first mismatching
		// field returns false and the rest are not examined.
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
		if (this.addressLandId == null) {
			if (other.addressLandId != null) {
				return false;
			}
		} else if (!this.addressLandId.equals(other.addressLandId)) {
			return false;
		}
		if (this.clientRegistrationStatusId == null) {
			if (other.clientRegistrationStatusId != null) {
				return false;
			}
		} else if (!this.clientRegistrationStatusId.equals(other.clientRegistrationStatusId)) {
			return false;
		}
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		if (this.requestNumber == null) {
			if (other.requestNumber != null) {
				return false;
			}
		} else if (!this.requestNumber.equals(other.requestNumber)) {
			return false;
		}
		if (this.privacyPolicyAccepted == null) {
			if (other.privacyPolicyAccepted != null) {
				return false;
			}
		} else if (!this.privacyPolicyAccepted.equals(other.privacyPolicyAccepted)) {
			return false;
		}
		if (this.termsOfUseAccepted == null) {
			if (other.termsOfUseAccepted != null) {
				return false;
			}
		} else if (!this.termsOfUseAccepted.equals(other.termsOfUseAccepted)) {
			return false;
		}
		if (this.sentByCustomer == null) {
			if (other.sentByCustomer != null) {
				return false;
			}
		} else if (!this.sentByCustomer.equals(other.sentByCustomer)) {
			return false;
		}
		// Timestamp.equals compares time down to nanoseconds, so two registrations created a
		// moment apart are unequal even if every other field matches.
		if (this.registrationDate == null) {
			if (other.registrationDate != null) {
				return false;
			}
		} else if (!this.registrationDate.equals(other.registrationDate)) {
			return false;
		}
		// Because updateTimestamp is included, two copies of the same record read before and after
		// an update compare unequal.
		if (this.updateTimestamp == null) {
			if (other.updateTimestamp != null) {
				return false;
			}
		} else if (!this.updateTimestamp.equals(other.updateTimestamp)) {
			return false;
		}
		if (this.login == null) {
			if (other.login != null) {
				return false;
			}
		} else if (!this.login.equals(other.login)) {
			return false;
		}
		if (this.emailVerificationPending == null) {
			if (other.emailVerificationPending != null) {
				return false;
			}
		} else if (!this.emailVerificationPending.equals(other.emailVerificationPending)) {
			return false;
		}
		if (this.emailAddress == null) {
			if (other.emailAddress != null) {
				return false;
			}
		} else if (!this.emailAddress.equals(other.emailAddress)) {
			return false;
		}
		// java.sql.Date equality compares the underlying millisecond value, so two birth dates on
		// the same calendar day but with different time-of-day parts stored inside them are
		// unequal.
		if (this.birthDate == null) {
			if (other.birthDate != null) {
				return false;
			}
		} else if (!this.birthDate.equals(other.birthDate)) {
			return false;
		}
		if (this.beCustomerNumber == null) {
			if (other.beCustomerNumber != null) {
				return false;
			}
		} else if (!this.beCustomerNumber.equals(other.beCustomerNumber)) {
			return false;
		}
		// String comparison is exact and case-sensitive, so codes differing only in case or
		// surrounding spaces count as different.
		if (this.beErrorAs400Code == null) {
			if (other.beErrorAs400Code != null) {
				return false;
			}
		} else if (!this.beErrorAs400Code.equals(other.beErrorAs400Code)) {
			return false;
		}
		if (this.addressLine1 == null) {
			if (other.addressLine1 != null) {
				return false;
			}
		} else if (!this.addressLine1.equals(other.addressLine1)) {
			return false;
		}
		if (this.addressLine2 == null) {
			if (other.addressLine2 != null) {
				return false;
			}
		} else if (!this.addressLine2.equals(other.addressLine2)) {
			return false;
		}
		if (this.addressCity == null) {
			if (other.addressCity != null) {
				return false;
			}
		} else if (!this.addressCity.equals(other.addressCity)) {
			return false;
		}
		if (this.addressPostalCode == null) {
			if (other.addressPostalCode != null) {
				return false;
			}
		} else if (!this.addressPostalCode.equals(other.addressPostalCode)) {
			return false;
		}
		if (this.addressStateCode == null) {
			if (other.addressStateCode != null) {
				return false;
			}
		} else if (!this.addressStateCode.equals(other.addressStateCode)) {
			return false;
		}
		if (this.addressState == null) {
			if (other.addressState != null) {
				return false;
			}
		} else if (!this.addressState.equals(other.addressState)) {
			return false;
		}
		if (this.addressRegion == null) {
			if (other.addressRegion != null) {
				return false;
			}
		} else if (!this.addressRegion.equals(other.addressRegion)) {
			return false;
		}
		if (this.phoneNumberCountryCode == null) {
			if (other.phoneNumberCountryCode != null) {
				return false;
			}
		} else if (!this.phoneNumberCountryCode.equals(other.phoneNumberCountryCode)) {
			return false;
		}
		if (this.phoneNumberAreaCode == null) {
			if (other.phoneNumberAreaCode != null) {
				return false;
			}
		} else if (!this.phoneNumberAreaCode.equals(other.phoneNumberAreaCode)) {
			return false;
		}
		// The last of the twenty-six field checks, matching the final field in hashCode and
		// toString.
		if (this.phoneNumberNumber == null) {
			if (other.phoneNumberNumber != null) {
				return false;
			}
		} else if (!this.phoneNumberNumber.equals(other.phoneNumberNumber)) {
			return false;
		}
		// Reached only when all twenty-six fields matched under the null-aware rule above.
		return true;
	}

}
