/*
 * Pairs a customer id with a modified flag, as read from each list tuple. Equality and hashing use
 * the id alone, so two instances with the same id but different flags count as the same element in
 * sets and as the same key in maps.
 */
package pl.quaralia.aol.api.customers;

public class ApiCustomerInfo {
    private boolean isModified = false;
    private Integer customerId;

    public ApiCustomerInfo() {
        super();
    }

    public ApiCustomerInfo(Integer customerId, boolean isModified) {
        super();
        this.customerId = customerId;
        this.isModified = isModified;
    }

    public Integer getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean isModified) {
        this.isModified = isModified;
    }

    @Override
    public String toString() {
        return "id: " + customerId + ", modified: " + isModified;
    }

    @Override
    public boolean equals(Object o) {
        return customerId.equals(((ApiCustomerInfo)o).getCustomerId());
    }

    @Override
    public int hashCode() {
        return customerId.hashCode();
    }

}
