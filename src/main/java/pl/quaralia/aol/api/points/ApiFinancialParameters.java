/*
 * Holds the financial figures that MyPointsHandler reads from the financialParameters object of a
 * points.myPoints response: decimal amounts plus the time they were last updated. The public
 * string constants are the JSON keys passed to the wrapper getters, so each constant's text must
 * match the key the server sends.
 */
package pl.quaralia.aol.api.points;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class ApiFinancialParameters		implements Serializable
{
	/**
	 * Each constant shares its name with a field below; editing a constant's text changes which
	 * JSON key is read, not which field receives the value.
	 */
	public static final String				AR_VALUE						= "arValue";
	public static final String				DEFERRED_PAYMENT_CREDIT			= "deferredPaymentCredit";
	public static final String				MEMBER_PLUS_DISCOUNT			= "memberPlusDiscount";
	public static final String				MEMBER_TURNOVER_AUTO_RENEW		= "memberTurnoverAutoRenew";
	public static final String				TAR_VALUE						= "tarValue";
	public static final String				UPDATE_TIMESTAMP				= "updateTimestamp";
	/**
	 * Amounts are BigDecimal so decimal values keep their exact form; every field starts as null
	 * and stays null until its setter runs.
	 */
	protected BigDecimal			arValue;
	protected BigDecimal			deferredPaymentCredit;
	protected BigDecimal			memberPlusDiscount;
	protected BigDecimal			memberTurnoverAutoRenew;
	protected BigDecimal			tarValue;
	/**
	 * Read with the non-optional timestamp getter, unlike the amounts, which are read with the Opt
	 * variants.
	 */
	protected Timestamp				updateTimestamp;
	
	public BigDecimal getArValue()
	{
		return arValue;
	}
	
	public void setArValue(BigDecimal arValue)
	{
		this.arValue = arValue;
	}
	
	public BigDecimal getMemberTurnoverAutoRenew()
	{
		return memberTurnoverAutoRenew;
	}
	
	public void setMemberTurnoverAutoRenew(BigDecimal memberTurnoverAutoRenew)
	{
		this.memberTurnoverAutoRenew = memberTurnoverAutoRenew;
	}
	
	public BigDecimal getDeferredPaymentCredit()
	{
		return deferredPaymentCredit;
	}
	
	public void setDeferredPaymentCredit(BigDecimal deferredPaymentCredit)
	{
		this.deferredPaymentCredit = deferredPaymentCredit;
	}
	
	public BigDecimal getMemberPlusDiscount()
	{
		return memberPlusDiscount;
	}
	
	public void setMemberPlusDiscount(BigDecimal memberPlusDiscount)
	{
		this.memberPlusDiscount = memberPlusDiscount;
	}
	
	public BigDecimal getTarValue()
	{
		return tarValue;
	}
	
	public void setTarValue(BigDecimal tarValue)
	{
		this.tarValue = tarValue;
	}
	
	public Timestamp getUpdateTimestamp()
	{
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Timestamp updateTimestamp)
	{
		this.updateTimestamp = updateTimestamp;
	}
}
