/*
 * Implements LoginManager by delegating to the country and language DAOs, which it obtains once
 * from the DaoManager registered in AppController. Each lookup is a single DAO call with fixed
 * arguments.
 */
package pl.quaralia.aol.mobile.android.login;

import android.content.Context;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.CountryDAO;
import pl.quaralia.aol.mobile.or.Language;
import pl.quaralia.aol.mobile.or.LanguageDAO;

public class LoginManagerImpl implements LoginManager {

    private CountryDAO countryDAO;
    private LanguageDAO languageDAO;

    public LoginManagerImpl(Context ctx) {
        DaoManager daoManager = AppController.getManager(DaoManager.class);
        countryDAO = daoManager.getDao(CountryDAO.class);
        languageDAO = daoManager.getDao(LanguageDAO.class);
    }

    @Override
    public List<Country> getCountries() {
        // Passes two null arguments and "NAME" to getCountryList; the resulting list order is what
        // the country spinner shows.
        return countryDAO.getCountryList(null, null, "NAME");
    }

    @Override
    public List<Language> getLanguages(Country country) {
        // Passes the country and "SEQ" to getLanguageList.
        return languageDAO.getLanguageList(country, "SEQ");
    }

    @Override
    public Country getCountryByCode(String countryCode) {
        return countryDAO.getByCode(countryCode);
    }
}
