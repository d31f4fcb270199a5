/*
 * Holds one payment method as nullable wrapper values and links to its data-access interface
 * through DAO_INTERFACE_CLASS. The string constants name the Java properties in camelCase,
 * distinct from the upper-case column names the DAOs use. equals and hashCode cover the same nine
 * fields, each handled null-safely, so equal objects hash alike. toString prints every field in
 * declaration order.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

	/**
	 * Class constant pointing to PaymentMethodDAO, reachable without an instance.
	 */
	public static final Class<PaymentMethodDAO> DAO_INTERFACE_CLASS = PaymentMethodDAO.class;
	/**
	 * Property names rather than column names: each value matches a field name below exactly.
	 */
	public static final String ID = "id";
	public static final String PAYMENT_METHOD_TYPE_ID = "paymentMethodTypeId";
	public static final String NAME = "name";
	public static final String AS400_CODE = "as400Code";
	public static final String SEQ = "seq";
	public static final String AVAILABLE_FOR_SINGLE_ORDER = "availableForSingleOrder";
	public static final String AVAILABLE_FOR_GROUP_ORDER = "availableForGroupOrder";
	public static final String AVAILABLE_FOR_FIRST_ORDER = "availableForFirstOrder";
	public static final String CALCULATION_STEP_ENABLED = "calculationStepEnabled";

	protected Integer id;
	protected Integer paymentMethodTypeId;
	protected String name;
	protected String as400Code;
	protected Integer seq;
	protected Boolean availableForSingleOrder;
	protected Boolean availableForGroupOrder;
	protected Boolean availableForFirstOrder;
	protected Boolean calculationStepEnabled;

	public PaymentMethod() {
	}

	/**
	 * Goes through the setters rather than assigning fields, so a subclass that overrides a setter
	 * also changes construction.
	 */
	public PaymentMethod(Integer id, Integer paymentMethodTypeId, String name, String as400Code, Integer seq, Boolean availableForSingleOrder, Boolean availableForGroupOrder,
			Boolean availableForFirstOrder, Boolean calculationStepEnabled) {
		this.setId(id);
		this.setPaymentMethodTypeId(paymentMethodTypeId);
		this.setName(name);
		this.setAs400Code(as400Code);
		this.setSeq(seq);
		this.setAvailableForSingleOrder(availableForSingleOrder);
		this.setAvailableForGroupOrder(availableForGroupOrder);
		this.setAvailableForFirstOrder(availableForFirstOrder);
		this.setCalculationStepEnabled(calculationStepEnabled);
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getPaymentMethodTypeId() {
		return this.paymentMethodTypeId;
	}

	public void setPaymentMethodTypeId(Integer paymentMethodTypeId) {
		this.paymentMethodTypeId = paymentMethodTypeId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAs400Code() {
		return this.as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

	public Integer getSeq() {
		return this.seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public Boolean getAvailableForSingleOrder() {
		return this.availableForSingleOrder;
	}

	public void setAvailableForSingleOrder(Boolean availableForSingleOrder) {
		this.availableForSingleOrder = availableForSingleOrder;
	}

	public Boolean getAvailableForGroupOrder() {
		return this.availableForGroupOrder;
	}

	public void setAvailableForGroupOrder(Boolean availableForGroupOrder) {
		this.availableForGroupOrder = availableForGroupOrder;
	}

	public Boolean getAvailableForFirstOrder() {
		return this.availableForFirstOrder;
	}

	public void setAvailableForFirstOrder(Boolean availableForFirstOrder) {
		this.availableForFirstOrder = availableForFirstOrder;
	}

	public Boolean getCalculationStepEnabled() {
		return this.calculationStepEnabled;
	}

	public void setCalculationStepEnabled(Boolean calculationStepEnabled) {
		this.calculationStepEnabled = calculationStepEnabled;
	}

	@Override
	public String toString() {
		// Each %s prints a null field as the text null, giving for example "PaymentMethod [id=3,
		// paymentMethodTypeId=null, name=Cash, ...]" up to the closing bracket.
		String retval = "PaymentMethod [";
		retval += String.format("id=%s, ", id);
		retval += String.format("paymentMethodTypeId=%s, ", paymentMethodTypeId);
		retval += String.format("name=%s, ", name);
		retval += String.format("as400Code=%s, ", as400Code);
		retval += String.format("seq=%s, ", seq);
		retval += String.format("availableForSingleOrder=%s, ", availableForSingleOrder);
		retval += String.format("availableForGroupOrder=%s, ", availableForGroupOrder);
		retval += String.format("availableForFirstOrder=%s, ", availableForFirstOrder);
		retval += String.format("calculationStepEnabled=%s", calculationStepEnabled);
		retval += "]";
		return retval;
	}

	@Override
	public int hashCode() {
		// Folds each field in as 31 * result + fieldHash, with null contributing 0 and int
		// overflow wrapping silently. With every field null the result is 31 to the ninth power
		// wrapped to int, which is -196513505.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((paymentMethodTypeId == null) ? 0 : paymentMethodTypeId.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((as400Code == null) ? 0 : as400Code.hashCode());
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		result = prime * result + ((availableForSingleOrder == null) ? 0 : availableForSingleOrder.hashCode());
		result = prime * result + ((availableForGroupOrder == null) ? 0 : availableForGroupOrder.hashCode());
		result = prime * result + ((availableForFirstOrder == null) ? 0 : availableForFirstOrder.hashCode());
		result = prime * result + ((calculationStepEnabled != null) ? calculationStepEnabled.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The identity and null checks come first, so the field comparison only runs against a
		// second PaymentMethod.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain PaymentMethod, even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		PaymentMethod other = (PaymentMethod) obj;
		// Each field pair matches when both are null or the values are equal; the first mismatch
		// returns false without checking later fields.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (paymentMethodTypeId == null) {
			if (other.paymentMethodTypeId != null)
				return false;
		} else if (!paymentMethodTypeId.equals(other.paymentMethodTypeId))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (as400Code == null) {
			if (other.as400Code != null)
				return false;
		} else if (!as400Code.equals(other.as400Code))
			return false;
		if (seq == null) {
			if (other.seq != null)
				return false;
		} else if (!seq.equals(other.seq))
			return false;
		// A null flag is its own state, distinct from FALSE, so a method with
		// availableForSingleOrder null does not equal one where it is FALSE.
		if (availableForSingleOrder == null) {
			if (other.availableForSingleOrder != null)
				return false;
		} else if (!availableForSingleOrder.equals(other.availableForSingleOrder))
			return false;
		if (availableForGroupOrder == null) {
			if (other.availableForGroupOrder != null)
				return false;
		} else if (!availableForGroupOrder.equals(other.availableForGroupOrder))
			return false;
		if (availableForFirstOrder == null) {
			if (other.availableForFirstOrder != null)
				return false;
		} else if (!availableForFirstOrder.equals(other.availableForFirstOrder))
			return false;
		if (calculationStepEnabled == null) {
			if (other.calculationStepEnabled != null)
				return false;
		} else if (!calculationStepEnabled.equals(other.calculationStepEnabled))
			return false;
		return true;
	}

}
