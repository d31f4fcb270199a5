/*
 * Serializable holder for the result of a sponsor check. The class does not enforce the status
 * rule described on it, so any field can be set whatever the status is.
 */
package pl.quaralia.aol.api.sponsoring;

import java.io.Serializable;

/**
 * Result of a sponsor verification. Only status is set unless it is "ok".
 */
public class ApiVerifiedSponsorInfo implements Serializable {

    /**
     * Read this field first: the other four may be null, and the class gives no other signal that
     * the check failed.
     */
    protected String status;
    protected String displayName;
    protected String lastName;
    /**
     * A Long rather than an Integer, and null when not filled.
     */
    protected Long number;
    protected String countryCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
