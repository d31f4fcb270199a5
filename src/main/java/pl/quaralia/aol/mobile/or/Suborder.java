/*
 * Holds one row of the SUBORDER table as a mutable, serializable bean with fifteen nullable
 * fields, each with a getter, a setter and a String constant naming the property. SuborderDAO's
 * row handler fills a fresh instance through the setters from a cursor. Its row provider reads the
 * getters back into ContentValues, so both must stay in step with the fields declared here. equals
 * and hashCode cover every field, so two instances are equal only when all fifteen values match,
 * the id included.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;

public class Suborder implements Serializable {
	
	/**
	 * Property names are spelled like the Java fields, while the matching database column names
	 * live in SuborderDAO; for example, ORDER_ID here is orderId but the column is ORDER_ID.
	 */
	public static final String ID = "id";
	public static final String ORDER_ID = "orderId";
	public static final String SEQ = "seq";
	public static final String BRAVIMEX_AGREEMENT_NUMBER = "bravimexAgreementNumber";
	public static final String AS400_NUMBER = "as400Number";
	public static final String BE_CUSTOMER_NUMBER = "beCustomerNumber";
	public static final String DISPLAY_NAME = "displayName";
	public static final String ORDER_MARGIN = "orderMargin";
	public static final String INVOICE_FOR_CUSTOMER = "invoiceForCustomer";
	public static final String RETAIL_SLIP = "retailSlip";
	public static final String FE_ORDER_NUMBER = "feOrderNumber";
	public static final String SUM_BV = "sumBv";
	public static final String SUM_PV = "sumPv";
	public static final String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
	public static final String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
	
	/**
	 * Links the bean to its DAO interface, and SuborderDAO.POJO_CLASS points back the other way.
	 */
	public static final Class<SuborderDAO> DAO_INTERFACE_CLASS = SuborderDAO.class;

	/**
	 * Every field uses a wrapper type so that a SQL NULL can be kept as null instead of being
	 * collapsed to 0 or false; the row handler sets null whenever the cursor column is null.
	 */
	protected Integer id;
	
	protected Integer orderId;
	
	protected Integer seq;
	
	protected Long bravimexAgreementNumber;
	
	protected Integer as400Number;
	
	protected Integer beCustomerNumber;
	
	protected String displayName;
	
	protected Integer orderMargin;
	
	protected Boolean invoiceForCustomer;
	
	protected Boolean retailSlip;
	
	protected Integer feOrderNumber;
	
	/**
	 * The sums are written as their toString text and read back with new BigDecimal(String) by the
	 * DAO's converters.
	 */
	protected BigDecimal sumBv;
	
	protected BigDecimal sumPv;
	
	protected BigDecimal sumPriceDistribInclVat;
	
	protected BigDecimal sumPriceDistribExclVat;
	
	
	/**
	 * Leaves every field null; the row handler starts from this and sets the fields one at a time.
	 */
	public Suborder() {
	}
	
	/**
	 * Assigns through the setters rather than the fields, so a subclass that overrides a setter
	 * also sees the constructor values. The arguments follow the same order as
	 * SuborderDAO.COLUMNS.
	 */
	public Suborder(
			Integer id, 
			Integer orderId, 
			Integer seq, 
			Long bravimexAgreementNumber, 
			Integer as400Number, 
			Integer beCustomerNumber, 
			String displayName, 
			Integer orderMargin, 
			Boolean invoiceForCustomer, 
			Boolean retailSlip, 
			Integer feOrderNumber, 
			BigDecimal sumBv, 
			BigDecimal sumPv, 
			BigDecimal sumPriceDistribInclVat, 
			BigDecimal sumPriceDistribExclVat) {		
		setId(id);
		setOrderId(orderId);
		setSeq(seq);
		setBravimexAgreementNumber(bravimexAgreementNumber);
		setAs400Number(as400Number);
		setBeCustomerNumber(beCustomerNumber);
		setDisplayName(displayName);
		setOrderMargin(orderMargin);
		setInvoiceForCustomer(invoiceForCustomer);
		setRetailSlip(retailSlip);
		setFeOrderNumber(feOrderNumber);
		setSumBv(sumBv);
		setSumPv(sumPv);
		setSumPriceDistribInclVat(sumPriceDistribInclVat);
		setSumPriceDistribExclVat(sumPriceDistribExclVat);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public Long getBravimexAgreementNumber() {
		return bravimexAgreementNumber;
	}

	public void setBravimexAgreementNumber(Long bravimexAgreementNumber) {
		this.bravimexAgreementNumber = bravimexAgreementNumber;
	}

	public Integer getAs400Number() {
		return as400Number;
	}

	public void setAs400Number(Integer as400Number) {
		this.as400Number = as400Number;
	}

	public Integer getBeCustomerNumber() {
		return beCustomerNumber;
	}

	public void setBeCustomerNumber(Integer beCustomerNumber) {
		this.beCustomerNumber = beCustomerNumber;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Integer getOrderMargin() {
		return orderMargin;
	}

	public void setOrderMargin(Integer orderMargin) {
		this.orderMargin = orderMargin;
	}

	public Boolean getInvoiceForCustomer() {
		return invoiceForCustomer;
	}

	public void setInvoiceForCustomer(Boolean invoiceForCustomer) {
		this.invoiceForCustomer = invoiceForCustomer;
	}

	public Boolean getRetailSlip() {
		return retailSlip;
	}

	public void setRetailSlip(Boolean retailSlip) {
		this.retailSlip = retailSlip;
	}

	public Integer getFeOrderNumber() {
		return feOrderNumber;
	}

	public void setFeOrderNumber(Integer feOrderNumber) {
		this.feOrderNumber = feOrderNumber;
	}

	public BigDecimal getSumBv() {
		return sumBv;
	}

	public void setSumBv(BigDecimal sumBv) {
		this.sumBv = sumBv;
	}

	public BigDecimal getSumPv() {
		return sumPv;
	}

	public void setSumPv(BigDecimal sumPv) {
		this.sumPv = sumPv;
	}

	public BigDecimal getSumPriceDistribInclVat() {
		return sumPriceDistribInclVat;
	}

	public void setSumPriceDistribInclVat(BigDecimal sumPriceDistribInclVat) {
		this.sumPriceDistribInclVat = sumPriceDistribInclVat;
	}

	public BigDecimal getSumPriceDistribExclVat() {
		return sumPriceDistribExclVat;
	}

	public void setSumPriceDistribExclVat(BigDecimal sumPriceDistribExclVat) {
		this.sumPriceDistribExclVat = sumPriceDistribExclVat;
	}

	/**
	 * Lists all fifteen fields in declaration order, and a null field prints as the text null,
	 * e.g. Suborder [id=7, orderId=null, ...].
	 */
	@Override
	public String toString() {
		return "Suborder ["
				+ String.format("id=%s, ", id)
				+ String.format("orderId=%s, ", orderId)
				+ String.format("seq=%s, ", seq)
				+ String.format("bravimexAgreementNumber=%s, ", bravimexAgreementNumber)
				+ String.format("as400Number=%s, ", as400Number)
				+ String.format("beCustomerNumber=%s, ", beCustomerNumber)
				+ String.format("displayName=%s, ", displayName)
				+ String.format("orderMargin=%s, ", orderMargin)
				+ String.format("invoiceForCustomer=%s, ", invoiceForCustomer)
				+ String.format("retailSlip=%s, ", retailSlip)
				+ String.format("feOrderNumber=%s, ", feOrderNumber)
				+ String.format("sumBv=%s, ", sumBv)
				+ String.format("sumPv=%s, ", sumPv)
				+ String.format("sumPriceDistribInclVat=%s, ", sumPriceDistribInclVat)
				+ String.format("sumPriceDistribExclVat=%s", sumPriceDistribExclVat) + "]";
	}

	@Override
	public int hashCode() {
		// Each field, in declaration order, multiplies the running result by 31 and adds its own
		// hash, or 0 when null; int overflow simply wraps. With only id=5 set, the first step
		// gives 31*1+5 = 36, and each later null field just multiplies by 31. The same fields are
		// compared in equals, so equal objects get equal hashes. Because a setter call can change
		// the hash, an instance must not be changed while it is held in a HashSet or used as a
		// HashMap key.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((orderId == null) ? 0 : orderId.hashCode());
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		result = prime
				* result
				+ ((bravimexAgreementNumber == null) ? 0 : bravimexAgreementNumber
						.hashCode());
		result = prime * result
				+ ((as400Number == null) ? 0 : as400Number.hashCode());
		result = prime
				* result
				+ ((beCustomerNumber == null) ? 0 : beCustomerNumber.hashCode());
		result = prime * result
				+ ((displayName == null) ? 0 : displayName.hashCode());
		result = prime * result
				+ ((orderMargin == null) ? 0 : orderMargin.hashCode());
		result = prime * result
				+ ((invoiceForCustomer == null) ? 0 : invoiceForCustomer.hashCode());
		result = prime * result + ((retailSlip == null) ? 0 : retailSlip.hashCode());
		result = prime * result + ((feOrderNumber == null) ? 0 : feOrderNumber.hashCode());
		result = prime * result + ((sumBv == null) ? 0 : sumBv.hashCode());
		result = prime * result + ((sumPv == null) ? 0 : sumPv.hashCode());
		result = prime * result + ((sumPriceDistribInclVat == null) ? 0 : sumPriceDistribInclVat.hashCode());
		result = prime * result + ((sumPriceDistribExclVat == null) ? 0 : sumPriceDistribExclVat.hashCode());
		return result;
	}

	/**
	 * Compares field by field with null-safe checks and returns false at the first mismatch; the
	 * fields are checked alphabetically rather than in declaration order, which only changes how
	 * soon a mismatch is found.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match rather than instanceof, so a subclass instance never
		// equals a plain Suborder even when every field is identical.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Suborder other = (Suborder) obj;
		// Two nulls count as equal, while a null against a value does not; the same pattern
		// repeats for every field below.
		if (bravimexAgreementNumber == null) {
			if (other.bravimexAgreementNumber != null) {
				return false;
			}
		}
		else if (!bravimexAgreementNumber.equals(other.bravimexAgreementNumber)) {
			return false;
		}
		if (as400Number == null) {
			if (other.as400Number != null) {
				return false;
			}
		}
		else if (!as400Number.equals(other.as400Number)) {
			return false;
		}
		if (beCustomerNumber == null) {
			if (other.beCustomerNumber != null) {
				return false;
			}
		}
		else if (!beCustomerNumber.equals(other.beCustomerNumber)) {
			return false;
		}
		if (displayName == null) {
			if (other.displayName != null) {
				return false;
			}
		}
		else if (!displayName.equals(other.displayName)) {
			return false;
		}
		if (feOrderNumber == null) {
			if (other.feOrderNumber != null) {
				return false;
			}
		}
		else if (!feOrderNumber.equals(other.feOrderNumber)) {
			return false;
		}
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		}
		else if (!id.equals(other.id)) {
			return false;
		}
		if (invoiceForCustomer == null) {
			if (other.invoiceForCustomer != null) {
				return false;
			}
		}
		else if (!invoiceForCustomer.equals(other.invoiceForCustomer)) {
			return false;
		}
		if (orderId == null) {
			if (other.orderId != null) {
				return false;
			}
		}
		else if (!orderId.equals(other.orderId)) {
			return false;
		}
		if (orderMargin == null) {
			if (other.orderMargin != null) {
				return false;
			}
		}
		else if (!orderMargin.equals(other.orderMargin)) {
			return false;
		}
		if (retailSlip == null) {
			if (other.retailSlip != null) {
				return false;
			}
		}
		else if (!retailSlip.equals(other.retailSlip)) {
			return false;
		}
		if (seq == null) {
			if (other.seq != null) {
				return false;
			}
		}
		else if (!seq.equals(other.seq)) {
			return false;
		}
		// BigDecimal.equals also compares scale, so sums of 2.0 and 2.00 make two suborders
		// unequal.
		if (sumBv == null) {
			if (other.sumBv != null) {
				return false;
			}
		}
		else if (!sumBv.equals(other.sumBv)) {
			return false;
		}
		if (sumPriceDistribExclVat == null) {
			if (other.sumPriceDistribExclVat != null) {
				return false;
			}
		}
		else if (!sumPriceDistribExclVat.equals(other.sumPriceDistribExclVat)) {
			return false;
		}
		if (sumPriceDistribInclVat == null) {
			if (other.sumPriceDistribInclVat != null) {
				return false;
			}
		}
		else if (!sumPriceDistribInclVat.equals(other.sumPriceDistribInclVat)) {
			return false;
		}
		if (sumPv == null) {
			if (other.sumPv != null) {
				return false;
			}
		}
		else if (!sumPv.equals(other.sumPv)) {
			return false;
		}
		return true;
	}
	
	
	
}
