/*
 * Binds the inherited archiving request to the orders.clientOrderToArchive function for a regular
 * client order. The parent keeps the order id passed in.
 */
package pl.quaralia.aol.api.orders;

/**
 * Realizuje API orders.clientOrderToArchive
 *
 */
public class OrdersClientOrderToArchiveHandler extends ApiAbstractOrderToArchiveHandler {

	private static final String FUNCTION_NAME = "orders.clientOrderToArchive";
	
	/**
	 * @param orderId id zamówienia zwykłego
	 *            
	 */
	public OrdersClientOrderToArchiveHandler(Integer orderId) {
		super(orderId);
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}
	
}
