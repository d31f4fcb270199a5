/*
 * Describes the shoppingLists.delete call: it sends the list's id as the single id parameter and
 * produces no result.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsDeleteHandler extends JsonFunctionHandler<Void> {

	public static final String FUNCTION_NAME = "shoppingLists.delete";

	private static final String ID = "id";

	private Integer shoppingListId;

	public ShoppingListsDeleteHandler(Integer shoppingListId) {
		this.shoppingListId = shoppingListId;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		// shoppingListId must be non-null, since toString is called on it; e.g. 42 is sent as
		// "42".
		params.put(ID, shoppingListId.toString());
		return params;
	}

	@Override
	public Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		// The response content is ignored, so the Void result is null.
		return null;
	}
}
