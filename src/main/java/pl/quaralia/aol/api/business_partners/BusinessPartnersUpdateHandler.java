/*
 * Sends the edited fields of an existing business partner to businessPartners.update and returns
 * the update timestamp from the reply. It builds its parameters like the create handler, but it
 * also sends the partner id and treats the last name as optional.
 */
package pl.quaralia.aol.api.business_partners;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class BusinessPartnersUpdateHandler extends JsonFunctionHandler<Timestamp> {

	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String COUNTRY_CODE = "countryCode";
	private static final String EMAIL = "email";
	public static final String FUNCTION_NAME = "businessPartners.update";
	private static final String ID = "id";
	private static final String LAST_NAME = "lastName";
	private static final String NAME = "name";
	private static final String NOTES = "notes";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";

	private final ApiBusinessPartner businessPartner;

	private final String lastName;

	public BusinessPartnersUpdateHandler(ApiBusinessPartner businessPartner, String lastName) {
		this.businessPartner = businessPartner;
		this.lastName = lastName;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<>();

		// The id and agreement number must be non-null because toString is called on them. Name
		// and country code are put even when they are null.
		params.put(ID, businessPartner.getId().toString());
		params.put(NAME, businessPartner.getName());
		params.put(AGREEMENT_NUMBER, businessPartner.getBravimexAgreementNumber().toString());
		params.put(COUNTRY_CODE, businessPartner.getCountryCode());
		// Unlike creation, a null last name is left out of the request instead of being stored as
		// a null value.
		if (lastName != null) {
			params.put(LAST_NAME, lastName);
		}

		if (businessPartner.getPhoneNumber() != null) {
			params.put(PHONE_NUMBER, businessPartner.getPhoneNumber().toString());
		}
		// Email is dropped when it is null or empty. Phone and notes are dropped only when null,
		// so empty strings for those two are still sent.
		if (businessPartner.getEmail() != null && !businessPartner.getEmail().equals("")) {
			params.put(EMAIL, businessPartner.getEmail());
		}
		if (businessPartner.getNotes() != null) {
			params.put(NOTES, businessPartner.getNotes());
		}

		return params;
	}

	@Override
	protected Timestamp handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		return jsonData.getTimestamp(UPDATE_TIMESTAMP);
	}

}
