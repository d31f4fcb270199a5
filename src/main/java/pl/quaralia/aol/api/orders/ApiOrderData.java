/*
 * Bundles one order header with its suborder data, payments and errors in a single holder; each
 * setter stores the given reference and each getter returns it unchanged, so unset lists stay null
 * and callers share any list they pass in.
 */
package pl.quaralia.aol.api.orders;

import java.util.List;

public class ApiOrderData {

    /**
     * Header fields live in ApiOrder; the lists below hold the records tied to it.
     */
    private ApiOrder order;
    private List<ApiSuborderData> suborders;
    private List<ApiOrderPayment> orderPayments;
    private List<ApiOrderError> orderErrors;

    public ApiOrder getOrder() {
        return order;
    }

    public void setOrder(ApiOrder order) {
        this.order = order;
    }

    public List<ApiSuborderData> getSuborders() {
        return suborders;
    }

    public void setSuborders(List<ApiSuborderData> suborders) {
        this.suborders = suborders;
    }

    public List<ApiOrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<ApiOrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    public List<ApiOrderError> getOrderErrors() {
        return orderErrors;
    }

    public void setOrderErrors(List<ApiOrderError> orderErrors) {
        this.orderErrors = orderErrors;
    }
}
