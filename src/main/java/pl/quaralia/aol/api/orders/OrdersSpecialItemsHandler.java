/*
 * Describes the orders.specialItems sync call for the tuples base class: the modified-since
 * timestamp, the "items" property that holds the tuples, and the "special items" label.
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;

public class OrdersSpecialItemsHandler
	extends OrdersAbstractTuplesHandler
{

	public static final String FUNCTION_NAME = "orders.specialItems";
	
	private static final String ITEMS = "items";
	
	/**
	 * The timestamp is handed on unchanged; this class does not read it.
	 */
	public OrdersSpecialItemsHandler(Timestamp modifiedSince)
	{
		super(modifiedSince);
	}

	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}

	@Override
	public String getTuplePropertyName()
	{
		return ITEMS;
	}

	@Override
	public String getSyncInfo()
	{
		return "special items";
	}

}
