/*
 * Holds one payment toward an order: a paymentMethodId, the orderId and the amount. It has no id
 * of its own and no equals, so two payments with the same method, order and amount are told apart
 * only by object identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Obiekt reprezentujący rekord z tabeli 'ORDER_PAYMENT'
 */
public class OrderPayment implements Serializable {

	protected Integer paymentMethodId;
	protected Integer orderId;
	/**
	 * amount may be null. Summing payments must skip or reject nulls, because BigDecimal.add
	 * throws NullPointerException on a null argument.
	 */
	protected BigDecimal amount;

	public OrderPayment() {
	}

	public OrderPayment(Integer paymentMethodId, Integer orderId, BigDecimal amount) {
		setPaymentMethodId(paymentMethodId);
		setOrderId(orderId);
		setAmount(amount);
	}

	public Integer getPaymentMethodId() {
		return paymentMethodId;
	}

	public void setPaymentMethodId(Integer paymentMethodId) {
		this.paymentMethodId = paymentMethodId;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

}
