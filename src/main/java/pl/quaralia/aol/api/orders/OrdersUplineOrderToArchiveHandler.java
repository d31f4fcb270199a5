/*
 * Names orders.uplineOrderToArchive as the function for archiving the given upline order; the rest
 * of the work is left to the base class.
 */
package pl.quaralia.aol.api.orders;

public class OrdersUplineOrderToArchiveHandler
	extends ApiAbstractOrderToArchiveHandler
{

	private static final String FUNCTION_NAME = "orders.uplineOrderToArchive";
	
	public OrdersUplineOrderToArchiveHandler(Integer orderId)
	{
		super(orderId);
	}

	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}

}
