/*
 * Pairs one order with its list of items; unlike both parts it is not Serializable, and the list
 * is kept by reference.
 */
package pl.quaralia.aol.api.orders;

import java.util.List;

public class ApiClientOrderData {

	private ApiClientOrder clientOrder;
	private List<ApiClientOrderItem> clientOrderItem;


	public ApiClientOrder getClientOrder() {
		return clientOrder;
	}

	public void setClientOrder( ApiClientOrder clientOrder ) {
		this.clientOrder = clientOrder;
	}

	public List<ApiClientOrderItem> getClientOrderItems() {
		return clientOrderItem;
	}

	/**
	 * The field name is singular but the accessors are plural; both accessors use that one field.
	 */
	public void setClientOrderItems( List<ApiClientOrderItem> clientOrderItem ) {
		this.clientOrderItem = clientOrderItem;
	}
}
