/*
 * Maps the orders.orderStatuses dictionary to ApiOrderStatus beans holding id, code, name and an
 * as400Code string.
 */
package pl.quaralia.aol.api.orders;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersOrderStatusesHandler extends OrdersAbstractDictHandler<ApiOrderStatus>  {
	
	@Override
	public String getFunctionName() {
		return "orders.orderStatuses";
	}

	@Override
	protected ApiOrderStatus createType(Integer id, String code, String name, Object... args) {
		ApiOrderStatus type = new ApiOrderStatus();

		type.setId(id);
		type.setCode(code);
		type.setName(name);		
		// Index 0 and the String cast match the one-element array built in
		// getAdditionalAttributes, so the two must change together.
		type.setAs400Code((String)args[0]);

		return type;
	}

	@Override
	protected Object[] getAdditionalAttributes(JsonObjectWrapper jsonObjectType) throws JsonException {
		return new Object[]{ jsonObjectType.getString("as400Code") };	
	}

}
