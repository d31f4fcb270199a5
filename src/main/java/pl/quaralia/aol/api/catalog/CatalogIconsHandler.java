/*
 * Fetches the product icon list from catalogue.icons, which takes no parameters. It builds one
 * ApiProductIcon per entry of the icons array, with its id, code and name, keeping reply order.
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
 * Handler do pobierania z API ikonek produktow
 * 
 */
public class CatalogIconsHandler extends JsonFunctionHandler<List<ApiProductIcon>> {
	/**
	 * Unlike in the other handlers here, the function name is private, so other classes cannot
	 * refer to it.
	 */
	private static final String FUNCTION_NAME = "catalogue.icons";
	private static final String ICONS = "icons";
	private static final String ID = "id";
	private static final String CODE = "code";
	private static final String NAME = "name";

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		return null;
	}

	@Override
	protected List<ApiProductIcon> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		JsonObjectArrayWrapper jsonIcons = jsonData.getJsonObjectArrayWrapper(ICONS);
		List<ApiProductIcon> icons = new ArrayList<ApiProductIcon>();
		for (JsonObjectWrapper jsonIcon : jsonIcons) {
			ApiProductIcon icon = new ApiProductIcon();
			icon.setId(jsonIcon.getInteger(ID));
			icon.setCode(jsonIcon.getString(CODE));
			icon.setName(jsonIcon.getString(NAME));
			icons.add(icon);
		}
		return icons;
	}
}
