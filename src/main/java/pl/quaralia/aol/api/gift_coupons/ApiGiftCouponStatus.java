/*
 * Serializable holder for one entry of the gift coupon status list. Every field is null until its
 * setter runs, and nothing checks the values.
 */
package pl.quaralia.aol.api.gift_coupons;

import java.io.Serializable;

/**
 * Gift coupon status dictionary entry.
 */
public class ApiGiftCouponStatus implements Serializable {

    /**
     * Boxed, so a missing id reads as null. Comparing two ids needs equals, not ==.
     */
    protected Integer id;
    protected String code;
    protected String as400Code;
    protected String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
