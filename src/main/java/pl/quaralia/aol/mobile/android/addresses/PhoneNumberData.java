package pl.quaralia.aol.mobile.android.addresses;

import java.io.Serializable;

import com.google.common.base.Strings;

import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientRegistration;

/**
 * Phone number of a customer or of a customer registration, in three parts: country code, area
 * code and number.
 */
public class PhoneNumberData implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String countryCode;
	private String areaCode;
	private String number;

	public PhoneNumberData(Client client) {
		countryCode = client.getPhoneNumberCountryCode();
		areaCode = client.getPhoneNumberAreaCode();
		number = client.getPhoneNumberNumber();
	}

	public PhoneNumberData(ClientRegistration clientRegistration) {
		countryCode = clientRegistration.getPhoneNumberCountryCode();
		areaCode = clientRegistration.getPhoneNumberAreaCode();
		number = clientRegistration.getPhoneNumberNumber();
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Returns true if no part of the number is filled in; blank parts count as empty.
	 */
	public boolean isEmpty() {
		return isBlank(countryCode) && isBlank(areaCode) && isBlank(number);
	}

	/**
	 * Returns the number as shown to the user: its filled parts separated by spaces.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (String part : new String[] { countryCode, areaCode, number }) {
			if (!isBlank(part)) {
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(part.trim());
			}
		}
		return text.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private static boolean isBlank(String s) {
		return Strings.isNullOrEmpty(s) || s.trim().length() == 0;
	}

}
