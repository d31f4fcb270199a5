/*
 * Maps each dictionary entry of orders.uplineOrderTypes to an ApiUplineOrderType built from its
 * id, code and name, ignoring any extra args.
 */
package pl.quaralia.aol.api.orders;

public class OrdersUplineOrderTypesHandler
	extends OrdersAbstractDictHandler<ApiUplineOrderType>
{

	@Override
	public String getFunctionName()
	{
		return "orders.uplineOrderTypes";
	}

	@Override
	protected ApiUplineOrderType createType(Integer id, String code, String name, Object... args)
	{
		ApiUplineOrderType type = new ApiUplineOrderType();
		type.setId(id);
		type.setCode(code);
		type.setName(name);
		
		return type;
	}

}
