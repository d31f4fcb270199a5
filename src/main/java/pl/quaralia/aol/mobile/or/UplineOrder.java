/*
 * Carries one upline order as a plain serializable bean: type and status ids, order and update
 * timestamps, phone and notes, sender and recipient numbers with display names, eight BigDecimal
 * sums split into a sender side and a recipient side, and an archive flag. Every field is a
 * nullable wrapper with a getter and setter, and the full constructor simply routes each argument
 * through its setter. Equality, hashing and the string form all walk the same twenty fields in
 * declaration order, so two instances count as equal only when every field matches.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Every field type used here (Integer, Long, String, Timestamp, BigDecimal, Boolean) is itself
 * serializable, so an instance serializes whole; adding a field of a non-serializable type would
 * make serialization fail at run time.
 */
public class UplineOrder implements Serializable {
	/**
	 * Each of these twenty constants spells the exact name of one field below, so renaming a field
	 * means changing its constant too, or lookups by name will silently miss.
	 */
	public static final String ID = "id";
	public static final String UPLINE_ORDER_TYPE_ID = "uplineOrderTypeId";
	public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
	public static final String ORDER_DATE = "orderDate";
	public static final String PHONE = "phone";
	public static final String NOTES = "notes";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	public static final String ORDER_SENDER_NUMBER = "orderSenderNumber";
	public static final String ORDER_SENDER_DISPLAY_NAME = "orderSenderDisplayName";
	public static final String ORDER_RECIPIENT_NUMBER = "orderRecipientNumber";
	public static final String ORDER_RECIPIENT_DISPLAY_NAME = "orderRecipientDisplayName";
	public static final String SUM_SEN_PRICE_DISTRIB_EXCL_VAT = "sumSenPriceDistribExclVat";
	public static final String SUM_SEN_PRICE_DISTRIB_INCL_VAT = "sumSenPriceDistribInclVat";
	public static final String SUM_SEN_PV = "sumSenPv";
	public static final String SUM_SEN_BV = "sumSenBv";
	public static final String SUM_REC_PRICE_DISTRIB_EXCL_VAT = "sumRecPriceDistribExclVat";
	public static final String SUM_REC_PRICE_DISTRIB_INCL_VAT = "sumRecPriceDistribInclVat";
	public static final String SUM_REC_PV = "sumRecPv";
	public static final String SUM_REC_BV = "sumRecBv";
	public static final String TO_ARCHIVE = "toArchive";
	/**
	 * Holds the class object of the matching DAO interface as a constant, so it is reachable from
	 * the entity type without an instance.
	 */
	public static final Class<UplineOrderDAO> DAO_INTERFACE_CLASS = UplineOrderDAO.class;

	/**
	 * Fields are protected and boxed: null means "not set", and subclasses can assign them
	 * directly, skipping the setters.
	 */
	protected Integer id;
	protected Integer uplineOrderTypeId;
	protected Integer clientUplineOrderStatusId;
	protected Timestamp orderDate;
	protected String phone;
	protected String notes;
	protected Timestamp updateTimestamp;
	/**
	 * Sender and recipient numbers are Long, while the three ids above are Integer, so the two
	 * groups are not interchangeable when copying values between them.
	 */
	protected Long orderSenderNumber;
	protected String orderSenderDisplayName;
	protected Long orderRecipientNumber;
	protected String orderRecipientDisplayName;
	/**
	 * The eight sums come as four sender (Sen) and four recipient (Rec) values of the same kinds;
	 * nothing here keeps the incl-VAT and excl-VAT figures consistent with each other.
	 */
	protected BigDecimal sumSenPriceDistribExclVat;
	protected BigDecimal sumSenPriceDistribInclVat;
	protected BigDecimal sumSenPv;
	protected BigDecimal sumSenBv;
	protected BigDecimal sumRecPriceDistribExclVat;
	protected BigDecimal sumRecPriceDistribInclVat;
	protected BigDecimal sumRecPv;
	protected BigDecimal sumRecBv;
	/**
	 * Three-state flag: null, true or false. Unboxing a null value into a primitive boolean throws
	 * NullPointerException.
	 */
	protected Boolean toArchive;

	/**
	 * Leaves every field null so an instance can be filled in step by step through the setters.
	 */
	public UplineOrder() {
	}

