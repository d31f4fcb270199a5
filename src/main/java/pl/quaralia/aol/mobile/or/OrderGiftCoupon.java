/*
 * Records a coupon applied to a suborder through an id, a suborderId, the couponIdentifier, an sku
 * and a value. It copies the identifier, sku and value as plain fields rather than holding a
 * GiftCoupon, so later changes to a GiftCoupon object do not reach this one.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Obiekt reprezentujący rekord z tabeli 'ORDER_GIFT_COUPON'
 */
public class OrderGiftCoupon implements Serializable {

	protected Integer id;
	protected Integer suborderId;
	protected String couponIdentifier;
	protected String sku;
	/**
	 * Sum such values with add and compare them with compareTo, since equals treats 5.0 and 5.00
	 * as different.
	 */
	protected BigDecimal value;

	public OrderGiftCoupon() {
	}

	public OrderGiftCoupon(Integer id, Integer suborderId, String couponIdentifier, String sku, BigDecimal value) {
		setId(id);
		setSuborderId(suborderId);
		setCouponIdentifier(couponIdentifier);
		setSku(sku);
		setValue(value);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSuborderId() {
		return suborderId;
	}

	public void setSuborderId(Integer suborderId) {
		this.suborderId = suborderId;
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
