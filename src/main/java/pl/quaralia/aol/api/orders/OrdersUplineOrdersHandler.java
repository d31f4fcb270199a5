/*
 * Describes the orders.uplineOrders sync call for the tuples base class: the modified-since
 * timestamp and the "upline orders" label. Unlike the special-items handler, it does not override
 * getTuplePropertyName.
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;

public class OrdersUplineOrdersHandler
	extends OrdersAbstractTuplesHandler
{

	public static final String FUNCTION_NAME = "orders.uplineOrders";
	
	public OrdersUplineOrdersHandler(Timestamp modifiedSince)
	{
		super(modifiedSince);
	}
	
	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}

	@Override
	public String getSyncInfo()
	{
		return "upline orders";
	}

}
