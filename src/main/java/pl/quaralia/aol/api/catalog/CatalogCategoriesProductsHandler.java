/*
 * Asks the catalogue.categoriesProducts function, with no parameters, for product-to-category
 * links. It maps each entry of the categoryProducts array to an ApiProductProductCategory holding
 * isDefault, productCategoryId and productId, in reply order.
 */
package pl.quaralia.aol.api.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Pobiera wszystkie powiazania produktow z kategoriami dla informacji ktore
 * moga byc wyswietlone przez zalogowana osobe
 */
public class CatalogCategoriesProductsHandler extends JsonFunctionHandler<List<ApiProductProductCategory>> {
	public static final String FUNCTION_NAME = "catalogue.categoriesProducts";
	private static final String CATEGORY_PRODUCTS = "categoryProducts";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Returns null rather than an empty map to mean no parameters; the other parameterless
		// handlers here do the same.
		return null;
	}

	@Override
	public List<ApiProductProductCategory> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiProductProductCategory> result = new ArrayList<>();
		JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(CATEGORY_PRODUCTS);
		for (JsonObjectWrapper jsonPpC : array) {
			ApiProductProductCategory ppC = new ApiProductProductCategory();
			// The keys are written inline rather than as constants, so a renamed reply key must be
			// changed here directly.
			ppC.setIsDefault(jsonPpC.getBoolean("isDefault"));
			ppC.setProductCategoryId(jsonPpC.getInteger("productCategoryId"));
			ppC.setProductId(jsonPpC.getInteger("productId"));
			result.add(ppC);
		}
		return result;
	}
}
