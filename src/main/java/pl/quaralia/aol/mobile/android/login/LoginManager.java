/*
 * Lookup interface the login screen uses for countries, a country by code and per-country
 * languages.
 */
package pl.quaralia.aol.mobile.android.login;

import java.util.List;

import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.Language;

public interface LoginManager {

        List<Country> getCountries();

        Country getCountryByCode(String country);

        List<Language> getLanguages(Country country);
}
