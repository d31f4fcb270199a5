/*
 * Fetches the price label texts from catalogue.priceLabels, sent without parameters, and copies
 * them into one ApiPriceLabel; the two order price labels are left null.
 */
package pl.quaralia.aol.api.catalog;

import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Handler pobierajacy etykietki cenowe
 */
public class CatalogPriceLabesHandler extends JsonFunctionHandler<ApiPriceLabel> {
	public static final String FUNCTION_NAME = "catalogue.priceLabels";
	public static final String PRICE_LABEL_PREFIX = "priceLabel";
	public static final String MAIN_PRICE_LABEL = "mainPriceLabel";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		return null;
	}

	@Override
	protected ApiPriceLabel handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		ApiPriceLabel label = new ApiPriceLabel();
		// Each key is the prefix plus a digit, e.g. "priceLabel" + "3" gives "priceLabel3", stored
		// as detailsPrice3. All five reads use the optional getter, unlike the required getters
		// elsewhere.
		label.setDetailsPrice1(jsonData.getOptString(PRICE_LABEL_PREFIX + "1"));
		label.setDetailsPrice2(jsonData.getOptString(PRICE_LABEL_PREFIX + "2"));
		label.setDetailsPrice3(jsonData.getOptString(PRICE_LABEL_PREFIX + "3"));
		label.setDetailsPrice4(jsonData.getOptString(PRICE_LABEL_PREFIX + "4"));
		label.setMainPrice(jsonData.getOptString(MAIN_PRICE_LABEL));
		return label;
	}

}
