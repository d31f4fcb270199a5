/*
 * Asks the catalogue.products function which products changed after a given timestamp and returns
 * one ModificationTuple per entry of the productTuples array. Each tuple pairs a product id with
 * its isModified flag, in array order.
 */
package pl.quaralia.aol.api.catalog;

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

/**
 * Retrieves the available products using catalogue.products API.
 * 
 * 
 */
public class CatalogProductsHandler extends JsonFunctionHandler<List<ModificationTuple>> {

	public static final String FUNCTION_NAME = "catalogue.products";
	public static final String PRODUCT_TUPLES = "productTuples";
	public static final String MODIFIED_SINCE_PARAM = "modifiedSince";

	private static final String ID_PROPERTY = "id";
	private static final String IS_MODIFIED_PROPERTY = "isModified";

	/**
	 * Set only in the constructor; getFunctionParams dereferences it, so a null value there throws
	 * NullPointerException.
	 */
	private Timestamp modifiedSince;

	public CatalogProductsHandler(Timestamp modifiedSince) {
		this.modifiedSince = modifiedSince;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<>();
		// java.sql.Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff,
		// and that text is what the modifiedSince parameter receives.
		params.put(MODIFIED_SINCE_PARAM, modifiedSince.toString());
		return params;
	}

	@Override
	public List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ModificationTuple> tuples = new ArrayList<>();
		JsonObjectArrayWrapper jsonCatalogTuples = jsonData.getJsonObjectArrayWrapper(PRODUCT_TUPLES);
		for (JsonObjectWrapper jsonCategoryTuple : jsonCatalogTuples) {
			// booleanValue unboxes the flag for the constructor, so a null Boolean from getBoolean
			// would raise NullPointerException at this point.
			ModificationTuple tuple = new ModificationTuple(jsonCategoryTuple.getInteger(ID_PROPERTY),
					jsonCategoryTuple.getBoolean(IS_MODIFIED_PROPERTY).booleanValue());
			tuples.add(tuple);
		}
		return tuples;
	}
}
