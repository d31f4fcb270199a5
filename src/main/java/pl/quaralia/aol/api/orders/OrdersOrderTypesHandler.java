/*
 * Maps the orders.orderTypes dictionary to ApiOrderType beans holding id, code, name and an
 * as400Code string.
 */
package pl.quaralia.aol.api.orders;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersOrderTypesHandler extends OrdersAbstractDictHandler<ApiOrderType> {
	

	@Override
	public String getFunctionName() {
		return "orders.orderTypes";
	}

	@Override
	protected ApiOrderType createType(Integer id, String code, String name, Object... args) {
		ApiOrderType type = new ApiOrderType();

		type.setId(id);
		type.setCode(code);
		type.setName(name);		
		// The cast and index 0 depend on getAdditionalAttributes returning exactly one String
		// first; changing either side alone breaks the cast.
		type.setAs400Code((String)args[0]);

		return type;
	}

	@Override
	protected Object[] getAdditionalAttributes(JsonObjectWrapper jsonObjectType) throws JsonException {
		return new Object[]{ jsonObjectType.getString("as400Code") };	
	}

}
