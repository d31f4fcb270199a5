/*
 * Fetches details for a given list of category ids from catalogue.categoryData. The same stored
 * list drives both sides: getFunctionParams joins it into the id parameter, and handleResponse
 * walks it to look up each category in the reply.
 */
package pl.quaralia.aol.api.catalog;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

/**
 * Pobiera informacje o kategoriach produktow
 * 
 */
public class CatalogCategoryDataHandler extends JsonFunctionHandler<List<ApiProductCategory>> {
	public static final String FUNCTION_NAME = "catalogue.categoryData";
	public static final String ID_PARAM = "id";
	private final List<Integer> categoryIds;

	public CatalogCategoryDataHandler(List<Integer> categoryIds) {
		this.categoryIds = categoryIds;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Joiner keeps list order, e.g. [3, 7, 12] gives "3,7,12". An empty list gives "", and a
		// null element makes Joiner throw NullPointerException.
		return MapUtil.asMap(ID_PARAM, Joiner.on(",").join(categoryIds));
	}

	@Override
	public List<ApiProductCategory> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiProductCategory> categories = new ArrayList<>();
		Iterator<Integer> idsIterator = categoryIds.iterator();
		while (idsIterator.hasNext()) {
			Integer categoryId = idsIterator.next();
			// Reply objects are keyed by the id as a string, e.g. "7". Ids missing from the reply
			// are skipped, so the result may be shorter than the request; it follows request
			// order.
			JsonObjectWrapper jsonCategory = jsonData.getOptJsonObjectWrapper(categoryId.toString());
			if (jsonCategory != null) {
				ApiProductCategory category = new ApiProductCategory();
				category.setId(categoryId);
				category.setName(jsonCategory.getString("name"));
				// parentId is the only value read with the optional getter, so it may be null.
				category.setParentId(jsonCategory.getOptInteger("parentId"));
				category.setSeq(jsonCategory.getInteger("seq"));
				category.setRgbColor(jsonCategory.getString("rgbColor"));
				category.setUpdateTimestamp(jsonCategory.getTimestamp("updateTimestamp"));
				categories.add(category);
			}
		}
		return categories;
	}

}