	/**
	 * Arguments follow field declaration order exactly; several neighbours share a type (two
	 * Longs, eight BigDecimals), so swapped arguments compile without error. No value is checked,
	 * and nulls are accepted.
	 */
	public UplineOrder(Integer id, Integer uplineOrderTypeId, Integer clientUplineOrderStatusId, Timestamp orderDate, String phone, String notes, Timestamp updateTimestamp, Long orderSenderNumber,
			String orderSenderDisplayName, Long orderRecipientNumber, String orderRecipientDisplayName, BigDecimal sumSenPriceDistribExclVat, BigDecimal sumSenPriceDistribInclVat, BigDecimal sumSenPv, BigDecimal sumSenBv,
			BigDecimal sumRecPriceDistribExclVat, BigDecimal sumRecPriceDistribInclVat, BigDecimal sumRecPv, BigDecimal sumRecBv, Boolean toArchive) {
		// Goes through the setters rather than the fields, so a subclass overriding a setter also
		// intercepts constructor values, and that override runs before the subclass's own field
		// initialisers.
		setId(id);
		setUplineOrderTypeId(uplineOrderTypeId);
		setClientUplineOrderStatusId(clientUplineOrderStatusId);
		setOrderDate(orderDate);
		setPhone(phone);
		setNotes(notes);
		setUpdateTimestamp(updateTimestamp);
		setOrderSenderNumber(orderSenderNumber);
		setOrderSenderDisplayName(orderSenderDisplayName);
		setOrderRecipientNumber(orderRecipientNumber);
		setOrderRecipientDisplayName(orderRecipientDisplayName);
		setSumSenPriceDistribExclVat(sumSenPriceDistribExclVat);
		setSumSenPriceDistribInclVat(sumSenPriceDistribInclVat);
		setSumSenPv(sumSenPv);
		setSumSenBv(sumSenBv);
		setSumRecPriceDistribExclVat(sumRecPriceDistribExclVat);
		setSumRecPriceDistribInclVat(sumRecPriceDistribInclVat);
		setSumRecPv(sumRecPv);
		setSumRecBv(sumRecBv);
		setToArchive(toArchive);
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Like every setter here, stores the value as given with no check or conversion.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUplineOrderTypeId() {
		return uplineOrderTypeId;
	}

	public void setUplineOrderTypeId(Integer uplineOrderTypeId) {
		this.uplineOrderTypeId = uplineOrderTypeId;
	}

	public Integer getClientUplineOrderStatusId() {
		return clientUplineOrderStatusId;
	}

	public void setClientUplineOrderStatusId(Integer clientUplineOrderStatusId) {
		this.clientUplineOrderStatusId = clientUplineOrderStatusId;
	}

	public Timestamp getOrderDate() {
		return orderDate;
	}

	/**
	 * The Timestamp is stored by reference and Timestamp is mutable, so a caller who later changes
	 * the passed object also changes this order's date and its hash code.
	 */
	public void setOrderDate(Timestamp orderDate) {
		this.orderDate = orderDate;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public Long getOrderSenderNumber() {
		return orderSenderNumber;
	}

	public void setOrderSenderNumber(Long orderSenderNumber) {
		this.orderSenderNumber = orderSenderNumber;
	}

	public String getOrderSenderDisplayName() {
		return orderSenderDisplayName;
	}

	public void setOrderSenderDisplayName(String orderSenderDisplayName) {
		this.orderSenderDisplayName = orderSenderDisplayName;
	}

	public Long getOrderRecipientNumber() {
		return orderRecipientNumber;
	}

	public void setOrderRecipientNumber(Long orderRecipientNumber) {
		this.orderRecipientNumber = orderRecipientNumber;
	}

	public String getOrderRecipientDisplayName() {
		return orderRecipientDisplayName;
	}

	public void setOrderRecipientDisplayName(String orderRecipientDisplayName) {
		this.orderRecipientDisplayName = orderRecipientDisplayName;
	}

	public BigDecimal getSumSenPriceDistribExclVat() {
		return sumSenPriceDistribExclVat;
	}

	public void setSumSenPriceDistribExclVat(BigDecimal sumSenPriceDistribExclVat) {
		this.sumSenPriceDistribExclVat = sumSenPriceDistribExclVat;
	}

	public BigDecimal getSumSenPriceDistribInclVat() {
		return sumSenPriceDistribInclVat;
	}

	public void setSumSenPriceDistribInclVat(BigDecimal sumSenPriceDistribInclVat) {
		this.sumSenPriceDistribInclVat = sumSenPriceDistribInclVat;
	}

	public BigDecimal getSumSenPv() {
		return sumSenPv;
	}

	public void setSumSenPv(BigDecimal sumSenPv) {
		this.sumSenPv = sumSenPv;
	}

	public BigDecimal getSumSenBv() {
		return sumSenBv;
	}

	public void setSumSenBv(BigDecimal sumSenBv) {
		this.sumSenBv = sumSenBv;
	}

	public BigDecimal getSumRecPriceDistribExclVat() {
		return sumRecPriceDistribExclVat;
	}

	public void setSumRecPriceDistribExclVat(BigDecimal sumRecPriceDistribExclVat) {
		this.sumRecPriceDistribExclVat = sumRecPriceDistribExclVat;
	}

	public BigDecimal getSumRecPriceDistribInclVat() {
		return sumRecPriceDistribInclVat;
	}

	public void setSumRecPriceDistribInclVat(BigDecimal sumRecPriceDistribInclVat) {
		this.sumRecPriceDistribInclVat = sumRecPriceDistribInclVat;
	}

	public BigDecimal getSumRecPv() {
		return sumRecPv;
	}

	public void setSumRecPv(BigDecimal sumRecPv) {
		this.sumRecPv = sumRecPv;
	}

	public BigDecimal getSumRecBv() {
		return sumRecBv;
	}

	public void setSumRecBv(BigDecimal sumRecBv) {
		this.sumRecBv = sumRecBv;
	}

	public Boolean getToArchive() {
		return toArchive;
	}

	public void setToArchive(Boolean toArchive) {
		this.toArchive = toArchive;
	}

	@Override
	public String toString() {
		// Builds one "name=value" pair per field in declaration order, with ", " after each pair
		// except the last; a null field prints as "null". For example, new UplineOrder() yields
		// "UplineOrder [id=null, uplineOrderTypeId=null, ... toArchive=null]". Phone and notes
		// appear verbatim.
		return "UplineOrder [" + String.format("id=%s, ", id) + String.format("uplineOrderTypeId=%s, ", uplineOrderTypeId) + String.format("clientUplineOrderStatusId=%s, ", clientUplineOrderStatusId)
				+ String.format("orderDate=%s, ", orderDate) + String.format("phone=%s, ", phone) + String.format("notes=%s, ", notes) + String.format("updateTimestamp=%s, ", updateTimestamp)
				+ String.format("orderSenderNumber=%s, ", orderSenderNumber) + String.format("orderSenderDisplayName=%s, ", orderSenderDisplayName) + String.format("orderRecipientNumber=%s, ", orderRecipientNumber)
				+ String.format("orderRecipientDisplayName=%s, ", orderRecipientDisplayName) + String.format("sumSenPriceDistribExclVat=%s, ", sumSenPriceDistribExclVat)
				+ String.format("sumSenPriceDistribInclVat=%s, ", sumSenPriceDistribInclVat) + String.format("sumSenPv=%s, ", sumSenPv) + String.format("sumSenBv=%s, ", sumSenBv)
				+ String.format("sumRecPriceDistribExclVat=%s, ", sumRecPriceDistribExclVat) + String.format("sumRecPriceDistribInclVat=%s, ", sumRecPriceDistribInclVat) + String.format("sumRecPv=%s, ", sumRecPv)
				+ String.format("sumRecBv=%s, ", sumRecBv) + String.format("toArchive=%s", toArchive) + "]";
	}

	@Override
	public int hashCode() {
		// Folds all twenty fields with the usual multiply-by-31-then-add scheme; the fields it
		// covers must stay the same as those equals compares, or equal objects could hash
		// differently.
		final int prime = 31;
		int result = 1;
		// A null field adds 0. Trace with id = 5 and every other field null: after this line
		// result = 31*1 + 5 = 36, and the next line gives 36*31 + 0 = 1116. Int overflow just
		// wraps, which is harmless for a hash.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((uplineOrderTypeId == null) ? 0 : uplineOrderTypeId.hashCode());
		result = prime * result + ((clientUplineOrderStatusId == null) ? 0 : clientUplineOrderStatusId.hashCode());
		result = prime * result + ((orderDate == null) ? 0 : orderDate.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + ((notes == null) ? 0 : notes.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		result = prime * result + ((orderSenderNumber == null) ? 0 : orderSenderNumber.hashCode());
		result = prime * result + ((orderSenderDisplayName == null) ? 0 : orderSenderDisplayName.hashCode());
		result = prime * result + ((orderRecipientNumber == null) ? 0 : orderRecipientNumber.hashCode());
		result = prime * result + ((orderRecipientDisplayName == null) ? 0 : orderRecipientDisplayName.hashCode());
		result = prime * result + ((sumSenPriceDistribExclVat == null) ? 0 : sumSenPriceDistribExclVat.hashCode());
		result = prime * result + ((sumSenPriceDistribInclVat == null) ? 0 : sumSenPriceDistribInclVat.hashCode());
		result = prime * result + ((sumSenPv == null) ? 0 : sumSenPv.hashCode());
		result = prime * result + ((sumSenBv == null) ? 0 : sumSenBv.hashCode());
		result = prime * result + ((sumRecPriceDistribExclVat == null) ? 0 : sumRecPriceDistribExclVat.hashCode());
		result = prime * result + ((sumRecPriceDistribInclVat == null) ? 0 : sumRecPriceDistribInclVat.hashCode());
		result = prime * result + ((sumRecPv == null) ? 0 : sumRecPv.hashCode());
		result = prime * result + ((sumRecBv == null) ? 0 : sumRecBv.hashCode());
		// The hash depends on every mutable field, so changing any of them while the object is a
		// key in a HashMap or an element of a HashSet leaves it in the wrong bucket, where lookups
		// no longer find it.
		result = prime * result + ((toArchive == null) ? 0 : toArchive.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference is equal at once, with no field checks needed.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so an instance of any subclass is never equal to a plain
		// UplineOrder, even with identical fields. This keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		UplineOrder other = (UplineOrder) obj;
		// Same null-safe pattern for every field: two nulls match, null against a value does not,
		// otherwise the field's own equals decides. For example, id null on both sides passes,
		// while null against 7 returns false.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (uplineOrderTypeId == null) {
			if (other.uplineOrderTypeId != null)
				return false;
		} else if (!uplineOrderTypeId.equals(other.uplineOrderTypeId))
			return false;
		if (clientUplineOrderStatusId == null) {
			if (other.clientUplineOrderStatusId != null)
				return false;
		} else if (!clientUplineOrderStatusId.equals(other.clientUplineOrderStatusId))
			return false;
		// Timestamp equality also compares the nanosecond part, so two timestamps showing the same
		// millisecond can still differ.
		if (orderDate == null) {
			if (other.orderDate != null)
				return false;
		} else if (!orderDate.equals(other.orderDate))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (notes == null) {
			if (other.notes != null)
				return false;
		} else if (!notes.equals(other.notes))
			return false;
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		} else if (!updateTimestamp.equals(other.updateTimestamp))
			return false;
		if (orderSenderNumber == null) {
			if (other.orderSenderNumber != null)
				return false;
		} else if (!orderSenderNumber.equals(other.orderSenderNumber))
			return false;
		if (orderSenderDisplayName == null) {
			if (other.orderSenderDisplayName != null)
				return false;
		} else if (!orderSenderDisplayName.equals(other.orderSenderDisplayName))
			return false;
		if (orderRecipientNumber == null) {
			if (other.orderRecipientNumber != null)
				return false;
		} else if (!orderRecipientNumber.equals(other.orderRecipientNumber))
			return false;
		if (orderRecipientDisplayName == null) {
			if (other.orderRecipientDisplayName != null)
				return false;
		} else if (!orderRecipientDisplayName.equals(other.orderRecipientDisplayName))
			return false;
		// BigDecimal equality is scale-sensitive: 10.0 and 10.00 are not equal here, so sums
		// loaded with a different scale make otherwise identical orders unequal.
		if (sumSenPriceDistribExclVat == null) {
			if (other.sumSenPriceDistribExclVat != null)
				return false;
		} else if (!sumSenPriceDistribExclVat.equals(other.sumSenPriceDistribExclVat))
			return false;
		if (sumSenPriceDistribInclVat == null) {
			if (other.sumSenPriceDistribInclVat != null)
				return false;
		} else if (!sumSenPriceDistribInclVat.equals(other.sumSenPriceDistribInclVat))
			return false;
		if (sumSenPv == null) {
			if (other.sumSenPv != null)
				return false;
		} else if (!sumSenPv.equals(other.sumSenPv))
			return false;
		if (sumSenBv == null) {
			if (other.sumSenBv != null)
				return false;
		} else if (!sumSenBv.equals(other.sumSenBv))
			return false;
		if (sumRecPriceDistribExclVat == null) {
			if (other.sumRecPriceDistribExclVat != null)
				return false;
		} else if (!sumRecPriceDistribExclVat.equals(other.sumRecPriceDistribExclVat))
			return false;
		if (sumRecPriceDistribInclVat == null) {
			if (other.sumRecPriceDistribInclVat != null)
				return false;
		} else if (!sumRecPriceDistribInclVat.equals(other.sumRecPriceDistribInclVat))
			return false;
		if (sumRecPv == null) {
			if (other.sumRecPv != null)
				return false;
		} else if (!sumRecPv.equals(other.sumRecPv))
			return false;
		if (sumRecBv == null) {
			if (other.sumRecBv != null)
				return false;
		} else if (!sumRecBv.equals(other.sumRecBv))
			return false;
		// For a Boolean, null and false are different values, so an order with an unset archive
		// flag does not equal one explicitly set to false.
		if (toArchive == null) {
			if (other.toArchive != null)
				return false;
		} else if (!toArchive.equals(other.toArchive))
			return false;
		// Reached only when all twenty fields have matched.
		return true;
	}
}
