/*
 * Base for change-polling calls. It sends the modifiedSince timestamp as a string parameter and
 * turns the returned array of id/isModified records into ModificationTuple objects, one per record
 * in response order. Subclasses supply the function name and a label for the trace log. They may
 * also rename the array property, which defaults to orders.
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public abstract class OrdersAbstractTuplesHandler extends JsonFunctionHandler<List<ModificationTuple>> {

	private static final String ID_PROPERTY = "id";
	private static final String IS_MODIFIED_PROPERTY = "isModified";
	public static final String MODIFIED_SINCE_PARAM = "modifiedSince";
	public static final String ORDER_TUPLES = "orders";
	
	private static final Logger log = LoggerFactory.getLogger(OrdersAbstractTuplesHandler.class);
	
	/**
	 * Set once in the constructor and never changed, so one handler always polls from the same
	 * point in time.
	 */
	private Timestamp modifiedSince;

	public OrdersAbstractTuplesHandler(Timestamp modifiedSince) {
		this.modifiedSince = modifiedSince;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		// modifiedSince must be non-null, because toString is called on it here.
		// Timestamp.toString yields the JDBC escape form with fractional seconds.
		params.put(MODIFIED_SINCE_PARAM, modifiedSince.toString());
		return params;
	}
	
	@Override
	public List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ModificationTuple> tuples = new ArrayList<ModificationTuple>();
		JsonObjectArrayWrapper jsonOrdersTuples = jsonData.getJsonObjectArrayWrapper(getTuplePropertyName());
		for(JsonObjectWrapper jsonCategoryTuple: jsonOrdersTuples) {
			ModificationTuple tuple = new ModificationTuple(
					jsonCategoryTuple.getInteger(ID_PROPERTY), jsonCategoryTuple.getBoolean(IS_MODIFIED_PROPERTY).booleanValue());
			tuples.add(tuple);
		}
		// getSyncInfo tells apart which subclass produced this list in the trace output.
		log.trace("My orders {} modification tuples: {}.", getSyncInfo(), tuples);
		return tuples;
	}
	
	protected String getTuplePropertyName() {
		return ORDER_TUPLES;
	}
	
	protected abstract String getSyncInfo();
	
}
