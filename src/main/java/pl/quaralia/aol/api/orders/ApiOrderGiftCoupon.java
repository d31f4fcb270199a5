/*
 * Serializable holder for one coupon entry tied to a suborder by id. Values are stored as set and
 * start as null.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Gift coupon used in a suborder.
 */
public class ApiOrderGiftCoupon implements Serializable {

    /**
     * Plain Integer key with no link to a suborder object, so several coupons may carry the same
     * suborderId.
     */
    protected Integer suborderId;
    protected Integer id;
    protected String couponIdentifier;
    protected String sku;
    /**
     * BigDecimal keeps the amount exact. Because equals also compares scale, use compareTo when
     * comparing amounts.
     */
    protected BigDecimal value;

    public Integer getSuborderId() {
        return suborderId;
    }

    public void setSuborderId(Integer suborderId) {
        this.suborderId = suborderId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCouponIdentifier() {
        return couponIdentifier;
    }

    public void setCouponIdentifier(String couponIdentifier) {
        this.couponIdentifier = couponIdentifier;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
