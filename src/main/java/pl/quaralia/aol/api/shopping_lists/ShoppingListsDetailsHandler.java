/*
 * Describes the shoppingLists.details call, which asks for one list by id and turns the response
 * into an ApiShoppingListDetails. handleResponse reads the header fields into an ApiShoppingList,
 * maps each element of the items array to an ApiShoppingListItem, and wraps both together. A null
 * response is logged and yields null rather than an empty details object.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsDetailsHandler extends JsonFunctionHandler<ApiShoppingListDetails> {

	public static final String FUNCTION_NAME = "shoppingLists.details";
	private static final Logger log = LoggerFactory.getLogger(ShoppingListsDetailsHandler.class);

	private static final String ID = "id";
	/**
	 * These keys name fields of the response object; only ID is also sent as a request parameter.
	 */
	private static final String DISPLAY_NAME = "name";
	private static final String CREATION_DATE = "creationDate";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";
	private static final String ITEMS = "items";
	private static final String PRODUCT_ID = "productId";
	private static final String QUANTITY = "quantity";
	private static final String ADDED_AT = "addedAt";
	private static final String CLIENT_ID = "clientId";
	private static final String BUSINESS_PARTNER_ID = "businessPartnerId";

	private Integer shoppingListId;

	public ShoppingListsDetailsHandler(Integer shoppingListId) {
		this.shoppingListId = shoppingListId;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(ID, shoppingListId.toString());
		return params;
	}

	@Override
	public ApiShoppingListDetails handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		ApiShoppingListDetails apiShoppingListDetails;
		if (jsonData == null) {
			log.warn("Shopping list id: {} not retrievied.", shoppingListId);
			apiShoppingListDetails = null;
		} else {
			ApiShoppingList apiShoppingList = new ApiShoppingList();
			apiShoppingList.setServerId(jsonData.getInteger(ID));
			apiShoppingList.setName(jsonData.getString(DISPLAY_NAME));
			Timestamp creationTimestamp = jsonData.getTimestamp(CREATION_DATE);
			// The response gives a full timestamp, and it is turned into java.sql.Date by keeping
			// the same epoch milliseconds.
			apiShoppingList.setCreationDate(new Date(creationTimestamp.getTime()));
			apiShoppingList.setUpdateTimestamp(jsonData.getTimestamp(UPDATE_TIMESTAMP));
			// Lists built from a response always start with isModified false.
			apiShoppingList.setIsModified(false);
			// Client and business partner ids are read with the optional getter, so they may be
			// absent and stay null here.
			apiShoppingList.setClientId(jsonData.getOptInteger(CLIENT_ID));
			apiShoppingList.setBusinessPartnerId(jsonData.getOptInteger(BUSINESS_PARTNER_ID));
			
			List<ApiShoppingListItem> result = new ArrayList<>();
			// Each array element becomes one item with product id, quantity and added time, kept
			// in response order.
			JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);
			for (JsonObjectWrapper object : array) {
				ApiShoppingListItem item = new ApiShoppingListItem();
				item.setProductId(object.getInteger(PRODUCT_ID));
				item.setQuantity(object.getInteger(QUANTITY));
				item.setAddedAt(object.getTimestamp(ADDED_AT));
				result.add(item);
			}
			
			apiShoppingListDetails = new ApiShoppingListDetails();
			apiShoppingListDetails.setShoppingList(apiShoppingList);
			apiShoppingListDetails.setProducts(result);
		}
		return apiShoppingListDetails;
	}
}
