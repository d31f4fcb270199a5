/*
 * Serializable bean with the same detail-type id and two values as ApiClientAdditionalDetailValue,
 * but with clientRegistrationId in place of clientId. Neither class extends the other, so moving
 * values between them means copying field by field.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;

/**
 * Value of one additional detail of a customer registration.
 */
public class ApiClientRegAdditionalDetailValue implements Serializable {

    protected Integer clientAdditionalDetailTypeId;
    protected Integer clientRegistrationId;
    /**
     * Free strings with no length or format check.
     */
    protected String value1;
    protected String value2;

    public Integer getClientAdditionalDetailTypeId() {
        return clientAdditionalDetailTypeId;
    }

    public void setClientAdditionalDetailTypeId(Integer clientAdditionalDetailTypeId) {
        this.clientAdditionalDetailTypeId = clientAdditionalDetailTypeId;
    }

    public Integer getClientRegistrationId() {
        return clientRegistrationId;
    }

    public void setClientRegistrationId(Integer clientRegistrationId) {
        this.clientRegistrationId = clientRegistrationId;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}
