/*
 * Describes the shoppingLists.list call, which returns each list's id and modified flag as
 * ModificationTuple entries, optionally limited to lists changed since a given time.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class ShoppingListsListHandler extends JsonFunctionHandler<List<ModificationTuple>> {

	public static final String FUNCTION_NAME = "shoppingLists.list";

	private static final String ID = "id";
	private static final String LIST_TUPLES = "listTuples";
	private static final String IS_MODIFIED = "isModified";

	private static final String MODIFIED_SINCE = "modifiedSince";
	/**
	 * May be null, meaning no time filter is sent.
	 */
	private Timestamp modifiedSince;

	public ShoppingListsListHandler(Timestamp modifiedSince) {
		this.modifiedSince = modifiedSince;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {

		Map<String, String> params = null;
		// Without modifiedSince the parameter map itself is null, not empty; when present it is
		// sent in Timestamp.toString's yyyy-mm-dd hh:mm:ss.fffffffff form.
		if (modifiedSince != null) {
			params = new HashMap<String, String>();
			params.put(MODIFIED_SINCE, modifiedSince.toString());
		}
		return params;
	}

	@Override
	public List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ModificationTuple> result;
		// A null response yields a null list; otherwise each listTuples element becomes one tuple
		// in array order, so an empty array gives an empty list.
		if (jsonData == null) {
			result = null;
		} else {
			result = new ArrayList<>();
			JsonObjectArrayWrapper lists = jsonData.getJsonObjectArrayWrapper(LIST_TUPLES);
			for (JsonObjectWrapper item : lists) {
				ModificationTuple slm = new ModificationTuple();
				slm.setId(item.getInteger(ID));
				slm.setModified(item.getBoolean(IS_MODIFIED));
				result.add(slm);
			}
		}
		return result;
	}
}
