/*
 * Fetches details for several business partner ids in one businessPartners.details call and maps
 * the reply into ApiBusinessPartner objects. One id collection drives both steps: it is joined
 * into the request, then iterated again to look up each id as a key of the reply object, so it
 * should not change between the two calls.
 */
package pl.quaralia.aol.api.business_partners;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class BusinessPartnersDetailsHandler extends JsonFunctionHandler<List<ApiBusinessPartner>> {

	private static final String AGREEMENT_NUMBER = "agreementNumber";
	private static final String COUNTRY_CODE = "countryCode";
	private static final String CREATION_DATE = "creationDate";
	private static final String EMAIL = "email";
	public static final String FUNCTION_NAME = "businessPartners.details";
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String NOTES = "notes";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";

	private final Collection<Integer> businessPartnersIds;

	public BusinessPartnersDetailsHandler(Collection<Integer> businessPartnersIds) {
		this.businessPartnersIds = businessPartnersIds;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Guava's Joiner turns ids [3, 7] into the single value "3,7". An empty collection gives
		// an empty string, and a null element makes join throw NullPointerException.
		return MapUtil.asMap(ID, Joiner.on(",").join(businessPartnersIds));
	}

	@Override
	protected List<ApiBusinessPartner> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiBusinessPartner> result = new ArrayList<>();

		for (Integer id : businessPartnersIds) {
			// An id missing from the reply gives null and is skipped, so the list can be shorter
			// than the input. Order follows the collection's iteration order, and a repeated id
			// gives a repeated entry.
			JsonObjectWrapper jsonObject = jsonData.getOptJsonObjectWrapper(id.toString());
			if (jsonObject != null) {
				ApiBusinessPartner businessPartner = new ApiBusinessPartner();
				businessPartner.setId(id);
				businessPartner.setName(jsonObject.getString(NAME));
				businessPartner.setBravimexAgreementNumber(jsonObject.getLong(AGREEMENT_NUMBER));
				businessPartner.setCountryCode(jsonObject.getString(COUNTRY_CODE));
				businessPartner.setCreationDate(jsonObject.getTimestamp(CREATION_DATE));
				businessPartner.setUpdateTimestamp(jsonObject.getTimestamp(UPDATE_TIMESTAMP));
				// Phone, email and notes are read with the optional getters, while the fields
				// above use the required ones.
				businessPartner.setPhoneNumber(jsonObject.getOptString(PHONE_NUMBER));
				businessPartner.setEmail(jsonObject.getOptString(EMAIL));
				businessPartner.setNotes(jsonObject.getOptString(NOTES));
				result.add(businessPartner);
			}
		}

		return result;
	}

}
