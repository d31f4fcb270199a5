/*
 * Base for dictionary calls that turn a JSON array of id/code/name records into typed objects.
 * handleResponse reads the array named by getJSONObjectName, which is items by default. For each
 * record, in response order, it passes the three fields plus any subclass extras to createType.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public abstract class OrdersAbstractDictHandler<T> extends JsonFunctionHandler<List<T>> {
	
	public static final String ITEMS = "items";
	
	@Override
	protected List<T> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<T> result = new ArrayList<T>();
		JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(getJSONObjectName());
		for (JsonObjectWrapper jsonObjectType : array) {
			Integer id = jsonObjectType.getInteger("id");
			String code = jsonObjectType.getString("code");
			String name = jsonObjectType.getString("name");
			T type = createType(id, code, name, getAdditionalAttributes(jsonObjectType));
			result.add(type);
		}
		return result;
	}
	
	@Override
	public Map<String, String> getFunctionParams() {
		// Dictionary calls take no parameters, so no map is built.
		return null;
	}
	
	/**
	 * The default adds no extras. Because an Object[] is passed straight into the varargs slot,
	 * createType then receives a null array rather than an empty one, so overrides that read
	 * additionalAttributes must check for null.
	 */
	protected Object[] getAdditionalAttributes(JsonObjectWrapper jsonObjectType) throws JsonException {
		return null;
	}
	
	protected String getJSONObjectName() {
		return ITEMS;
	}
	
	protected abstract T createType(Integer id, String code, String name, Object... additionalAttributes);
	
}
