/*
 * Holds one online registration as nineteen nullable fields. A public String constant per field
 * gives that field's name, and a Class constant points to the DAO interface that returns these
 * objects. Objects are built empty and filled through setters, or filled in one step by the
 * row-equivalent constructor, which sends every value through its setter. toString, hashCode and
 * equals each cover all nineteen fields in the same order. Two objects are therefore equal only
 * when every field matches, with null matching only null.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * VO (Value Object) representing an online registration.
 */
public class OnlineRegistration implements Serializable {
	/**
	 * Each of the nineteen constants holds the exact spelling of the field it is named after; for
	 * example, MAIN_APPLICANT_EMAIL_ADDRESS is "mainApplicantEmailAddress". Renaming a field
	 * without its constant puts the two out of step.
	 */
	public static final String ID = "id";
	public static final String IS_ARCHIVED = "isArchived";
	public static final String IS_SELF_REGISTRATION = "isSelfRegistration";
	public static final String MAIN_APPLICANT_DISPLAY_NAME = "mainApplicantDisplayName";
	public static final String MAIN_APPLICANT_EMAIL_ADDRESS = "mainApplicantEmailAddress";
	public static final String MAIN_APPLICANT_FIRST_NAME = "mainApplicantFirstName";
	public static final String MAIN_APPLICANT_LAST_NAME = "mainApplicantLastName";
	public static final String MAIN_APPLICANT_MIDDLE_NAME = "mainApplicantMiddleName";
	public static final String ONLINE_REGISTRATION_STATUS_ID = "onlineRegistrationStatusId";
	public static final String REGISTERED_IBO_NUMBER = "registeredIboNumber";
	public static final String REGISTRATION_DATE = "registrationDate";
	public static final String REQUEST_NUMBER = "requestNumber";
	public static final String SPONSOR_COUNTRY_OF_ORIGIN_CODE = "sponsorCountryOfOriginCode";
	public static final String SPONSOR_DISPLAY_NAME = "sponsorDisplayName";
	public static final String SPONSOR_FIRST_NAME = "sponsorFirstName";
	public static final String SPONSOR_LAST_NAME = "sponsorLastName";
	public static final String SPONSOR_MIDDLE_NAME = "sponsorMiddleName";
	public static final String SPONSOR_NUMBER = "sponsorNumber";
	public static final String STATUS_UPDATE_TIMESTAMP = "statusUpdateTimestamp";
	/**
	 * Interface class for a DAO (Data Access Object) that may retrieve and return OnlineRegistration VOs.
	 */
	public static final Class<OnlineRegistrationDAO> DAO_INTERFACE_CLASS = OnlineRegistrationDAO.class;
	/**
	 * OnlineRegistration ID.
	 */
	protected Integer id;
	/**
	 * Is the application archived.
	 */
	protected Boolean isArchived;
	/**
	 * Is this a self-registration.
	 */
	protected Boolean isSelfRegistration;
	/**
	 * Display name of the main applicant.
	 */
	protected String mainApplicantDisplayName;
	/**
	 * Email address of the main applicant.
	 */
	protected String mainApplicantEmailAddress;
	/**
	 * First name of the main applicant.
	 */
	protected String mainApplicantFirstName;
	/**
	 * Last name of the main applicant.
	 */
	protected String mainApplicantLastName;
	/**
	 * Middle name of the main applicant.
	 */
	protected String mainApplicantMiddleName;
	/**
	 * ID of the online registration status.
	 */
	protected Integer onlineRegistrationStatusId;
	/**
	 * Registered IBO number.
	 */
	protected Long registeredIboNumber;
	/**
	 * Registration date.
	 */
	protected Timestamp registrationDate;
	/**
	 * Request number.
	 */
	protected Integer requestNumber;
	/**
	 * Country of origin code of the sponsor.
	 */
	protected String sponsorCountryOfOriginCode;
	/**
	 * Display name of the sponsor.
	 */
	protected String sponsorDisplayName;
	/**
	 * First name of the sponsor.
	 */
	protected String sponsorFirstName;
	/**
	 * Last name of the sponsor.
	 */
	protected String sponsorLastName;
	/**
	 * Middle name of the sponsor.
	 */
	protected String sponsorMiddleName;
	/**
	 * Sponsor's number.
	 */
	protected Long sponsorNumber;
	/**
	 * Last status update timestamp.
	 */
	protected Timestamp statusUpdateTimestamp;
	
