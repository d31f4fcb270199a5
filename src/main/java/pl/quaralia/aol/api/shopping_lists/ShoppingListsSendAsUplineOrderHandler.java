/*
 * Describes the shoppingLists.sendAsUplineOrder call, which submits a set of items together with a
 * last name, agreement number, phone number and optional notes, and yields no result. The items
 * are serialized into one JSON array string and sent as a single parameter next to the plain text
 * fields.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsSendAsUplineOrderHandler extends JsonFunctionHandler<Void> {

	public static final String FUNCTION_NAME = "shoppingLists.sendAsUplineOrder";

	private static final String LAST_NAME = "lastName";
	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String NOTES = "notes";
	private static final String ITEMS = "items";
	private static final String PRODUCT_ID = "productId";
	private static final String QUANTITY = "quantity";

	private final String lastName;
	private final String agreementNumber;
	private final String phoneNumber;
	private final String notes;
	private final List<ApiShoppingListItem> items;

	public ShoppingListsSendAsUplineOrderHandler(String lastName, String agreementNumber,
			String phoneNumber, String notes, List<ApiShoppingListItem> items) {
		this.lastName = lastName;
		this.agreementNumber = agreementNumber;
		this.phoneNumber = phoneNumber;
		this.notes = notes;
		this.items = items;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(AGREEMENT_NUMBER, agreementNumber);
		params.put(LAST_NAME, lastName);
		params.put(PHONE_NUMBER, phoneNumber);
		// Notes are sent only when non-null and non-empty; the other three text fields are always
		// put, even when null.
		if (notes != null && !notes.isEmpty()) {
			params.put(NOTES, this.notes);
		}
		params.put(ITEMS, prepareItems().toString());
		return params;
	}

	@Override
	protected Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		return null;
	}

	/**
	 * Builds an array with one object per item holding only productId and quantity, e.g. product 7
	 * with quantity 3 gives an object with those two keys; items must be non-null.
	 */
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
