/*
 * Serializable value holder for one gift coupon. Each field starts as null and changes only
 * through its setter, and no method checks or converts what it stores. Getters hand back the
 * stored objects themselves, so the mutable Timestamp and java.sql.Date values are shared with
 * whoever holds them.
 */
package pl.quaralia.aol.api.gift_coupons;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Gift coupon bean filled by GiftCouponsDetailsHandler.
 */
public class ApiGiftCoupon implements Serializable {

    /**
     * Boxed Integer, so an id that was never set reads as null rather than 0.
     */
    protected Integer id;
    protected String identifier;
    protected String sku;
    /**
     * Returned as the same mutable object, so calling setTime on it through getUpdateTimestamp
     * alters this coupon as well.
     */
    protected Timestamp updateTimestamp;
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * compares scale, so 10.0 and 10.00 are not equal.
     */
    protected BigDecimal value;
    protected java.sql.Date validFrom;
    protected java.sql.Date validTo;
    protected String description;
    protected Integer giftCouponStatusId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public java.sql.Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(java.sql.Date validFrom) {
        this.validFrom = validFrom;
    }

    public java.sql.Date getValidTo() {
        return validTo;
    }

    public void setValidTo(java.sql.Date validTo) {
        this.validTo = validTo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getGiftCouponStatusId() {
        return giftCouponStatusId;
    }

    public void setGiftCouponStatusId(Integer giftCouponStatusId) {
        this.giftCouponStatusId = giftCouponStatusId;
    }
}
