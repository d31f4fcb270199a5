/*
 * Supplies address data and display rules. Lands and states come from local DAOs, and the show
 * switches come from country-subsystem constants keyed by the country code in the preferences.
 * Postal-code dictionaries are fetched over HTTP. syncLands merges the API's land list into the
 * local table, while syncStates replaces the state table. The three dictionary lookups share one
 * path: preparePostalCodeDictionaryRequest builds a GET for a column, makeRequest runs it and
 * returns an XML pull parser on the root element, and a dictionary parser turns that into a list.
 * IO and XML failures are logged and rethrown as RequestException or ParseException.
 */
package pl.quaralia.aol.mobile.android.addresses;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.common.ApiLand;
import pl.quaralia.aol.api.common.ApiState;
import pl.quaralia.aol.api.exception.NotOkStatusException;
import pl.quaralia.aol.api.exception.ParseException;
import pl.quaralia.aol.api.exception.RequestException;
import pl.quaralia.aol.mobile.android.addresses.AddressesCountrySpecificConstants.StateType;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.UrlManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.http.HttpUtil;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.Land;
import pl.quaralia.aol.mobile.or.LandDAO;
import pl.quaralia.aol.mobile.or.State;
import pl.quaralia.aol.mobile.or.StateDAO;

public class AddressesManagerImpl implements AddressesManager {

	private LandDAO landDAO;
	private StateDAO stateDAO;
	private PreferencesManager preferencesManager;
	private UrlManager urlManager;
	/**
	 * Created on first use by getHttpClient and then reused for every dictionary request.
	 */
	private HttpClient httpClient;

	public AddressesManagerImpl(Context context) {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		urlManager = AppController.getManager(UrlManager.class);
		landDAO = daoManager.getDao(LandDAO.class);
		stateDAO = daoManager.getDao(StateDAO.class);
	}

	@Override
	public Land getLand(Integer id) {
		return landDAO.getByPK(id);
	}

	@Override
	public Land getDefaultLand() {
		// Takes the first land in DAO list order; when no lands are stored, get(0) throws
		// IndexOutOfBoundsException.
		return landDAO.getLandList().get(0);
	}

	@Override
	public List<Land> getLands() {
		return landDAO.getLandList();
	}

	@Override
	public State getStateByCode(String code) {
		return stateDAO.getByCode(code);
	}

	@Override
	public boolean showCountry() {
		return AddressesCountrySpecificConstants.showCountry(preferencesManager.getCountryCode());
	}

	@Override
	public String getCountry(AddressData addressData) {
		Land land = getLand(addressData.getLandId());
		return land.getName();
	}

	@Override
	public boolean showAddressLine2() {
		return AddressesCountrySpecificConstants.showAddressLine2(preferencesManager.getCountryCode());
	}

	@Override
	public boolean showState() {
		// State rows appear for every state type except NONE.
		return !StateType.NONE.equals(AddressesCountrySpecificConstants.getStateType(preferencesManager
				.getCountryCode()));
	}

	@Override
	public List<State> getStates() {
		return stateDAO.getStateList();
	}

	@Override
	public String getStateToDisplay(AddressData addressData) {
		// Example: with type BY_CODE and code "MZ", a stored state with that code shows its name,
		// and a code with no match shows "MZ" itself; DIRECT shows the free-text state field, and
		// any other type gives null.
		String currentCountrySubsystemCode = preferencesManager.getCountryCode();
		StateType type = AddressesCountrySpecificConstants.getStateType(currentCountrySubsystemCode);
		String stateToDisplay;
		if (StateType.BY_CODE.equals(type)) {
			String stateCode = addressData.getStateCode();
			if (stateCode == null) {
				stateToDisplay = null;
			} else {
				State state = getStateByCode(stateCode);
				if (state == null) {
					// Unknown state code is shown as is.
					stateToDisplay = stateCode;
				} else {
					stateToDisplay = state.getName();
				}
			}
		} else if (StateType.DIRECT.equals(type)) {
			stateToDisplay = addressData.getState();
		} else {
			stateToDisplay = null;
		}
		return stateToDisplay;
	}

