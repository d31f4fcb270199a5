/*
 * Describes the shoppingLists.new call, which sends a locally built list's name, creation time and
 * optional owner ids, and returns the id and creation timestamp read from the response.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsNewHandler extends JsonFunctionHandler<ApiShoppingListIdAndCreationTimestamp> {

	public static final String FUNCTION_NAME = "shoppingLists.new";

	private static final String ID = "id";
	private static final String DISPLAY_NAME = "name";
	private static final String CREATION_DATE = "creationDate";
	private static final String CLIENT_ID = "clientId";
	private static final String BUSINESS_PARTNER_ID = "businessPartnerId";

	private ApiShoppingList shoppingList;

	public ShoppingListsNewHandler(ApiShoppingList shoppingList) {
		this.shoppingList = shoppingList;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(DISPLAY_NAME, shoppingList.getName());
		// The creation date is sent as epoch milliseconds, e.g. a date 1000 ms after the epoch is
		// sent as "1000"; it must be non-null.
		params.put(CREATION_DATE, Long.toString(shoppingList.getCreationDate().getTime()));
		// Client and business partner ids are sent only when set, so a null id leaves its key out
		// rather than sending an empty value.
		if (shoppingList.getClientId() != null) {
			params.put(CLIENT_ID, shoppingList.getClientId().toString());
		}
		if (shoppingList.getBusinessPartnerId() != null) {
			params.put(BUSINESS_PARTNER_ID, shoppingList.getBusinessPartnerId().toString());
		}
		return params;
	}

	@Override
	public ApiShoppingListIdAndCreationTimestamp handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		return new ApiShoppingListIdAndCreationTimestamp(jsonData.getInteger(ID),
				jsonData.getTimestamp(CREATION_DATE));
	}
}
