/*
 * Serializable pair of a country and an order count, stored as set with no checks.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;

/**
 * Number of incoming orders in one other country.
 */
public class ApiIncomingOrdersInOtherCountries implements Serializable {

    protected String country;
    /**
     * Boxed, so an unknown count is null, and unboxing it into an int then throws
     * NullPointerException.
     */
    protected Integer count;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
