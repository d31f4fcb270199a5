/*
 * Holds a payment amount and the name of its payment method. Both are set in the constructor, and
 * since there are no setters they are only read afterwards.
 */
package pl.quaralia.aol.mobile.android.orders;

import java.math.BigDecimal;

public class OrderPaymentBean {

	private BigDecimal amount;
	private String paymentMethodName;
	
	public OrderPaymentBean(final BigDecimal amount, final String paymentMethodName) {
		this.amount = amount;
		this.paymentMethodName = paymentMethodName;
	}

	public BigDecimal getAmount() {
		return amount;
	}
	
	public String getPaymentMethodName() {
		return paymentMethodName;
	}
	
	
}
