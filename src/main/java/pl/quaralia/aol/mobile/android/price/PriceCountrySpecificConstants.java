/*
 * Maps lowercase country codes to the currency code used in prices. The three Baltic codes get a
 * date-dependent override, read from an app property, before the fixed map is consulted.
 */
package pl.quaralia.aol.mobile.android.price;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;

public class PriceCountrySpecificConstants {

	private static Map<String, String> currencySymbol = MapUtil.asMap(
			"de", "EUR", "fr", "EUR", "uk", "GBP", "ie", "EUR", "it", "EUR", "gr", "EUR", "at", "EUR", "es", "EUR",
			"pt", "EUR", "ch", "CHF", "dk", "DKK", "se", "SEK", "fi", "EUR", "no", "NOK", "nl", "EUR", "be", "EUR",
			"mcp", "XXX", "ua", "\u0433\u0440\u043d", "ru", "RUR", "pl", "PLN", "cz", "CZK", "sk", "EUR", "ro", "LEI",
			"bg", "\u043b\u0432", "tr", "TL", "si", "EUR", "hr", "HRK", "hu", "HUF", "lt", "EUR", "lv", "EUR", "ee", "EUR");

	public static String getCurrencySymbol(String countryCode) {
		// Uses the current moment as the date to check.
		return getCurrencySymbol(countryCode, Calendar.getInstance().getTime());
	}

	public static String getCurrencySymbol(String countryCode, Date date) {
		// For lt, lv and ee the change date is read from properties and parsed on every call. A
		// date before that change date gives "PLN". A date on or after it falls through to the
		// map, which gives "EUR".
		if ("lt".equals(countryCode) || "lv".equals(countryCode) || "ee".equals(countryCode)) {
			final PropertiesManager propertiesManager = AppController.getManager(PropertiesManager.class);
			String changeDateString = propertiesManager.getProperty("baltic_currency_change_date");
			Date changeDate = new Date(changeDateString);
			if (changeDate.after(date)) {
				return "PLN";
			}
		}
		// Codes not in the map get whatever the map returns for a missing key.
		return currencySymbol.get(countryCode);
	}
}
