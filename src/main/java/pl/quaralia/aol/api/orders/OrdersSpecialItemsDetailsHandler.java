/*
 * Builds one ApiSpecialItem for each requested id from the orders.specialItemDetails response,
 * passing the id list and function name to the shared details base class.
 */
package pl.quaralia.aol.api.orders;

import java.util.List;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersSpecialItemsDetailsHandler
	extends OrdersAbstractDetailsHandler<ApiSpecialItem>
{

	public static final String FUNCTION_NAME = "orders.specialItemDetails";
	
	private static final String CONTENT_TYPE = "contentType";
	private static final String NAME = "name";
	private static final String SKU = "sku";
	private static final String SPECIAL_ITEM_TYPE_ID = "specialItemTypeId";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";
	
	public OrdersSpecialItemsDetailsHandler(List<Integer> ids)
	{
		super(ids, FUNCTION_NAME);
	}

	@Override
	protected ApiSpecialItem handleResponseOneId(JsonObjectWrapper jsonSpecialItem, Integer id)
		throws JsonException
	{
		ApiSpecialItem specialItem = new ApiSpecialItem();
		
		// The id comes from the caller's argument, not from the JSON object, which is never asked
		// for an id here.
		specialItem.setId(id);
		specialItem.setName(jsonSpecialItem.getString(NAME));
		specialItem.setSku(jsonSpecialItem.getString(SKU));
		specialItem.setUpdateTimestamp(jsonSpecialItem.getTimestamp(UPDATE_TIMESTAMP));
		specialItem.setSpecialItemTypeId(jsonSpecialItem.getInteger(SPECIAL_ITEM_TYPE_ID));
		
		// Only the picture content type goes through an optional getter, so this is the one field
		// the JSON entry may leave out.
		specialItem.setPictureContentType(jsonSpecialItem.getOptString(CONTENT_TYPE));
		
		return specialItem;
	}

}
