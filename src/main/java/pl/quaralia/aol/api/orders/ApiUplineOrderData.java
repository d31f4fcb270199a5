/*
 * Pairs one upline order header with its item lines. The list is stored and returned by reference,
 * and anything never set reads as null.
 */
package pl.quaralia.aol.api.orders;

import java.util.List;

public class ApiUplineOrderData {

    private ApiUplineOrder uplineOrder;
    private List<ApiUplineOrderItem> items;

    public ApiUplineOrder getUplineOrder() {
        return uplineOrder;
    }

    public void setUplineOrder(ApiUplineOrder uplineOrder) {
        this.uplineOrder = uplineOrder;
    }

    public List<ApiUplineOrderItem> getItems() {
        return items;
    }

    public void setItems(List<ApiUplineOrderItem> items) {
        this.items = items;
    }
}
