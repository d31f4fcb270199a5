/*
 * Pairs a customer registration id with a modified flag. The equals and hashCode methods depend
 * only on the id, so the flag plays no part in set or map lookups.
 */
package pl.quaralia.aol.api.customers;

public class ApiCustomerRegistrationInfo {

    private boolean isModified = false;
    private Integer customerRegistrationId;

    public ApiCustomerRegistrationInfo() {
        super();
    }

    /**
     * The argument named customerId is stored as the registration id; the setter below does the
     * same.
     */
    public ApiCustomerRegistrationInfo(Integer customerId, boolean isModified) {
        super();
        this.customerRegistrationId = customerId;
        this.isModified = isModified;
    }

    public Integer getCustomerRegistrationId() {
        return this.customerRegistrationId;
    }

    public void setCustomerRegistrationId(Integer customerId) {
        this.customerRegistrationId = customerId;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean isModified) {
        this.isModified = isModified;
    }

    @Override
    public String toString() {
        return "id: " + customerRegistrationId + ", modified: " + isModified;
    }

    @Override
    public boolean equals(Object o) {
        return customerRegistrationId.equals(((ApiCustomerRegistrationInfo)o).getCustomerRegistrationId());
    }

    @Override
    public int hashCode() {
        return customerRegistrationId.hashCode();
    }

}