	@Override
	public boolean showRegion() {
		return AddressesCountrySpecificConstants.showRegion(preferencesManager.getCountryCode());
	}

	@Override
	public boolean showPostalCode(AddressData addressData) {
		Land land = getLand(addressData.getLandId());
		// The flag is stored per land by syncLands, so two addresses in the same subsystem can
		// differ in whether the postal code is shown.
		return land.getPostalCodesEnabled();
	}

	@Override
	public boolean usePostalCodesIndex() {
		return AddressesCountrySpecificConstants.usePostalCodesIndex(preferencesManager.getCountryCode());
	}

	@Override
	public void syncLands(ApiClient apiClient) {
		// Starts from every stored land, and each land the API still returns is taken off this
		// list, so the rest are deleted. Example: stored 1, 2 and 3 with API 2, 3 and 4 inserts 4,
		// updates 2 and 3, and deletes 1.
		List<Land> oldLands = getLands();

		List<ApiLand> apiLands = apiClient.addressLands().getData();
		for (ApiLand apiLand : apiLands) {
			Land land = new Land(apiLand.getId(), apiLand.getAs400Code(), apiLand.getName(),
					apiLand.getAvailableForIboAddress(), apiLand.getAvailableForClientAddress(),
					apiLand.getPostalCodesEnabled(), apiLand.getPostalCodeValidationPattern(),
					apiLand.getPostalCodeMaxLength(), apiLand.getPostalCodeToSend());

			// Insert or update, decided by whether a land with this primary key is already stored.
			if (getLand(land.getId()) == null) {
				landDAO.insert(land);
			} else {
				landDAO.update(land);
			}

			// List.remove matches by Land.equals, so a land stays in the delete list unless the
			// rebuilt object equals the stored one.
			oldLands.remove(land);
		}
		landDAO.delete(oldLands);
	}

	@Override
	public void syncStates(ApiClient apiClient) {
		// The API list is fetched and converted before stateDAO.delete(), so a failing call leaves
		// the stored states as they were; after that the table is replaced rather than merged.
		List<ApiState> apiStates = apiClient.addressStates().getData();
		List<State> states = new ArrayList<State>();
		for (ApiState apiState : apiStates) {
			State state = new State(apiState.getId(), apiState.getCode(), apiState.getName());
			states.add(state);
		}
		stateDAO.delete();
		stateDAO.insert(states);
	}

	/* DICTIONARIES */

	@Override
	public List<State> getStatesFromPostalCodesDictionary(String postalCode) {
		// Unlike the region and city lookups, this one gives the parser stateDAO along with the
		// pull parser.
		HttpGet request = preparePostalCodeDictionaryRequest("state", postalCode);

		AppLog.d(this, "Request for getStatesFromPostalCodesDictionary prepared.");

		AddressDictionaryStateParser parser;
		try {
			XmlPullParser xmlPullParser = makeRequest(request);

			AppLog.d(this, "Request for getStatesFromPostalCodesDictionary finished.");

			parser = new AddressDictionaryStateParser(xmlPullParser, stateDAO);

			return parser.parse();
		} catch (IOException e) {
			String message = "Request failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new RequestException(message, e);
		} catch (XmlPullParserException e) {
			String message = "Request parsing failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new ParseException(message, e);
		}
	}

	@Override
	public List<String> getRegionsFromPostalCodesDictionary(String postalCode) {
		// Same request, parse and error-mapping flow as the state lookup, using the "region"
		// column and a plain string parser.
		HttpGet request = preparePostalCodeDictionaryRequest("region", postalCode);

		AppLog.d(this, "Request for getRegionsFromPostalCodesDictionary prepared.");

		AddressDictionaryParser parser;
		try {
			XmlPullParser xmlPullParser = makeRequest(request);

			AppLog.d(this, "Request for getRegionsFromPostalCodesDictionary finished.");

			parser = new AddressDictionaryParser(xmlPullParser);

			return parser.parse();
		} catch (IOException e) {
			String message = "Request failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new RequestException(message, e);
		} catch (XmlPullParserException e) {
			String message = "Request parsing failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new ParseException(message, e);
		}
	}

