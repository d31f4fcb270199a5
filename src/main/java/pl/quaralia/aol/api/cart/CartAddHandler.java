/*
 * Adds product items to a cart through cart.add, with an optional agreement number and an optional
 * customer number, and reads nothing from the reply.
 */
package pl.quaralia.aol.api.cart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CartAddHandler extends JsonFunctionHandler<Void> {

	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String BE_CUSTOMER_NUMBER = "beCustomerNumber";
	public static final String FUNCTION_NAME = "cart.add";
	private static final String ITEMS = "items";
	private static final String QUANTITY = "quantity";
	private static final String SKU = "sku";

	private Long agreementNumber;

	private Integer beCustomerNumber;

	private List<CartItem> items;

	public CartAddHandler(Long agreementNumber, Integer beCustomerNumber, List<CartItem> items) {
		this.agreementNumber = agreementNumber;
		this.beCustomerNumber = beCustomerNumber;
		this.items = items;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<>();
		
		// Each of the two numbers is sent only when it is non-null, so a request may carry either
		// one, both or neither.
		if(agreementNumber!=null){
			params.put(AGREEMENT_NUMBER, agreementNumber.toString());
		}
		if(beCustomerNumber!=null){
			params.put(BE_CUSTOMER_NUMBER, beCustomerNumber.toString());
		}
		
		// The items travel as a single JSON array string inside the flat string map, such as
		// [{"sku":"A1","quantity":2}]. An empty list gives "[]".
		params.put(ITEMS, prepareItems().toString());

		return params;
	}

	private JSONArray prepareItems() {
		JSONArray array = new JSONArray();

		// Items are written in list order, each with only its sku and quantity. A null items list
		// throws NullPointerException here.
		for (CartItem item : items) {
			JSONObject json = new JSONObject();
			json.put(SKU, item.getSku());
			json.put(QUANTITY, item.getQuantity());
			array.add(json);
		}
		return array;
	}

	@Override
	protected Void handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		// The reply is not read, and the Void result is null.
		return null;
	}

}
