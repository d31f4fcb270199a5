/*
 * Holds one row of financial settings as a mutable serializable bean: an Integer key, five
 * BigDecimal amounts and an update Timestamp. The row handler and row provider nested in
 * FinancialParameterDAO convert it to and from database rows through the getters and setters.
 * FinancialParameterDAOImpl reads the id to build its key conditions. equals and hashCode compare
 * the same seven fields and treat nulls the same way, so two instances read from the same row
 * compare equal.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class FinancialParameter implements Serializable {

	/**
	 * Points at this bean's DAO interface, which points back here through its POJO_CLASS constant.
	 */
	public static final Class<FinancialParameterDAO> DAO_INTERFACE_CLASS = FinancialParameterDAO.class;

	/**
	 * Bean property names spelled like the fields below, unlike the upper-case column names kept
	 * in FinancialParameterDAO.
	 */
	public static final String ID = "id";
	public static final String AR_VALUE = "arValue";
	public static final String MEMBER_TURNOVER_AUTO_RENEW = "memberTurnoverAutoRenew";
	public static final String DEFERRED_PAYMENT_CREDIT = "deferredPaymentCredit";
	public static final String MEMBER_PLUS_DISCOUNT = "memberPlusDiscount";
	public static final String TAR_VALUE = "tarValue";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";

	/**
	 * Primary key; FinancialParameterDAOImpl calls id.toString() for update and delete, so it must
	 * be set before those calls.
	 */
	protected Integer id;

	/**
	 * The amount fields are compared with BigDecimal.equals, which also compares scale, so 1.5 and
	 * 1.50 make two instances unequal.
	 */
	protected BigDecimal arValue;

	protected BigDecimal memberTurnoverAutoRenew;

	protected BigDecimal deferredPaymentCredit;

	protected BigDecimal memberPlusDiscount;

	protected BigDecimal tarValue;

	/**
	 * Stored only to millisecond precision, because the row provider writes getTime() and the
	 * handler rebuilds the value from that long.
	 */
	protected Timestamp updateTimestamp;

	public FinancialParameter() {
	}

	/**
	 * Assigns through the setters rather than the fields, so a subclass that overrides a setter
	 * also changes what construction does.
	 */
	public FinancialParameter(Integer id, BigDecimal arValue, BigDecimal memberTurnoverAutoRenew, BigDecimal deferredPaymentCredit, BigDecimal memberPlusDiscount, BigDecimal tarValue, Timestamp updateTimestamp) {
		this.setId(id);
		this.setArValue(arValue);
		this.setMemberTurnoverAutoRenew(memberTurnoverAutoRenew);
		this.setDeferredPaymentCredit(deferredPaymentCredit);
		this.setMemberPlusDiscount(memberPlusDiscount);
		this.setTarValue(tarValue);
		this.setUpdateTimestamp(updateTimestamp);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BigDecimal getArValue() {
		return arValue;
	}

	public void setArValue(BigDecimal arValue) {
		this.arValue = arValue;
	}

	public BigDecimal getMemberTurnoverAutoRenew() {
		return memberTurnoverAutoRenew;
	}

	public void setMemberTurnoverAutoRenew(BigDecimal memberTurnoverAutoRenew) {
		this.memberTurnoverAutoRenew = memberTurnoverAutoRenew;
	}

	public BigDecimal getDeferredPaymentCredit() {
		return deferredPaymentCredit;
	}

	public void setDeferredPaymentCredit(BigDecimal deferredPaymentCredit) {
		this.deferredPaymentCredit = deferredPaymentCredit;
	}

	public BigDecimal getMemberPlusDiscount() {
		return memberPlusDiscount;
	}

	public void setMemberPlusDiscount(BigDecimal memberPlusDiscount) {
		this.memberPlusDiscount = memberPlusDiscount;
	}

	public BigDecimal getTarValue() {
		return tarValue;
	}

	public void setTarValue(BigDecimal tarValue) {
		this.tarValue = tarValue;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String toString() {
		// Null fields print as the text null through %s.
		return "FinancialParameter ["
				+ String.format("id=%s, ", id)
				+ String.format("arValue=%s, ", arValue)
				+ String.format("memberTurnoverAutoRenew=%s, ", memberTurnoverAutoRenew)
				+ String.format("deferredPaymentCredit=%s, ", deferredPaymentCredit)
				+ String.format("memberPlusDiscount=%s, ", memberPlusDiscount)
				+ String.format("tarValue=%s, ", tarValue)
				+ String.format("updateTimestamp=%s", updateTimestamp)
				+ "]";
	}

	@Override
	public int hashCode() {
		// Folds in each field with multiplier 31, and a null field counts as 0; int overflow wraps
		// silently, so with every field null the result is 31^7 = 27512614111, wrapped to
		// 1742810335.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((arValue == null) ? 0 : arValue.hashCode());
		result = prime * result + ((memberTurnoverAutoRenew == null) ? 0 : memberTurnoverAutoRenew.hashCode());
		result = prime * result + ((deferredPaymentCredit == null) ? 0 : deferredPaymentCredit.hashCode());
		result = prime * result + ((memberPlusDiscount == null) ? 0 : memberPlusDiscount.hashCode());
		result = prime * result + ((tarValue == null) ? 0 : tarValue.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Requiring the exact same runtime class means a subclass instance never equals a
		// FinancialParameter, which keeps the comparison symmetric.
		if (getClass() != obj.getClass()) return false;
		FinancialParameter other = (FinancialParameter) obj;
		// Each block treats two nulls as equal and a null against a value as unequal; the same
		// seven fields feed hashCode, so equal instances always hash alike.
		if (id == null) {
			if (other.id != null) return false;
		} else if (!id.equals(other.id)) return false;
		if (arValue == null) {
			if (other.arValue != null) return false;
		} else if (!arValue.equals(other.arValue)) return false;
		if (memberTurnoverAutoRenew == null) {
			if (other.memberTurnoverAutoRenew != null) return false;
		} else if (!memberTurnoverAutoRenew.equals(other.memberTurnoverAutoRenew)) return false;
		if (deferredPaymentCredit == null) {
			if (other.deferredPaymentCredit != null) return false;
		} else if (!deferredPaymentCredit.equals(other.deferredPaymentCredit)) return false;
		if (memberPlusDiscount == null) {
			if (other.memberPlusDiscount != null) return false;
		} else if (!memberPlusDiscount.equals(other.memberPlusDiscount)) return false;
		if (tarValue == null) {
			if (other.tarValue != null) return false;
		} else if (!tarValue.equals(other.tarValue)) return false;
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null) return false;
		} else if (!updateTimestamp.equals(other.updateTimestamp)) return false;
		return true;
	}
}
