/*
 * Maps each record of the orders.clientOrderTypes dictionary to an ApiClientOrderType holding its
 * id, code and name.
 */
package pl.quaralia.aol.api.orders;

/**
 * Realizuje API orders.clientOrderTypes
 * 
 *
 */
public class OrdersClientOrderTypesHandler extends OrdersAbstractDictHandler<ApiClientOrderType>{

	@Override
	public String getFunctionName() {
		return "orders.clientOrderTypes";
	}

	@Override
	protected ApiClientOrderType createType(Integer id, String code, String name, Object... additionalAttributes) {
		ApiClientOrderType type = new ApiClientOrderType();
		type.setId(id);
		type.setCode(code);
		type.setName(name);
		return type;
	}
	
	
}
