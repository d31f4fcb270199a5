/*
 * Describes the shoppingLists.send call, which uploads an existing list's id, name, optional owner
 * ids and full item set, and returns the update timestamp from the response. Items become a JSON
 * array string passed as one parameter, in the same productId and quantity shape as the upline
 * order call.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsSendHandler extends JsonFunctionHandler<Timestamp> {

	public static final String FUNCTION_NAME = "shoppingLists.send";

	private static final String ID = "id";
	private static final String DISPLAY_NAME = "name";
	private static final String CLIENT_ID = "clientId";
	private static final String BUSINESS_PARTNER_ID = "businessPartnerId";
	private static final String ITEMS = "items";
	private static final String PRODUCT_ID = "productId";
	private static final String QUANTITY = "quantity";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";

	private ApiShoppingList shoppingList;
	private List<ApiShoppingListItem> items;

	public ShoppingListsSendHandler(ApiShoppingList shoppingList, List<ApiShoppingListItem> items) {
		this.shoppingList = shoppingList;
		this.items = items;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The list must already have a server id, since toString is called on it.
		params.put(ID, this.shoppingList.getServerId().toString());
		params.put(DISPLAY_NAME, this.shoppingList.getName());
		// Owner ids are included only when non-null.
		if (shoppingList.getClientId() != null) {
			params.put(CLIENT_ID, this.shoppingList.getClientId().toString());
		}
		if (shoppingList.getBusinessPartnerId() != null) {
			params.put(BUSINESS_PARTNER_ID, this.shoppingList.getBusinessPartnerId().toString());
		}
		JSONArray array = prepareItems();
		// The array's toString gives its JSON text: one item yields a one-element array of a
		// productId and quantity object, and an empty item list sends "[]".
		params.put(ITEMS, array.toString());
		return params;
	}

	@Override
	public Timestamp handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		// Only the response's updateTimestamp is used; other fields are ignored.
		return jsonData.getTimestamp(UPDATE_TIMESTAMP);
	}

	private JSONArray prepareItems() {
		JSONArray array = new JSONArray();
		for (ApiShoppingListItem item : items) {
			JSONObject json = new JSONObject();
			json.put(PRODUCT_ID, item.getProductId());
			json.put(QUANTITY, item.getQuantity());
			array.add(json);
		}
		return array;
	}
}
