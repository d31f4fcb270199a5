/*
 * Serializable value object for one land entry, carrying the fields that AddressLandsHandler fills
 * from the common.addressLands response plus a postalCodeToSend value that only the all-fields
 * constructor or its setter sets. Two instances count as equal only when they are of the same
 * runtime class and all nine fields match, with null matching only null. hashCode combines those
 * same nine fields, so equal objects always hash alike.
 */
package pl.quaralia.aol.api.common;

import java.io.Serializable;

/**
 * Additional features: <br>
 * <ul>
 * <li>implements the Serializable interface
 * <li>{@link #equals(Object)} and {@link #hashCode()} implementations
 * <li>{@link #toString()} implementation
 * </ul>
 * 
 */
public class ApiLand implements Serializable {

	/**
	 * Public JSON key names for the nine properties; POSTAL_CODE_TO_SEND has a field here but is
	 * not read by AddressLandsHandler.
	 */
	public static final String AS400_CODE = "as400Code";
	public static final String AVAILABLE_FOR_CLIENT_ADDRESS = "availableForClientAddress";
	public static final String AVAILABLE_FOR_IBO_ADDRESS = "availableForIboAddress";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String POSTAL_CODES_ENABLED = "postalCodesEnabled";
	public static final String POSTAL_CODE_MAX_LENGTH = "postalCodeMaxLength";
	public static final String POSTAL_CODE_TO_SEND = "postalCodeToSend";
	public static final String POSTAL_CODE_VALIDATION_PATTERN = "postalCodeValidationPattern";

	/**
	 * Fields are protected, so subclasses can read and write them without going through the
	 * setters.
	 */
	protected String as400Code;
	protected Boolean availableForClientAddress;
	protected Boolean availableForIboAddress;
	protected Integer id;
	protected String name;
	protected Integer postalCodeMaxLength;
	/**
	 * Not filled from the addressLands response; it stays null unless set by the full constructor
	 * or setPostalCodeToSend.
	 */
	protected String postalCodeToSend;
	protected String postalCodeValidationPattern;
	protected Boolean postalCodesEnabled;

	public ApiLand() {
	}

