/*
 * Maps each dictionary entry of orders.specialItemTypes to an ApiSpecialItemType built from its
 * id, code and name, ignoring any extra args.
 */
package pl.quaralia.aol.api.orders;

public class OrdersSpecialItemTypesHandler
	extends OrdersAbstractDictHandler<ApiSpecialItemType>
{

	@Override
	public String getFunctionName()
	{
		return "orders.specialItemTypes";
	}

	@Override
	protected ApiSpecialItemType createType(Integer id, String code, String name, Object... args)
	{
		ApiSpecialItemType type = new ApiSpecialItemType();
		type.setId(id);
		type.setCode(code);
		type.setName(name);
		
		return type;
	}

}
