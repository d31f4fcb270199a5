/*
 * Requests the catalogue.categories function with a modifiedSince parameter and turns the reply
 * into one ModificationTuple per category, pairing its id with an isModified flag. The constructor
 * fixes the timestamp, getFunctionParams sends it as text, and handleResponse reads the
 * categoryTuples array in reply order.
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
 * Pobiera informacje o wersjach dla kazdej kategorii dostepnej dla zalogowanej
 * osoby
 * 
 */
public class CatalogCategoriesHandler extends JsonFunctionHandler<List<ModificationTuple>> {
	public static final String FUNCTION_NAME = "catalogue.categories";
	public static final String MODIFIED_SINCE_PARAM = "modifiedSince";
	public static final String CATEGORY_TUPLES = "categoryTuples";
	private static final String ID_PROPERTY = "id";
	private static final String IS_MODIFIED_PROPERTY = "isModified";

	private Timestamp modifiedSince;

	/**
	 * Tworzy handlera api Catalogue.Categories
	 * 
	 * @param modifiedSince
	 *            - jesli uzyte, funkcja zwroci informacje o kategoriach tylko
	 *            tych kategoriach ktore zostaly znowelizowane od podanej daty
	 */
	public CatalogCategoriesHandler(Timestamp modifiedSince) {
		super();
		this.modifiedSince = modifiedSince;
		// A null date becomes new Timestamp(0L), the epoch. The parameter is then always present,
		// and getFunctionParams never calls toString on null.
		if (this.modifiedSince == null) {
			this.modifiedSince = new Timestamp(0L);
		}
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<String, String>();
		// Timestamp.toString uses the JVM's default time zone and the form yyyy-mm-dd
		// hh:mm:ss.fffffffff. For example, Timestamp(0L) under UTC gives "1970-01-01 00:00:00.0".
		params.put(MODIFIED_SINCE_PARAM, modifiedSince.toString());
		return params;
	}

	@Override
	public List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ModificationTuple> tuples = new ArrayList<ModificationTuple>();

		JsonObjectArrayWrapper jsonCatalogTuples = jsonData.getJsonObjectArrayWrapper(CATEGORY_TUPLES);
		// An empty array yields an empty list.
		for (JsonObjectWrapper jsonCategoryTuple : jsonCatalogTuples) {
			ModificationTuple tuple = new ModificationTuple(jsonCategoryTuple.getInteger(ID_PROPERTY),
					jsonCategoryTuple.getBoolean(IS_MODIFIED_PROPERTY));
			tuples.add(tuple);
		}
		return tuples;
	}

}
