package pl.quaralia.aol.mobile.android.addresses;

import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.mobile.or.Land;
import pl.quaralia.aol.mobile.or.State;

/**
 * Address dictionaries and display rules. The show* methods without arguments depend on the
 * current country. showPostalCode depends on the address's land.
 */
public interface AddressesManager {

	public Land getLand(Integer id);

	/**
	 * Implemented as the first stored land. It fails when no lands are stored.
	 */
	public Land getDefaultLand();

	public List<Land> getLands();

	public State getStateByCode(String code);

	public List<State> getStates();

	public boolean showCountry();

	public String getCountry(AddressData addressData);

	public boolean showAddressLine2();

	public boolean showState();

	public String getStateToDisplay(AddressData addressData);

	public boolean showRegion();

	/**
	 * Decided per land of the given address, not per country.
	 */
	public boolean showPostalCode(AddressData addressData);

	public boolean usePostalCodesIndex();

	/**
	 * Synchronize lands with AOL API.
	 * 
	 * @param apiClient instance of ApiClient
	 */
	public void syncLands(ApiClient apiClient);

	/**
	 * Synchronize states with AOL API.
	 * 
	 * @param apiClient instance of ApiClient
	 */
	public void syncStates(ApiClient apiClient);

	/**
	 * Return list of states from dictionary.
	 * 
	 * @param postalCode to state filtering.
	 * @return list of states.
	 * @throws RequestException if request to backend data source fails.
	 * @throws ParseException if backend response can't be parsed.
	 */
	public List<State> getStatesFromPostalCodesDictionary(String postalCode);

	/**
	 * Return list of regions from dictionary.
	 * 
	 * @param postalCode filtered by post code.
	 * @return list of regions.
	 * @throws RequestException if request to backend data source fails.
	 * @throws ParseException if backend response can't be parsed.
	 */
	public List<String> getRegionsFromPostalCodesDictionary(String postalCode);

	/**
	 * Return list of (post code) cities from dictionary.
	 * 
	 * @param postalCode filtered by post code.
	 * @return list of cities.
	 * @throws RequestException if request to backend data source fails.
	 * @throws ParseException if backend response can't be parsed.
	 */
	public List<String> getCitiesFromPostalCodesDictionary(String postalCode);
}
