/*
 * Asks businessPartners.list which partners changed since a given time and returns one
 * ModificationTuple per reply item, pairing an id with its isModified flag.
 */
package pl.quaralia.aol.api.business_partners;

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

public class BusinessPartnersListHandler extends JsonFunctionHandler<List<ModificationTuple>> {

	public static final String FUNCTION_NAME = "businessPartners.list";
	private static final String ID = "id";
	private static final String IS_MODIFIED = "isModified";
	private static final String ITEMS = "items";
	private static final String MODIFIED_SINCE = "modifiedSince";

	private Timestamp modifiedSince;

	public BusinessPartnersListHandler(Timestamp modifiedSince) {
		this.modifiedSince = modifiedSince;
		// A null start time is replaced with the epoch, Timestamp(0L), so getFunctionParams can
		// call toString and the request covers changes from the earliest time.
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
		Map<String, String> params = new HashMap<>();

		// Timestamp.toString uses the JVM's default time zone and the yyyy-mm-dd hh:mm:ss.f
		// layout; in UTC the epoch prints as 1970-01-01 00:00:00.0.
		params.put(MODIFIED_SINCE, modifiedSince.toString());

		return params;
	}

	@Override
	protected List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ModificationTuple> result;
		// A null reply gives a null list rather than an empty one, so callers must tell "no data"
		// apart from "no items".
		if (jsonData == null) {
			result = null;
		} else {
			result = new ArrayList<>();
			JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);
			for (JsonObjectWrapper item : array) {
				ModificationTuple modification = new ModificationTuple();
				modification.setId(item.getInteger(ID));
				modification.setModified(item.getBoolean(IS_MODIFIED));
				result.add(modification);
			}
		}
		return result;
	}

}
