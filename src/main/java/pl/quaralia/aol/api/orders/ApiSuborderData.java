/*
 * Groups one suborder with its gift coupons and item lines in a single mutable holder. Both lists
 * are stored and returned by reference without copying, so changes a caller makes to them show up
 * here, and any part never set reads as null.
 */
package pl.quaralia.aol.api.orders;

import java.util.List;

public class ApiSuborderData {

    private ApiSuborder suborder;
    private List<ApiOrderGiftCoupon> orderGiftCoupons;
    private List<ApiOrderItem> items;

    public ApiSuborder getSuborder() {
        return suborder;
    }

    public void setSuborder(ApiSuborder suborder) {
        this.suborder = suborder;
    }

    public List<ApiOrderGiftCoupon> getOrderGiftCoupons() {
        return orderGiftCoupons;
    }

    public void setOrderGiftCoupons(List<ApiOrderGiftCoupon> orderGiftCoupons) {
        this.orderGiftCoupons = orderGiftCoupons;
    }

    public List<ApiOrderItem> getItems() {
        return items;
    }

    public void setItems(List<ApiOrderItem> items) {
        this.items = items;
    }
}
