/*
 * Builds the request for the businessPartners.create function from a partner object plus a
 * separately passed last name, and turns the JSON reply into a creation result. The three
 * overrides give the JsonFunctionHandler base the function name, the request map and the reply
 * conversion, and they share only the two fields set in the constructor.
 */
package pl.quaralia.aol.api.business_partners;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class BusinessPartnersCreateHandler extends JsonFunctionHandler<ApiBusinessPartnersCreationResult> {

	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String COUNTRY_CODE = "countryCode";
	private static final String CREATION_DATE = "creationDate";
	private static final String EMAIL = "email";
	public static final String FUNCTION_NAME = "businessPartners.create";
	private static final String ID = "id";
	private static final String LAST_NAME = "lastName";
	private static final String NAME = "name";
	private static final String NOTES = "notes";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";

	private final ApiBusinessPartner businessPartner;

	private final String lastName;

	public BusinessPartnersCreateHandler(ApiBusinessPartner businessPartner, String lastName) {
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

		// Name, agreement number, last name and country code are always put. The agreement number
		// must be non-null because toString is called on it, while a null name, last name or
		// country code is stored as a null map value.
		params.put(NAME, businessPartner.getName());
		params.put(AGREEMENT_NUMBER, businessPartner.getBravimexAgreementNumber().toString());
		params.put(LAST_NAME, lastName);
		params.put(COUNTRY_CODE, businessPartner.getCountryCode());

		if (businessPartner.getPhoneNumber() != null) {
			params.put(PHONE_NUMBER, businessPartner.getPhoneNumber());
		}
		// Email is left out when it is null or empty. Phone and notes are skipped only when null,
		// so an empty phone or notes string is still sent.
		if (businessPartner.getEmail() != null && !businessPartner.getEmail().equals("")) {
			params.put(EMAIL, businessPartner.getEmail());
		}
		if (businessPartner.getNotes() != null) {
			params.put(NOTES, businessPartner.getNotes());
		}

		return params;
	}

	@Override
	protected ApiBusinessPartnersCreationResult handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		ApiBusinessPartnersCreationResult result = new ApiBusinessPartnersCreationResult();

		// Only the new id and the two timestamps are read from the reply, and none of the request
		// values are copied into the result.
		result.setId(jsonData.getInteger(ID));
		result.setCreationDate(jsonData.getTimestamp(CREATION_DATE));
		result.setUpdateTimestamp(jsonData.getTimestamp(UPDATE_TIMESTAMP));

		return result;
	}

}
