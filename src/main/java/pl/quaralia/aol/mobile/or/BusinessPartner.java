/*
 * Holds one business partner row as plain serializable fields: an agreement number, a country
 * code, name, phone, email, notes and creation and update timestamps. It overrides neither equals
 * nor hashCode, so unlike BusinessCalendar two instances with the same id are equal only if they
 * are the same object. The full constructor passes each value through its setter in field order.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'BUSINESS_PARTNER'
 */
public class BusinessPartner implements Serializable {

	protected Integer id;
	/**
	 * Long rather than Integer, the same type SyncManager's distributor-page and cart calls take
	 * as agreementNumber.
	 */
	protected Long bravimexAgreementNumber;
	protected String countryCode;
	/**
	 * The only name field; SyncManager's create and update calls for partners take the last name
	 * separately.
	 */
	protected String name;
	protected String phoneNumber;
	protected String email;
	protected String notes;
	/**
	 * creationDate and updateTimestamp are separate fields; setting one leaves the other as it
	 * was.
	 */
	protected Timestamp creationDate;
	protected Timestamp updateTimestamp;

	public BusinessPartner() {
	}

	public BusinessPartner(Integer id, Long bravimexAgreementNumber, String countryCode, String name, String phoneNumber, String email, String notes, Timestamp creationDate, Timestamp updateTimestamp) {
		setId(id);
		setBravimexAgreementNumber(bravimexAgreementNumber);
		setCountryCode(countryCode);
		setName(name);
		setPhoneNumber(phoneNumber);
		setEmail(email);
		setNotes(notes);
		setCreationDate(creationDate);
		setUpdateTimestamp(updateTimestamp);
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

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Timestamp creationDate) {
		this.creationDate = creationDate;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

}
