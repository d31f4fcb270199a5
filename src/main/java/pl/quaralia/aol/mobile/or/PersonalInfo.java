/*
 * Holds one personal-information record as plain mutable state, with one field per column that
 * PersonalInfoDAO maps. The DAO's row handler fills it through the no-arg constructor and the
 * setters. The all-fields constructor routes every argument through its setter. toString, hashCode
 * and equals all cover the same ten fields, so two instances with equal field values compare equal
 * and hash alike. No setter validates its input, so any field may be null.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Date;

public class PersonalInfo implements Serializable {

	/**
	 * Property-name strings spelled exactly like the fields below; nothing in the class checks
	 * that match, so rename the constant and the field together.
	 */
	public static final String ID = "id";
	public static final String BRAVIMEX_AGREEMENT_NUMBER = "bravimexAgreementNumber";
	public static final String DISPLAY_NAME = "displayName";
	public static final String EMAIL_ADDRESS = "emailAddress";
	public static final String PERSONAL_PAGE_PHOTO_CT = "personalPagePhotoCt";
	public static final String COUNTRY_OF_ORIGIN_CODE = "countryOfOriginCode";
	public static final String EXPIRY_DATE = "expiryDate";
	public static final String PROFILE_CODE = "profileCode";
	public static final String PROFILE_INTERNAL_NAME = "profileInternalName";
	public static final String PIN_LEVEL = "pinLevel";
	
	/**
	 * Links this record type to the interface whose COLUMNS and row mappers read and write it.
	 */
	public static final Class<PersonalInfoDAO> DAO_INTERFACE_CLASS = PersonalInfoDAO.class;

	protected Integer id;
	/**
	 * Boxed types let each field hold null for a NULL column; the row handler stores null here
	 * rather than a zero default.
	 */
	protected Long bravimexAgreementNumber;
	protected String displayName;
	protected String emailAddress;
	protected String personalPagePhotoCt;
	protected String countryOfOriginCode;
	/**
	 * A java.sql.Date, which the DAO persists as its millisecond value from getTime and rebuilds
	 * with new Date(long).
	 */
	protected Date expiryDate;
	protected String profileCode;
	protected String profileInternalName;
	protected String pinLevel;

	public PersonalInfo() {
		super();
	}

	/**
	 * Argument order follows the field order and the DAO's COLUMNS order; several neighbouring
	 * parameters are all String, so two swapped arguments still compile.
	 */
	public PersonalInfo(Integer id, Long bravimexAgreementNumber, String displayName, String emailAddress,
			String personalPagePhotoCt, String countryOfOriginCode, Date expiryDate, String profileCode,
			String profileInternalName, String pinLevel) {
		super();
		// Assigning through the setters rather than the fields means a subclass's setter override
		// also runs during construction.
		this.setId(id);
		this.setBravimexAgreementNumber(bravimexAgreementNumber);
		this.setDisplayName(displayName);
		this.setEmailAddress(emailAddress);
		this.setPersonalPagePhotoCt(personalPagePhotoCt);
		this.setCountryOfOriginCode(countryOfOriginCode);
		this.setExpiryDate(expiryDate);
		this.setProfileCode(profileCode);
		this.setProfileInternalName(profileInternalName);
		this.setPinLevel(pinLevel);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public String getPersonalPagePhotoCt() {
		return personalPagePhotoCt;
	}

	public void setPersonalPagePhotoCt(String personalPagePhotoCt) {
		this.personalPagePhotoCt = personalPagePhotoCt;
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

	public String getProfileInternalName() {
		return profileInternalName;
	}

	public void setProfileInternalName(String profileInternalName) {
		this.profileInternalName = profileInternalName;
	}

	public String getPinLevel() {
		return pinLevel;
	}

	public void setPinLevel(String pinLevel) {
		this.pinLevel = pinLevel;
	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("PersonalInfo [");
		// %s prints a null field as the text null, so nothing here throws on missing values; only
		// the last entry omits the trailing comma before the closing bracket.
		buf.append(String.format("id=%s, ", id));
		buf.append(String.format("bravimexAgreementNumber=%s, ", bravimexAgreementNumber));
		buf.append(String.format("displayName=%s, ", displayName));
		buf.append(String.format("emailAddress=%s, ", emailAddress));
		buf.append(String.format("personalPagePhotoCt=%s, ", personalPagePhotoCt));
		buf.append(String.format("countryOfOriginCode=%s, ", countryOfOriginCode));
		buf.append(String.format("expiryDate=%s, ", expiryDate));
		buf.append(String.format("profileCode=%s, ", profileCode));
		buf.append(String.format("profileInternalName=%s, ", profileInternalName));
		buf.append(String.format("pinLevel=%s", pinLevel));
		buf.append("]");
		return buf.toString();
	}

	@Override
	public int hashCode() {
		// Each field adds its own hashCode, or 0 when null, after the running value is multiplied
		// by 31. For id 7 the first step gives 31*1+7 = 38, and each of the nine later fields
		// multiplies by 31 again, with int overflow wrapping silently.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((bravimexAgreementNumber == null) ? 0 : bravimexAgreementNumber.hashCode());
		result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
		result = prime * result + ((emailAddress == null) ? 0 : emailAddress.hashCode());
		result = prime * result + ((personalPagePhotoCt == null) ? 0 : personalPagePhotoCt.hashCode());
		result = prime * result + ((countryOfOriginCode == null) ? 0 : countryOfOriginCode.hashCode());
		result = prime * result + ((expiryDate == null) ? 0 : expiryDate.hashCode());
		result = prime * result + ((profileCode == null) ? 0 : profileCode.hashCode());
		result = prime * result + ((profileInternalName == null) ? 0 : profileInternalName.hashCode());
		result = prime * result + ((pinLevel == null) ? 0 : pinLevel.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact runtime classes rather than using instanceof means a subclass instance
		// never equals a PersonalInfo, which keeps equality symmetric.
		if (getClass() != obj.getClass())
			return false;
		PersonalInfo other = (PersonalInfo) obj;
		// Every field uses the same null-safe pattern: two nulls match, a null and a non-null
		// differ, and otherwise the field's own equals decides; the first field that differs
		// returns false.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (bravimexAgreementNumber == null) {
			if (other.bravimexAgreementNumber != null)
				return false;
		} else if (!bravimexAgreementNumber.equals(other.bravimexAgreementNumber))
			return false;
		if (displayName == null) {
			if (other.displayName != null)
				return false;
		} else if (!displayName.equals(other.displayName))
			return false;
		if (emailAddress == null) {
			if (other.emailAddress != null)
				return false;
		} else if (!emailAddress.equals(other.emailAddress))
			return false;
		if (personalPagePhotoCt == null) {
			if (other.personalPagePhotoCt != null)
				return false;
		} else if (!personalPagePhotoCt.equals(other.personalPagePhotoCt))
			return false;
		if (countryOfOriginCode == null) {
			if (other.countryOfOriginCode != null)
				return false;
		} else if (!countryOfOriginCode.equals(other.countryOfOriginCode))
			return false;
		// java.sql.Date equality compares millisecond values, so two dates on the same day but at
		// different times of day are not equal.
		if (expiryDate == null) {
			if (other.expiryDate != null)
				return false;
		} else if (!expiryDate.equals(other.expiryDate))
			return false;
		if (profileCode == null) {
			if (other.profileCode != null)
				return false;
		} else if (!profileCode.equals(other.profileCode))
			return false;
		if (profileInternalName == null) {
			if (other.profileInternalName != null)
				return false;
		} else if (!profileInternalName.equals(other.profileInternalName))
			return false;
		if (pinLevel == null) {
			if (other.pinLevel != null)
				return false;
		} else if (!pinLevel.equals(other.pinLevel))
			return false;
		// Reached only when all ten fields match, which is the same set of fields hashCode uses.
		return true;
	}
}
