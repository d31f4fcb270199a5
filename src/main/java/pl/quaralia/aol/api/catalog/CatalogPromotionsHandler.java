/*
 * Reads the catalogue.promotions response into a list of ApiProductPromotion records. Each element
 * of the promotions array supplies an id and a label, and the list keeps the array's order. The
 * function sends no parameters.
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
 * Retrieves product promotions.
 * 
 * 
 */
public class CatalogPromotionsHandler extends JsonFunctionHandler<List<ApiProductPromotion>> {

	public static final String FUNCTION_NAME = "catalogue.promotions";

	private static final String ID = "id";
	private static final String LABEL = "label";
	private static final String PROMOTIONS = "promotions";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// No request parameters exist for this function; null stands for the empty set.
		return null;
	}

	@Override
	protected List<ApiProductPromotion> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		// Every array element must hold both id and label, since both are read with plain
		// accessors rather than getOpt variants.
		JsonObjectArrayWrapper jsonPromotions = jsonData.getJsonObjectArrayWrapper(PROMOTIONS);
		List<ApiProductPromotion> promotions = new ArrayList<>();
		for (JsonObjectWrapper jsonPromotion : jsonPromotions) {
			ApiProductPromotion promotion = new ApiProductPromotion();
			promotion.setId(jsonPromotion.getInteger(ID));
			promotion.setLabel(jsonPromotion.getString(LABEL));
			promotions.add(promotion);
		}
		return promotions;
	}

}
