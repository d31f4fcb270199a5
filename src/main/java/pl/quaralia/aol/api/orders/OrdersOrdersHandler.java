/*
 * Lists orders changed since a given timestamp through the orders.orders function, with the sync
 * label "orders".
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;

public class OrdersOrdersHandler extends OrdersAbstractTuplesHandler {
	
	public final static String FUNCTION_NAME = "orders.orders";

	public OrdersOrdersHandler(Timestamp modifiedSince) {
		super(modifiedSince);
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}
	
	@Override
	public String getSyncInfo() {
		return "orders";
	}
	
}