	/**
	 * The parameter order differs from the field declaration order, with id first and
	 * postalCodeToSend last, so positional calls must follow this signature. Each value goes
	 * through its setter rather than a direct assignment.
	 */
	public ApiLand(Integer id, String as400Code, String name, Boolean availableForIboAddress,
			Boolean availableForClientAddress, Boolean postalCodesEnabled, String postalCodeValidationPattern,
			Integer postalCodeMaxLength, String postalCodeToSend) {
		setId(id);
		setAs400Code(as400Code);
		setName(name);
		setAvailableForIboAddress(availableForIboAddress);
		setAvailableForClientAddress(availableForClientAddress);
		setPostalCodesEnabled(postalCodesEnabled);
		setPostalCodeValidationPattern(postalCodeValidationPattern);
		setPostalCodeMaxLength(postalCodeMaxLength);
		setPostalCodeToSend(postalCodeToSend);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getAvailableForIboAddress() {
		return availableForIboAddress;
	}

	public void setAvailableForIboAddress(Boolean availableForIboAddress) {
		this.availableForIboAddress = availableForIboAddress;
	}

	public Boolean getAvailableForClientAddress() {
		return availableForClientAddress;
	}

	public void setAvailableForClientAddress(Boolean availableForClientAddress) {
		this.availableForClientAddress = availableForClientAddress;
	}

	public Boolean getPostalCodesEnabled() {
		return postalCodesEnabled;
	}

	public void setPostalCodesEnabled(Boolean postalCodesEnabled) {
		this.postalCodesEnabled = postalCodesEnabled;
	}

	public String getPostalCodeValidationPattern() {
		return postalCodeValidationPattern;
	}

	public void setPostalCodeValidationPattern(String postalCodeValidationPattern) {
		this.postalCodeValidationPattern = postalCodeValidationPattern;
	}

	public Integer getPostalCodeMaxLength() {
		return postalCodeMaxLength;
	}

	public void setPostalCodeMaxLength(Integer postalCodeMaxLength) {
		this.postalCodeMaxLength = postalCodeMaxLength;
	}

	public String getPostalCodeToSend() {
		return postalCodeToSend;
	}

	public void setPostalCodeToSend(String postalCodeToSend) {
		this.postalCodeToSend = postalCodeToSend;
	}

	@Override
	public String toString() {
		// Unset fields print as "null" through %s, and the prefix reads "Land" rather than the
		// class name.
		return "Land [" + String.format("id=%s, ", id) + String.format("as400Code=%s, ", as400Code)
				+ String.format("name=%s, ", name)
				+ String.format("availableForIboAddress=%s, ", availableForIboAddress)
				+ String.format("availableForClientAddress=%s, ", availableForClientAddress)
				+ String.format("postalCodesEnabled=%s, ", postalCodesEnabled)
				+ String.format("postalCodeValidationPattern=%s, ", postalCodeValidationPattern)
				+ String.format("postalCodeMaxLength=%s, ", postalCodeMaxLength)
				+ String.format("postalCodeToSend=%s", postalCodeToSend) + "]";
	}

	@Override
	public int hashCode() {
		// Starts at 1 and folds each field in as result = 31 * result + fieldHash, with null
		// contributing 0, in the same field order as equals. With all nine fields null the result
		// is 31^9, which wraps in int arithmetic to -196513505.
		final int prime = 31;
		int result = 1;
		result = prime * result + (id == null ? 0 : id.hashCode());
		result = prime * result + (as400Code == null ? 0 : as400Code.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (availableForIboAddress == null ? 0 : availableForIboAddress.hashCode());
		result = prime * result + (availableForClientAddress == null ? 0 : availableForClientAddress.hashCode());
		result = prime * result + (postalCodesEnabled == null ? 0 : postalCodesEnabled.hashCode());
		result = prime * result + (postalCodeValidationPattern == null ? 0 : postalCodeValidationPattern.hashCode());
		result = prime * result + (postalCodeMaxLength == null ? 0 : postalCodeMaxLength.hashCode());
		// The ternary is written the other way round from the lines above, but it gives the same
		// result: 0 for null, otherwise the string's hash.
		result = prime * result + (postalCodeToSend != null ? postalCodeToSend.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes means a subclass instance never equals a plain ApiLand, even
		// when every field matches.
		if (getClass() != obj.getClass())
			return false;
		ApiLand other = (ApiLand) obj;
		// Each field uses the same null-safe pattern: both null counts as a match, one null does
		// not, and otherwise equals decides. The first mismatch returns false at once.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (as400Code == null) {
			if (other.as400Code != null)
				return false;
		} else if (!as400Code.equals(other.as400Code))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (availableForIboAddress == null) {
			if (other.availableForIboAddress != null)
				return false;
		} else if (!availableForIboAddress.equals(other.availableForIboAddress))
			return false;
		if (availableForClientAddress == null) {
			if (other.availableForClientAddress != null)
				return false;
		} else if (!availableForClientAddress.equals(other.availableForClientAddress))
			return false;
		if (postalCodesEnabled == null) {
			if (other.postalCodesEnabled != null)
				return false;
		} else if (!postalCodesEnabled.equals(other.postalCodesEnabled))
			return false;
		if (postalCodeValidationPattern == null) {
			if (other.postalCodeValidationPattern != null)
				return false;
		} else if (!postalCodeValidationPattern.equals(other.postalCodeValidationPattern))
			return false;
		if (postalCodeMaxLength == null) {
			if (other.postalCodeMaxLength != null)
				return false;
		} else if (!postalCodeMaxLength.equals(other.postalCodeMaxLength))
			return false;
		if (postalCodeToSend == null) {
			if (other.postalCodeToSend != null)
				return false;
		} else if (!postalCodeToSend.equals(other.postalCodeToSend))
			return false;
		// Reached only when all nine fields matched, the same set that hashCode combines.
		return true;
	}
}
