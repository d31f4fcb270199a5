/*
 * Holds one client order as a mutable bean of nullable wrapper fields, which ClientOrderDAO's row
 * handler fills from a cursor and its row provider turns back into ContentValues. The string
 * constants name the bean's properties, while the matching column names live in the DAO.
 * DAO_INTERFACE_CLASS here and POJO_CLASS in ClientOrderDAO tie the two types to each other.
 * Equality and hashing cover every field, so changing any value, updateTimestamp included, changes
 * both results.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class ClientOrder implements Serializable {
	
	/**
	 * Property-name constants, each equal to the name of the field it refers to; ClientOrderDAO
	 * keeps the matching upper-case column names in the same order.
	 */
	public static final String ID = "id";
	public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
	public static final String CLIENT_ORDER_TYPE_ID = "clientOrderTypeId";
	public static final String CLIENT_ID = "clientId";
	public static final String ORDER_DATE = "orderDate";
	public static final String NOTES = "notes";
	public static final String PHONE = "phone";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	public static final String SUM_MAIN_PRICE = "sumMainPrice";
	public static final String SUM_PV = "sumPv";
	public static final String SUM_BV = "sumBv";
	public static final String TO_ARCHIVE = "toArchive";
	
	/**
	 * Links the bean to its DAO interface, mirroring ClientOrderDAO.POJO_CLASS.
	 */
	public static final Class<ClientOrderDAO> DAO_INTERFACE_CLASS = ClientOrderDAO.class;
	
	/**
	 * All fields are wrapper types, so a SQL NULL can be held as null instead of a default such as
	 * 0 or false.
	 */
	protected Integer id;
	protected Integer clientUplineOrderStatusId;
	protected Integer clientOrderTypeId;
	protected Integer clientId;
	protected Timestamp orderDate;
	protected String notes;
	protected String phone;
	protected Timestamp updateTimestamp;
	/**
	 * The three sums are BigDecimal, which the DAO stores as text and parses back with their scale
	 * intact, so 12.50 comes back as 12.50 and not 12.5.
	 */
	protected BigDecimal sumMainPrice;
	protected BigDecimal sumPv;
	protected BigDecimal sumBv;
	protected Boolean toArchive;
	
	/**
	 * Leaves every field null; the row handler builds objects this way and then sets each field in
	 * turn.
	 */
	public ClientOrder() {
	}
	
	/**
	 * Assigns through the public setters rather than the fields, so a subclass that overrides a
	 * setter sees these calls during construction.
	 */
	public ClientOrder(Integer id, Integer clientUplineOrderStatusId, Integer clientOrderTypeId,
			Integer clientId, Timestamp orderDate, String notes, String phone,
			Timestamp updateTimestamp, BigDecimal sumMainPrice, BigDecimal sumPv, 
			BigDecimal sumBv, Boolean toArchive) {
		this.setId(id);
		this.setClientUplineOrderStatusId(clientUplineOrderStatusId);
		this.setClientOrderTypeId(clientOrderTypeId);
		this.setClientId(clientId);
		this.setOrderDate(orderDate);
		this.setNotes(notes);
		this.setPhone(phone);
		this.setUpdateTimestamp(updateTimestamp);
		this.setSumMainPrice(sumMainPrice);
		this.setSumPv(sumPv);
		this.setSumBv(sumBv);
		this.setToArchive(toArchive);
	}
	
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getClientUplineOrderStatusId() {
		return clientUplineOrderStatusId;
	}
	
	public void setClientUplineOrderStatusId(Integer clientUplineOrderStatusId) {
		this.clientUplineOrderStatusId = clientUplineOrderStatusId;
	}
	
	public Integer getClientOrderTypeId() {
		return clientOrderTypeId;
	}
	
	public void setClientOrderTypeId(Integer clientOrderTypeId) {
		this.clientOrderTypeId = clientOrderTypeId;
	}
	
	public Integer getClientId() {
		return clientId;
	}
	
	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}
	
	public Timestamp getOrderDate() {
		return orderDate;
	}
	
	public void setOrderDate(Timestamp orderDate) {
		this.orderDate = orderDate;
	}
	
	public String getNotes() {
		return notes;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	
	public BigDecimal getSumMainPrice() {
		return sumMainPrice;
	}
	
	public void setSumMainPrice(BigDecimal sumMainPrice) {
		this.sumMainPrice = sumMainPrice;
	}
	
	public BigDecimal getSumPv() {
		return sumPv;
	}
	
	public void setSumPv(BigDecimal sumPv) {
		this.sumPv = sumPv;
	}
	
	public BigDecimal getSumBv() {
		return sumBv;
	}
	
	public void setSumBv(BigDecimal sumBv) {
		this.sumBv = sumBv;
	}
	
	public Boolean getToArchive() {
		return toArchive;
	}
	
	public void setToArchive(Boolean toArchive) {
		this.toArchive = toArchive;
	}
	
	@Override
	public String toString() {
		// Formats each field with %s, which prints a null field as the text null, for example
		// id=null.
		return "ClientOrder [" + String.format("id=%s, ", id)
				+ String.format("clientUplineOrderStatusId=%s, ", clientUplineOrderStatusId)
				+ String.format("clientOrderTypeId=%s, ", clientOrderTypeId)
				+ String.format("clientId=%s, ", clientId)
				+ String.format("orderDate=%s, ", orderDate)
				+ String.format("notes=%s, ", notes)
				+ String.format("phone=%s, ", phone)
				+ String.format("updateTimestamp=%s, ", updateTimestamp)
				+ String.format("sumMainPrice=%s, ", sumMainPrice)
				+ String.format("sumPv=%s, ", sumPv)
				+ String.format("sumBv=%s, ", sumBv)
				+ String.format("toArchive=%s", toArchive) + "]";
	}
	
	@Override
	public int hashCode() {
		// Combines all twelve fields in declaration order with the 31-multiplier scheme, a null
		// field adding 0; with only id set to 5, the first step gives 31 * 1 + 5 = 36, and each
		// later null field just multiplies the running value by 31, letting int overflow wrap
		// around.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((clientUplineOrderStatusId == null) ? 0 : clientUplineOrderStatusId.hashCode());
		result = prime * result + ((clientOrderTypeId == null) ? 0 : clientOrderTypeId.hashCode());
		result = prime * result + ((clientId == null) ? 0 : clientId.hashCode());
		result = prime * result + ((orderDate == null) ? 0 : orderDate.hashCode());
		result = prime * result + ((notes == null) ? 0 : notes.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		result = prime * result + ((sumMainPrice == null) ? 0 : sumMainPrice.hashCode());
		result = prime * result + ((sumPv == null) ? 0 : sumPv.hashCode());
		result = prime * result + ((sumBv == null) ? 0 : sumBv.hashCode());
		result = prime * result + ((toArchive == null) ? 0 : toArchive.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Compares the same twelve fields that hashCode uses, so two equal objects always get
		// equal hash codes.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so a subclass instance never equals a plain ClientOrder,
		// even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		ClientOrder other = (ClientOrder)obj;
		// Each field passes when both sides are null or when equals holds on the non-null side;
		// the first mismatch returns false at once.
		if (id == null) {
			if (other.id != null)
				return false;
		}
		else if (!id.equals(other.id))
			return false;
		if (clientUplineOrderStatusId == null) {
			if (other.clientUplineOrderStatusId != null)
				return false;
		}
		else if (!clientUplineOrderStatusId.equals(other.clientUplineOrderStatusId))
			return false;
		if (clientOrderTypeId == null) {
			if (other.clientOrderTypeId != null)
				return false;
		}
		else if (!clientOrderTypeId.equals(other.clientOrderTypeId))
			return false;
		if (clientId == null) {
			if (other.clientId != null)
				return false;
		}
		else if (!clientId.equals(other.clientId))
			return false;
		if (orderDate == null) {
			if (other.orderDate != null)
				return false;
		}
		else if (!orderDate.equals(other.orderDate))
			return false;
		if (notes == null) {
			if (other.notes != null)
				return false;
		}
		else if (!notes.equals(other.notes))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		}
		else if (!phone.equals(other.phone))
			return false;
		// Timestamp.equals also compares the nanosecond part, so two timestamps in the same
		// millisecond can still differ.
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		}
		else if (!updateTimestamp.equals(other.updateTimestamp))
			return false;
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 make two orders unequal even
		// though the amounts are numerically the same.
		if (sumMainPrice == null) {
			if (other.sumMainPrice != null)
				return false;
		}
		else if (!sumMainPrice.equals(other.sumMainPrice))
			return false;
		if (sumPv == null) {
			if (other.sumPv != null)
				return false;
		}
		else if (!sumPv.equals(other.sumPv))
			return false;
		if (sumBv == null) {
			if (other.sumBv != null)
				return false;
		}
		else if (!sumBv.equals(other.sumBv))
			return false;
		if (toArchive == null) {
			if (other.toArchive != null)
				return false;
		}
		else if (!toArchive.equals(other.toArchive))
			return false;
		return true;
	}
	
}