	/**
	 * Leaves every field null; callers fill it in through the setters.
	 */
	public OnlineRegistration() {}
	
	/**
	 * Row-equivalent constructor.
	 */
	public OnlineRegistration(Integer id, Integer onlineRegistrationStatusId, Timestamp registrationDate, Integer requestNumber, Long sponsorNumber, String sponsorCountryOfOriginCode, String sponsorFirstName, String sponsorMiddleName, String sponsorLastName, String sponsorDisplayName, String mainApplicantEmailAddress, String mainApplicantFirstName, String mainApplicantMiddleName, String mainApplicantLastName, String mainApplicantDisplayName, Long registeredIboNumber, Timestamp statusUpdateTimestamp, Boolean isArchived, Boolean isSelfRegistration) {
		// The parameters follow a different order from the field declarations, and many share a
		// type (ten String, three Integer, two Long, two Timestamp, two Boolean). Swapping two of
		// the same type therefore compiles without error. Each value goes through its setter, so a
		// subclass that overrides a setter also sees the constructor's values.
		this.setId(id);
		this.setOnlineRegistrationStatusId(onlineRegistrationStatusId);
		this.setRegistrationDate(registrationDate);
		this.setRequestNumber(requestNumber);
		this.setSponsorNumber(sponsorNumber);
		this.setSponsorCountryOfOriginCode(sponsorCountryOfOriginCode);
		this.setSponsorFirstName(sponsorFirstName);
		this.setSponsorMiddleName(sponsorMiddleName);
		this.setSponsorLastName(sponsorLastName);
		this.setSponsorDisplayName(sponsorDisplayName);
		this.setMainApplicantEmailAddress(mainApplicantEmailAddress);
		this.setMainApplicantFirstName(mainApplicantFirstName);
		this.setMainApplicantMiddleName(mainApplicantMiddleName);
		this.setMainApplicantLastName(mainApplicantLastName);
		this.setMainApplicantDisplayName(mainApplicantDisplayName);
		this.setRegisteredIboNumber(registeredIboNumber);
		this.setStatusUpdateTimestamp(statusUpdateTimestamp);
		// The two flags are Boolean objects, so null is kept as a third state separate from false,
		// and equals treats null and false as different.
		this.setIsArchived(isArchived);
		this.setIsSelfRegistration(isSelfRegistration);
	}
	
	// Getter/Setter methods.
	
	public Integer getId() {
		return id;
	}
	
