/*
 * Turns three lookup values into a call of the common.distributorInformationPage function and maps
 * the JSON reply into an ApiDistributorInformationPage. The constructor fixes the agreement
 * number, last name and country code. getFunctionName and getFunctionParams supply the call target
 * and its string parameters, and handleResponse builds the result bean from the reply.
 */
package pl.quaralia.aol.api.common;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Looks up a distributor by agreement number, last name and country code and reads back the
 * name, phone number and e-mail from the distributor's information page.
 */
public class DistributorInformationPageHandler extends JsonFunctionHandler<ApiDistributorInformationPage> {

	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String COUNTRY_CODE = "countryCode";
	private static final String EMAIL = "email";
	public static final String FUNCTION_NAME = "common.distributorInformationPage";
	private static final String LAST_NAME = "lastName";
	private static final String NAME = "name";
	private static final String PHONE_NUMBER = "phoneNumber";

	/**
	 * These fields are final and set only in the constructor, so one handler always sends the same
	 * three lookup values; a different lookup needs a new instance.
	 */
	private final Long bravimexAgreementNumber;
	private final String lastName;
	private final String countryCode;

	public DistributorInformationPageHandler(Long bravimexAgreementNumber, String lastName, String countryCode) {
		this.bravimexAgreementNumber = bravimexAgreementNumber;
		this.lastName = lastName;
		this.countryCode = countryCode;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	/**
	 * Builds a new HashMap on each call, so a caller may change the result without affecting the
	 * handler. The agreement number is sent as its decimal text, so 1234567L becomes "1234567".
	 */
	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> params = new HashMap<>();
		// toString is called on the Long directly, so a null agreement number throws
		// NullPointerException here, while a null lastName or countryCode is stored as a null map
		// value.
		params.put(AGREEMENT_NUMBER, bravimexAgreementNumber.toString());
		params.put(LAST_NAME, lastName);
		params.put(COUNTRY_CODE, countryCode);
		return params;
	}

	/**
	 * If reading any of the three values throws JsonException, the exception leaves the method
	 * before the return, so no partly filled page is handed back.
	 */
	@Override
	protected ApiDistributorInformationPage handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		ApiDistributorInformationPage page = new ApiDistributorInformationPage();
		page.setName(jsonData.getString(NAME));
		page.setPhoneNumber(jsonData.getOptString(PHONE_NUMBER));
		page.setEmail(jsonData.getOptString(EMAIL));
		return page;
	}

}
