/*
 * Serializable bean with three strings and no logic.
 * DistributorInformationPageHandler.handleResponse creates a new one for each reply and sets all
 * three fields.
 */
package pl.quaralia.aol.api.common;

import java.io.Serializable;

/**
 * Contact data of a distributor, filled by DistributorInformationPageHandler.
 */
public class ApiDistributorInformationPage implements Serializable {

    protected String name;
    /**
     * The handler reads this field and email with getOptString, while name is read with getString.
     */
    protected String phoneNumber;
    protected String email;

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
}
