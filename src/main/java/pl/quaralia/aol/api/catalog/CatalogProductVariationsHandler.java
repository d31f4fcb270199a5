/*
 * Turns the catalogue.productsVariations response into a flat list of ApiProductVariation records,
 * one per element of its variations array, in array order. Each record takes its variation id,
 * group product id, sequence number and default flag from that element.
 */
package pl.quaralia.aol.api.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CatalogProductVariationsHandler extends JsonFunctionHandler<List<ApiProductVariation>> {

	private static final String GROUP_PRODUCT_ID = "groupProductId";
	private static final String IS_DEFAULT = "isDefault";
	private static final String SEQ = "seq";
	private static final String VARIATION_ID = "variationId";
	private static final String VARIATIONS = "variations";

	public static final String FUNCTION_NAME = "catalogue.productsVariations";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// This function builds no request parameters, so null is returned in place of a map.
		return null;
	}

	@Override
	public List<ApiProductVariation> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiProductVariation> result = new ArrayList<>();
		// Every element of the variations array must carry all four fields, since each is read
		// with a plain, non-optional accessor.
		JsonObjectArrayWrapper jsonVariationsArray = jsonData.getJsonObjectArrayWrapper(VARIATIONS);
		for (JsonObjectWrapper jsonVariation : jsonVariationsArray) {
			ApiProductVariation v = new ApiProductVariation();
			v.setVariationId(jsonVariation.getInteger(VARIATION_ID));
			v.setGroupProductId(jsonVariation.getInteger(GROUP_PRODUCT_ID));
			v.setSeq(jsonVariation.getInteger(SEQ));
			v.setIsDefaultVariation(jsonVariation.getBoolean(IS_DEFAULT));
			result.add(v);
		}
		return result;
	}
}
