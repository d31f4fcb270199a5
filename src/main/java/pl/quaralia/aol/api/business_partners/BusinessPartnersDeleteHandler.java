/*
 * Requests deletion of one business partner by id through businessPartners.delete and returns the
 * updateTimestamp carried by the reply.
 */
package pl.quaralia.aol.api.business_partners;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class BusinessPartnersDeleteHandler extends JsonFunctionHandler<Timestamp> {

	public static final String FUNCTION_NAME = "businessPartners.delete";

	private static final String ID = "id";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";

	private Integer businessPartnerId;

	public BusinessPartnersDeleteHandler(Integer businessPartnerId) {
		this.businessPartnerId = businessPartnerId;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<>();

		// The id is sent as its decimal string, so 42 becomes "42". A null id passed to the
		// constructor throws NullPointerException here.
		params.put(ID, businessPartnerId.toString());

		return params;
	}

	@Override
	protected Timestamp handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		// The reply's update timestamp is the only value kept, and no other field is read.
		return jsonData.getTimestamp(UPDATE_TIMESTAMP);
	}

}
