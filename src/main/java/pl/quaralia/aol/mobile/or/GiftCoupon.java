/*
 * Represents a single gift coupon: its id, a status held only as giftCouponStatusId, an
 * identifier, an sku, a monetary value, a validity window, a description and an update timestamp.
 * The status is an integer, not a GiftCouponStatus object, so resolving it needs a separate
 * lookup. Nothing checks that validFrom precedes validTo or that value is positive.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'GIFT_COUPON'
 */
public class GiftCoupon implements Serializable {

	protected Integer id;
	protected Integer giftCouponStatusId;
	protected String identifier;
	protected String sku;
	/**
	 * BigDecimal keeps the exact decimal amount. Compare values with compareTo, because equals
	 * also compares scale, so 10.0 and 10.00 are not equal.
	 */
	protected BigDecimal value;
	/**
	 * validFrom and validTo are date-only values. Whether the end date itself still counts as
	 * valid is decided by whoever reads them.
	 */
	protected Date validFrom;
	protected Date validTo;
	protected String description;
	protected Timestamp updateTimestamp;

	public GiftCoupon() {
	}

	public GiftCoupon(Integer id, Integer giftCouponStatusId, String identifier, String sku, BigDecimal value, Date validFrom, Date validTo, String description, Timestamp updateTimestamp) {
		setId(id);
		setGiftCouponStatusId(giftCouponStatusId);
		setIdentifier(identifier);
		setSku(sku);
		setValue(value);
		setValidFrom(validFrom);
		setValidTo(validTo);
		setDescription(description);
		setUpdateTimestamp(updateTimestamp);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getGiftCouponStatusId() {
		return giftCouponStatusId;
	}

	public void setGiftCouponStatusId(Integer giftCouponStatusId) {
		this.giftCouponStatusId = giftCouponStatusId;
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

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

}
