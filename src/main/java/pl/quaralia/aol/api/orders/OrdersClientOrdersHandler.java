/*
 * Lists client orders changed since a given timestamp through the orders.clientOrders function,
 * with the sync label "client orders".
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;

public class OrdersClientOrdersHandler extends OrdersAbstractTuplesHandler {
	
	public final static String FUNCTION_NAME = "orders.clientOrders";

	public OrdersClientOrdersHandler(Timestamp modifiedSince) {
		super(modifiedSince);
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}
	
	@Override
	public String getSyncInfo() {
		return "client orders";
	}

}
