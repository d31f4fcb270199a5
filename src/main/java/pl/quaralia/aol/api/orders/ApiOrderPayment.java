/*
 * Serializable holder for one payment line of an order, linked by order id and payment method id.
 * No field is checked or derived.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Payment of an order.
 */
public class ApiOrderPayment implements Serializable {

    protected Integer orderId;
    protected Integer paymentMethodId;
    /**
     * Exact decimal amount, null until set, so sums over payments must skip or reject nulls.
     */
    protected BigDecimal amount;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