	/**
	 * Changing any field, the ID included, changes hashCode. An object changed while it sits in a
	 * hash-based collection can no longer be found there.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOnlineRegistrationStatusId() {
		return onlineRegistrationStatusId;
	}

	public void setOnlineRegistrationStatusId(Integer onlineRegistrationStatusId) {
		// Any Integer, null included, is stored as given; nothing here checks that it refers to an
		// existing status.
		this.onlineRegistrationStatusId = onlineRegistrationStatusId;
	}

	public Timestamp getRegistrationDate() {
		// Returns the stored Timestamp object itself. A caller that calls setTime on it changes
		// this registration and its hashCode.
		return registrationDate;
	}

	public void setRegistrationDate(Timestamp registrationDate) {
		// Keeps the caller's Timestamp reference, so later changes the caller makes through that
		// object show up here too.
		this.registrationDate = registrationDate;
	}

	public Integer getRequestNumber() {
		return requestNumber;
	}

	public void setRequestNumber(Integer requestNumber) {
		this.requestNumber = requestNumber;
	}

	public Long getSponsorNumber() {
		return sponsorNumber;
	}

	public void setSponsorNumber(Long sponsorNumber) {
		this.sponsorNumber = sponsorNumber;
	}

	public String getSponsorCountryOfOriginCode() {
		return sponsorCountryOfOriginCode;
	}

	public void setSponsorCountryOfOriginCode(String sponsorCountryOfOriginCode) {
		this.sponsorCountryOfOriginCode = sponsorCountryOfOriginCode;
	}

	public String getSponsorFirstName() {
		return sponsorFirstName;
	}

	public void setSponsorFirstName(String sponsorFirstName) {
		this.sponsorFirstName = sponsorFirstName;
	}

	public String getSponsorMiddleName() {
		return sponsorMiddleName;
	}

	public void setSponsorMiddleName(String sponsorMiddleName) {
		this.sponsorMiddleName = sponsorMiddleName;
	}

	public String getSponsorLastName() {
		return sponsorLastName;
	}

	public void setSponsorLastName(String sponsorLastName) {
		this.sponsorLastName = sponsorLastName;
	}

	public String getSponsorDisplayName() {
		return sponsorDisplayName;
	}

	public void setSponsorDisplayName(String sponsorDisplayName) {
		this.sponsorDisplayName = sponsorDisplayName;
	}

	public String getMainApplicantEmailAddress() {
		return mainApplicantEmailAddress;
	}

	public void setMainApplicantEmailAddress(String mainApplicantEmailAddress) {
		this.mainApplicantEmailAddress = mainApplicantEmailAddress;
	}

	public String getMainApplicantFirstName() {
		return mainApplicantFirstName;
	}

	public void setMainApplicantFirstName(String mainApplicantFirstName) {
		this.mainApplicantFirstName = mainApplicantFirstName;
	}

	public String getMainApplicantMiddleName() {
		return mainApplicantMiddleName;
	}

	public void setMainApplicantMiddleName(String mainApplicantMiddleName) {
		this.mainApplicantMiddleName = mainApplicantMiddleName;
	}

	public String getMainApplicantLastName() {
		return mainApplicantLastName;
	}

	public void setMainApplicantLastName(String mainApplicantLastName) {
		this.mainApplicantLastName = mainApplicantLastName;
	}

	public String getMainApplicantDisplayName() {
		return mainApplicantDisplayName;
	}

	public void setMainApplicantDisplayName(String mainApplicantDisplayName) {
		this.mainApplicantDisplayName = mainApplicantDisplayName;
	}

	public Long getRegisteredIboNumber() {
		return registeredIboNumber;
	}

	public void setRegisteredIboNumber(Long registeredIboNumber) {
		this.registeredIboNumber = registeredIboNumber;
	}

	public Timestamp getStatusUpdateTimestamp() {
		// As with registrationDate, the Timestamp returned is the same object the field holds.
		return statusUpdateTimestamp;
	}

	public void setStatusUpdateTimestamp(Timestamp statusUpdateTimestamp) {
		this.statusUpdateTimestamp = statusUpdateTimestamp;
	}

	public Boolean getIsArchived() {
		return isArchived;
	}

	public void setIsArchived(Boolean isArchived) {
		// Null is stored as is rather than turned into false.
		this.isArchived = isArchived;
	}

	public Boolean getIsSelfRegistration() {
		return isSelfRegistration;
	}

	public void setIsSelfRegistration(Boolean isSelfRegistration) {
		this.isSelfRegistration = isSelfRegistration;
	}

	@Override
	public String toString() {
		// Each field is appended as name=value through %s, which prints a null field as "null".
		// Only the last entry lacks the trailing comma and space. Example: an object with only id
		// 5 set begins "OnlineRegistration [id=5, onlineRegistrationStatusId=null, " and ends
		// "isSelfRegistration=null]". Names and the email address appear in full in the result.
		return "OnlineRegistration [" + String.format("id=%s, ", id) + String.format("onlineRegistrationStatusId=%s, ", onlineRegistrationStatusId) + String.format("registrationDate=%s, ", registrationDate) + String.format("requestNumber=%s, ", requestNumber) + String.format("sponsorNumber=%s, ", sponsorNumber) + String.format("sponsorCountryOfOriginCode=%s, ", sponsorCountryOfOriginCode) + String.format("sponsorFirstName=%s, ", sponsorFirstName) + String.format("sponsorMiddleName=%s, ", sponsorMiddleName) + String.format("sponsorLastName=%s, ", sponsorLastName) + String.format("sponsorDisplayName=%s, ", sponsorDisplayName) + String.format("mainApplicantEmailAddress=%s, ", mainApplicantEmailAddress) + String.format("mainApplicantFirstName=%s, ", mainApplicantFirstName) + String.format("mainApplicantMiddleName=%s, ", mainApplicantMiddleName) + String.format("mainApplicantLastName=%s, ", mainApplicantLastName) + String.format("mainApplicantDisplayName=%s, ", mainApplicantDisplayName) + String.format("registeredIboNumber=%s, ", registeredIboNumber) + String.format("statusUpdateTimestamp=%s, ", statusUpdateTimestamp) + String.format("isArchived=%s, ", isArchived) + String.format("isSelfRegistration=%s", isSelfRegistration) + "]";
	}
	
	@Override
	public int hashCode() {
		// Folds the fields with a multiplier of 31, in the same order as equals compares them. A
		// null field adds 0, and int overflow wraps silently. Example: with only id = 5 set,
		// result goes from 1 to 31 * 1 + 5 = 36, and each of the eighteen later null fields then
		// multiplies it by 31. A Boolean adds 1231 for true and 1237 for false.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((onlineRegistrationStatusId == null) ? 0 : onlineRegistrationStatusId.hashCode());
		result = prime * result + ((registrationDate == null) ? 0 : registrationDate.hashCode());
		result = prime * result + ((requestNumber == null) ? 0 : requestNumber.hashCode());
		result = prime * result + ((sponsorNumber == null) ? 0 : sponsorNumber.hashCode());
		result = prime * result + ((sponsorCountryOfOriginCode == null) ? 0 : sponsorCountryOfOriginCode.hashCode());
		result = prime * result + ((sponsorFirstName == null) ? 0 : sponsorFirstName.hashCode());
		result = prime * result + ((sponsorMiddleName == null) ? 0 : sponsorMiddleName.hashCode());
		result = prime * result + ((sponsorLastName == null) ? 0 : sponsorLastName.hashCode());
		result = prime * result + ((sponsorDisplayName == null) ? 0 : sponsorDisplayName.hashCode());
		result = prime * result + ((mainApplicantEmailAddress == null) ? 0 : mainApplicantEmailAddress.hashCode());
		result = prime * result + ((mainApplicantFirstName == null) ? 0 : mainApplicantFirstName.hashCode());
		result = prime * result + ((mainApplicantMiddleName == null) ? 0 : mainApplicantMiddleName.hashCode());
		result = prime * result + ((mainApplicantLastName == null) ? 0 : mainApplicantLastName.hashCode());
		result = prime * result + ((mainApplicantDisplayName == null) ? 0 : mainApplicantDisplayName.hashCode());
		result = prime * result + ((registeredIboNumber == null) ? 0 : registeredIboNumber.hashCode());
		result = prime * result + ((statusUpdateTimestamp == null) ? 0 : statusUpdateTimestamp.hashCode());
		result = prime * result + ((isArchived == null) ? 0 : isArchived.hashCode());
		result = prime * result + ((isSelfRegistration == null) ? 0 : isSelfRegistration.hashCode());
		// With every field null the result is not 0 but 31 raised to the nineteenth power, wrapped
		// to int.
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		// The same-reference check returns early. Comparing getClass rather than using instanceof
		// means an instance of a subclass never equals an OnlineRegistration, even with identical
		// fields.
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		// The cast cannot fail here because the two classes were just found to be the same.
		OnlineRegistration other = (OnlineRegistration) obj;
		// Every field pair follows this pattern: both null counts as a match, exactly one null
		// fails, and otherwise the field's own equals decides. The first mismatch returns false
		// without checking the rest.
		if (id == null) {
			if (other.id != null) return false;
		} else if (!id.equals(other.id)) return false;
		if (onlineRegistrationStatusId == null) {
			if (other.onlineRegistrationStatusId != null) return false;
		} else if (!onlineRegistrationStatusId.equals(other.onlineRegistrationStatusId)) return false;
		// Timestamp fields compare through Timestamp.equals, so two values that differ only in
		// nanoseconds are not equal.
		if (registrationDate == null) {
			if (other.registrationDate != null) return false;
		} else if (!registrationDate.equals(other.registrationDate)) return false;
		if (requestNumber == null) {
			if (other.requestNumber != null) return false;
		} else if (!requestNumber.equals(other.requestNumber)) return false;
		if (sponsorNumber == null) {
			if (other.sponsorNumber != null) return false;
		} else if (!sponsorNumber.equals(other.sponsorNumber)) return false;
		if (sponsorCountryOfOriginCode == null) {
			if (other.sponsorCountryOfOriginCode != null) return false;
		} else if (!sponsorCountryOfOriginCode.equals(other.sponsorCountryOfOriginCode)) return false;
		if (sponsorFirstName == null) {
			if (other.sponsorFirstName != null) return false;
		} else if (!sponsorFirstName.equals(other.sponsorFirstName)) return false;
		if (sponsorMiddleName == null) {
			if (other.sponsorMiddleName != null) return false;
		} else if (!sponsorMiddleName.equals(other.sponsorMiddleName)) return false;
		if (sponsorLastName == null) {
			if (other.sponsorLastName != null) return false;
		} else if (!sponsorLastName.equals(other.sponsorLastName)) return false;
		if (sponsorDisplayName == null) {
			if (other.sponsorDisplayName != null) return false;
		} else if (!sponsorDisplayName.equals(other.sponsorDisplayName)) return false;
		if (mainApplicantEmailAddress == null) {
			if (other.mainApplicantEmailAddress != null) return false;
		} else if (!mainApplicantEmailAddress.equals(other.mainApplicantEmailAddress)) return false;
		if (mainApplicantFirstName == null) {
			if (other.mainApplicantFirstName != null) return false;
		} else if (!mainApplicantFirstName.equals(other.mainApplicantFirstName)) return false;
		if (mainApplicantMiddleName == null) {
			if (other.mainApplicantMiddleName != null) return false;
		} else if (!mainApplicantMiddleName.equals(other.mainApplicantMiddleName)) return false;
		if (mainApplicantLastName == null) {
			if (other.mainApplicantLastName != null) return false;
		} else if (!mainApplicantLastName.equals(other.mainApplicantLastName)) return false;
		if (mainApplicantDisplayName == null) {
			if (other.mainApplicantDisplayName != null) return false;
		} else if (!mainApplicantDisplayName.equals(other.mainApplicantDisplayName)) return false;
		if (registeredIboNumber == null) {
			if (other.registeredIboNumber != null) return false;
		} else if (!registeredIboNumber.equals(other.registeredIboNumber)) return false;
		if (statusUpdateTimestamp == null) {
			if (other.statusUpdateTimestamp != null) return false;
		} else if (!statusUpdateTimestamp.equals(other.statusUpdateTimestamp)) return false;
		if (isArchived == null) {
			if (other.isArchived != null) return false;
		} else if (!isArchived.equals(other.isArchived)) return false;
		if (isSelfRegistration == null) {
			if (other.isSelfRegistration != null) return false;
		} else if (!isSelfRegistration.equals(other.isSelfRegistration)) return false;
		// Reached only when all nineteen field pairs matched. Since hashCode is built from the
		// same fields, equal objects get equal hash codes.
		return true;
	}
}
