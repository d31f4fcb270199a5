package pl.quaralia.aol.api.orders;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

/**
 * Pobiera szczegóły dla listy id; odpowiedź jest parsowana osobno dla każdego id.
 *
 * @param <T> klasa struktury rezultatu dla pojedynczego id
 */
public abstract class OrdersAbstractDetailsHandler<T> extends JsonFunctionHandler<List<T>> {

	private static final String ID_PARAM = "id";
	private List<Integer> ids;
	private String functionName;

	/**
	 * @param ids
	 *            id order(ów), których szczegóły chcemy zdobyć
	 */
	public OrdersAbstractDetailsHandler(List<Integer> ids, String functionName) {
		// The list is kept by reference, so changes made to it after construction alter both the
		// request and the parsing.
		this.ids = ids;
		this.functionName = functionName;
	}

	@Override
	public String getFunctionName() {
		return functionName;
	}
	
	@Override
	public Map<String, String> getFunctionParams() {
		// Sends all ids as one parameter, e.g. [3, 7, 12] becomes "3,7,12". An empty list gives
		// "", and a null element makes Joiner throw NullPointerException.
		return MapUtil.asMap(ID_PARAM, Joiner.on(",").join(ids));
	}
	
	@Override
	protected List<T> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<T> result = new ArrayList<T>();
		// Results follow the order of ids, each looked up under its decimal string key. Duplicates
		// in ids give duplicate results.
		for (Integer id : ids) {
			JsonObjectWrapper jsonObject = jsonData.getJsonObjectWrapper(id.toString());
			T object = handleResponseOneId(jsonObject, id);
			result.add(object);
		}
		return result;
	}

	/**
	 * Parsuje JSON od jednego orderu.
	 * 
	 * @param jsonObject
	 *            obiekt JSON dla jednego orderu.
	 * @return struktura danych (order)
	 * @throws JsonException
	 */
	protected abstract T handleResponseOneId(JsonObjectWrapper jsonObject, Integer id)  throws JsonException;

}
