/*
 * Maps the orders.itemDispositions dictionary, named orderItemDispositions through
 * getJSONObjectName, to ApiOrderItemDisposition beans that also carry an as400Code string and an
 * isShipped flag.
 */
package pl.quaralia.aol.api.orders;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersItemDispositionsHandler extends OrdersAbstractDictHandler<ApiOrderItemDisposition>  {
	
	private final static String ORDER_ITEM_DISPOSITIONS = "orderItemDispositions";

	@Override
	public String getFunctionName() {
		return "orders.itemDispositions";
	}

	@Override
	protected ApiOrderItemDisposition createType(Integer id, String code, String name, Object... args) {
		
		ApiOrderItemDisposition type = new ApiOrderItemDisposition();

		type.setId(id);
		type.setCode(code);
		type.setName(name);
		// These indices and casts match the two-element array built in getAdditionalAttributes:
		// String first, Boolean second. The two methods must change together.
		type.setAs400Code((String)args[0]);
		type.setIsShipped((Boolean)args[1]);

		return type;
	}
	
	@Override
	protected String getJSONObjectName() {	
		return ORDER_ITEM_DISPOSITIONS;
	}
	
	@Override
	protected Object[] getAdditionalAttributes(JsonObjectWrapper jsonObjectType) throws JsonException {
		
		return new Object[]{ jsonObjectType.getString("as400Code"), jsonObjectType.getBoolean("isShipped") };			

	}

}