	@Override
	public List<String> getCitiesFromPostalCodesDictionary(String postalCode) {
		// Same flow as the region lookup, but asks for the "city" column.
		HttpGet request = preparePostalCodeDictionaryRequest("city", postalCode);

		AppLog.d(this, "Request for getCitiesFromPostalCodesDictionary prepared.");

		AddressDictionaryParser parser;
		try {
			XmlPullParser pullParser = makeRequest(request);

			AppLog.d(this, "Request for getCitiesFromPostalCodesDictionary finished.");

			parser = new AddressDictionaryParser(pullParser);

			return parser.parse();
		} catch (IOException e) {
			String message = "Request failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new RequestException(message, e);
		} catch (XmlPullParserException e) {
			String message = "Request parsing failed. Cause: " + e.getMessage();
			AppLog.e(this, e, message);

			throw new ParseException(message, e);
		}
	}

	/**
	 * Creates the client on the first call and returns the same instance on later calls.
	 */
	public HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = HttpUtil.getHttpClient(null, null);
		}
		return httpClient;
	}

	private HttpGet preparePostalCodeDictionaryRequest(String column, String postalCode) {
		// URL
		String urlString = urlManager.getUserApplicationUrl(false);
		// Adds a separator only when one is missing: a base ending in "/app" or in "/app/" both
		// become ".../app/postalCodesDictionary".
		if (!urlString.endsWith("/")) {
			urlString += "/";
		}
		urlString += "postalCodesDictionary";

		URI url;
		try {
			url = new URI(urlString);
		} catch (URISyntaxException e) {
			String message = "Problem with URL syntax.";
			AppLog.e(this, e, message);

			// Rethrown as a plain RuntimeException, not a RequestException, so a malformed base
			// URL is not reported the way request failures are.
			throw new RuntimeException(message, e);
		}
		AppLog.d(this, "Url to postalCodeDictionry: %s", url);

		// Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("column", column));
		// A null or empty postal code omits post_code, so the query then holds only the column,
		// e.g. "column=city".
		if (postalCode != null && postalCode.length() > 0) {
			params.add(new BasicNameValuePair("post_code", postalCode));
		}
		AppLog.d(this, "HTTP params: %s", params);

		// HttpGet
		HttpGet request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "utf-8"));
		return request;
	}

	protected XmlPullParser makeRequest(HttpGet request) throws IOException {
		HttpResponse response = getHttpClient().execute(request);
		int statusCode = response.getStatusLine().getStatusCode();

		HttpEntity entity = response.getEntity();
		// The whole body is read into memory before the status is checked, so the response is
		// consumed in either case and the parser reads from a byte array.
		InputStream inputStream = new ByteArrayInputStream(EntityUtils.toByteArray(entity));
		// Any status other than 200 closes the buffered stream and throws NotOkStatusException
		// carrying the code.
		if (statusCode != HttpStatus.SC_OK) {
			IOUtils.close(inputStream);

			String message = String.format("Non 200 status received: %d.", statusCode);
			AppLog.e(this, message);

			throw new NotOkStatusException(message, statusCode);
		}

		XmlPullParser pullParser;
		try {
			pullParser = Xml.newPullParser();
			// With namespace processing off, element names are matched as raw tag names.
			pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			pullParser.setInput(inputStream, null);
			// nextTag skips the prolog and whitespace to the first start tag, so the dictionary
			// parsers begin on the root element; a body with no start tag fails here as a
			// ParseException.
			pullParser.nextTag();
		} catch (XmlPullParserException e) {
			throw new ParseException("XmlPullParserException", e);
		} finally {
			// Closing a ByteArrayInputStream has no effect, so the returned parser can still read
			// the buffered body after this.
			inputStream.close();
		}
		return pullParser;
	}
}
