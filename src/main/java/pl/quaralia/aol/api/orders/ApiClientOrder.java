/*
 * Serializable carrier for one client order. Each field has a public key constant spelled like the
 * field, such as SUM_PV for sumPv, plus a plain getter and setter. Nothing here parses, validates
 * or computes: the sums are stored as given and are not derived from any items.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class ApiClientOrder implements Serializable {

	/**
	 * Key names for the order's fields; each string equals the name of the matching field.
	 */
	public static final String CLIENT_ID = "clientId";
	public static final String CLIENT_ORDER_TYPE_ID = "clientOrderTypeId";
	public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
	public static final String ID = "id";
	public static final String NOTES = "notes";
	public static final String ORDER_DATE = "orderDate";
	public static final String PHONE = "phone";
	public static final String SUM_BV = "sumBv";
	public static final String SUM_MAIN_PRICE = "sumMainPrice";
	public static final String SUM_PV = "sumPv";
	public static final String TO_ARCHIVE = "toArchive";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	/**
	 * Boxed and BigDecimal types let any field be null when unset, and protected access lets
	 * subclasses and this package set them directly.
	 */
	protected Integer clientId;
	protected Integer clientOrderTypeId;
	protected Integer clientUplineOrderStatusId;
	protected Integer id;
	protected String notes;
	protected Timestamp orderDate;
	protected String phone;
	protected BigDecimal sumBv;
	protected BigDecimal sumMainPrice;
	protected BigDecimal sumPv;
	/**
	 * A Boolean object, so null is a third state beside true and false.
	 */
	protected Boolean toArchive;
	protected Timestamp updateTimestamp;


	public Integer getId() {
		return id;
	}

	public void setId( Integer id ) {
		this.id = id;
	}

	public Integer getClientUplineOrderStatusId() {
		return clientUplineOrderStatusId;
	}

	public void setClientUplineOrderStatusId( Integer clientUplineOrderStatusId ) {
		this.clientUplineOrderStatusId = clientUplineOrderStatusId;
	}

	public Integer getClientOrderTypeId() {
		return clientOrderTypeId;
	}

	public void setClientOrderTypeId( Integer clientOrderTypeId ) {
		this.clientOrderTypeId = clientOrderTypeId;
	}

	public Integer getClientId() {
		return clientId;
	}

	public void setClientId( Integer clientId ) {
		this.clientId = clientId;
	}

	/**
	 * Returns the stored Timestamp itself; Timestamp is mutable, so changing the returned value
	 * changes this order too.
	 */
	public Timestamp getOrderDate() {
		return orderDate;
	}

	public void setOrderDate( Timestamp orderDate ) {
		this.orderDate = orderDate;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes( String notes ) {
		this.notes = notes;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone( String phone ) {
		this.phone = phone;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp( Timestamp updateTimestamp ) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * BigDecimal keeps exact decimal amounts. Compare them with compareTo, because equals also
	 * checks scale, so 1.0 and 1.00 are not equal.
	 */
	public BigDecimal getSumMainPrice() {
		return sumMainPrice;
	}

	public void setSumMainPrice( BigDecimal sumMainPrice ) {
		this.sumMainPrice = sumMainPrice;
	}

	public BigDecimal getSumPv() {
		return sumPv;
	}

	public void setSumPv( BigDecimal sumPv ) {
		this.sumPv = sumPv;
	}

	public BigDecimal getSumBv() {
		return sumBv;
	}

	public void setSumBv( BigDecimal sumBv ) {
		this.sumBv = sumBv;
	}

	public Boolean getToArchive() {
		return toArchive;
	}

	public void setToArchive( Boolean toArchive ) {
		this.toArchive = toArchive;
	}

}
