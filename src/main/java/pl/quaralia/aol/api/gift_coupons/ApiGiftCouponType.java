/*
 * Serializable holder for one gift coupon type, with no checks on what its setters store. Each
 * field stays null until set.
 */
package pl.quaralia.aol.api.gift_coupons;

import java.io.Serializable;

/**
 * Gift coupon type dictionary entry.
 */
public class ApiGiftCouponType implements Serializable {

    protected Integer id;
    /**
     * Plain String with no format check. Nothing here stops two types from holding the same value.
     */
    protected String sku;
    protected String internalName;
    protected String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
