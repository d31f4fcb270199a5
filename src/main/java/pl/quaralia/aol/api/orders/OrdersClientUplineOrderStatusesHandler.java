/*
 * Maps entries of the orders.clientUplineOrderStatuses dictionary to ApiClientUplineOrderStatus
 * beans with only id, code and name; any extra args passed to createType are ignored.
 */
package pl.quaralia.aol.api.orders;

public class OrdersClientUplineOrderStatusesHandler extends OrdersAbstractDictHandler<ApiClientUplineOrderStatus>  {
	
	@Override
	public String getFunctionName() {
		return "orders.clientUplineOrderStatuses";
	}

	@Override
	protected ApiClientUplineOrderStatus createType(Integer id, String code, String name, Object... args) {
		ApiClientUplineOrderStatus type = new ApiClientUplineOrderStatus();

		type.setId(id);
		type.setCode(code);
		type.setName(name);
		
		return type;	
	}

}
