/*
 * Serializable bean for one business partner: id, name, agreement number, country code, phone,
 * e-mail, notes and two timestamps. Every one of its nine fields has a plain getter and setter and
 * there is no other logic, so it holds whatever the caller sets, including null.
 */
package pl.quaralia.aol.api.business_partners;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Business partner bean, read from businessPartners.details and sent by businessPartners.create/update.
 */
public class ApiBusinessPartner implements Serializable {

    protected Integer id;
    protected String name;
    /**
     * Held as a Long, wider than the Integer used for id. DistributorInformationPageHandler takes
     * the same Long type for its agreement-number lookup.
     */
    protected Long bravimexAgreementNumber;
    protected String countryCode;
    protected Timestamp creationDate;
    protected Timestamp updateTimestamp;
    protected String phoneNumber;
    protected String email;
    protected String notes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Timestamp getCreationDate() {
        return creationDate;
    }

    /**
     * Stores the given Timestamp reference itself, so later changes the caller makes to that
     * object, for example through setTime, show up in this bean.
     */
    public void setCreationDate(Timestamp creationDate) {
        this.creationDate = creationDate;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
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
}
