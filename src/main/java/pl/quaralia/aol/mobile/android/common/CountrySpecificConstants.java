package pl.quaralia.aol.mobile.android.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Per-country lookup tables keyed by lower-case subsystem codes such as "pl"; lookups are
 * case-sensitive. Getters returning a boxed value give null for a code without an entry. Getters
 * declared as primitive boolean that read a map throw NullPointerException on unboxing instead.
 * Key sets differ between tables: "kz", "zh" and "th" are in the AS400 table but not in the
 * timezone or flag tables.
 */
public class CountrySpecificConstants {
	
	
	/**
	 * Maps POL country codes to POL_CNT fields used in AS400.
	 */
	private static Map<String, String> as400code = MapUtil.asMap(

	"de", "060", // Germany
			"fr", "080", // France
			"uk", "040", // UK
			"ie", "300", // Ireland
			"it", "160", // Italy
			"gr", "480", // Greece
			"at", "210", // Austria
			"es", "250", // Spain
			"pt", "270", // Portugal
			"ch", "110", // Switzerland
			"dk", "470", // Denmark
			"se", "370", // Sweden
			"fi", "460", // Finland
			"no", "280", // Norway
			"nl", "090", // Netherlands
			"be", "120", // Belgium
			"mcp", "XXX",
			"ua", "660", // Ukraine
			"ru", "420", // Russia
			"pl", "150", // Poland
			"cz", "390", // Czech Rep
			"sk", "490", // Slovakia
			"ro", "590", // Romania
			"bg", "620", // Bulgaria
			"tr", "450", // Turkey
			"si", "140", // Slovenia
			"hr", "650", // Croatia
			"hu", "340", // Hungary
			"lt", "810", // Lithuania
			"lv", "820", // Latvia
			"ee", "800", // Estonia
			"kz", "830", // Kazakhstan
			"zh", "360",
			"th", "200"
	);
	/**
	 * Returns subsystem code for AS400 system. Eg. for Germany - 060
	 * 
	 * @param countryCode
	 * @return
	 */
	public static String getAs400Code(String countryCode) {
		// Null for a code not in the table. "mcp" maps to the literal "XXX", not a numeric code.
		return as400code.get(countryCode);
	}

	/**
	 * Maps application timezone to product location timezone.
	 */
	private static Map<String, String> wwwTimeZone = MapUtil.asMap(

	"de", "Europe/Berlin", "fr", "Europe/Berlin", "uk", "Europe/London", "ie",
			"Europe/London", "it", "Europe/Berlin", "gr", "Europe/Athens", "at",
			"Europe/Berlin", "es", "Europe/Berlin", "pt", "Europe/London",
			"ch", "Europe/Berlin", "dk", "Europe/Berlin", "se",
			"Europe/Stockholm", "fi", "Europe/Helsinki", "no", "Europe/Berlin",
			"nl", "Europe/Berlin", "be", "Europe/Berlin", "mcp",
			"Europe/Berlin", "ua", "Europe/Kiev", "ro", "Europe/Bucharest",
			"bg", "Europe/Sofia", "si", "Europe/Ljubljana", "hr",
			"Europe/Zagreb", "cz", "Europe/Warsaw", "sk", "Europe/Bratislava",
			"pl", "Europe/Warsaw", "tr", "Europe/Istanbul", "hu",
			"Europe/Budapest", "lt", "Europe/Vilnius", "lv", "Europe/Riga",
			"ee", "Europe/Tallinn", "ru", "Europe/Moscow"

	);
	/**
	 * Returns java timezone id for specific country
	 * 
	 * @param countrySubsystemCode
	 * @return
	 */
	public static String getWwwTimeZoneId(String countrySubsystemCode) {
		// Null for codes without an entry, such as "kz". Several countries share a zone id, e.g.
		// "fr" and "es" both give Europe/Berlin.
		return wwwTimeZone.get(countrySubsystemCode);
	}

	/**
	 * Returns java timezone object for specific country.
	 * 
	 * @param countrySubsystemCode
	 * @return
	 */
	public static TimeZone getWwwTimeZone(String countrySubsystemCode) {
		// TimeZone.getTimeZone returns GMT for an id it does not recognise.
		return TimeZone.getTimeZone(getWwwTimeZoneId(countrySubsystemCode));
	}

	/**
	 * Contains groups of countries in CLOS.
	 */
	private static Set<List<String>> closCountries = new HashSet<List<String>>();
	static {
		// This block must stay above alternateSponsoringCountries. Static fields initialise in
		// textual order, and that map calls getCountriesInCLOS during class initialisation, which
		// would otherwise iterate a null set. A country should belong to at most one group,
		// because lookups return the first match and HashSet iteration order is unspecified.
		closCountries.add(Arrays.asList("bg", "cz", "ee", "hr", "hu", "lt",
				"lv", "pl", "ro", "si", "sk", "tr", "ua"));
	}

	/**
	 * Returns countries in CLOS for given country code.
	 * 
	 * @param countrySubsystemCode
	 * @return countries in CLOS
	 */
	public static List<String> getCountriesInCLOS(String countrySubsystemCode) {
		// Returns the shared group list itself, so callers see one instance. The list is
		// fixed-size, so add and remove throw. Returns null when no group holds the code. A null
		// code throws NullPointerException at equals.
		List<String> list = null;
		for (List<String> clos : closCountries) {
			for (String tempCountry : clos) {
				if (countrySubsystemCode.equals(tempCountry)) {
					return clos;
				}
			}
		}
		return list;
	}

	/**
	 * Tests if country is in any CLOS.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country is in any CLOS
	 */
	public static boolean isCountryInAnyCLOS(String countrySubsystemCode) {
		// Same scan as getCountriesInCLOS, so this equals getCountriesInCLOS(code) != null.
		for (List<String> clos : closCountries) {
			for (String tempCountry : clos) {
				if (countrySubsystemCode.equals(tempCountry)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * "mcp" has no entry, so isAlternateSponsoringEnabled returns null for it; callers must check
	 * before unboxing.
	 */
	private static Map<String, Boolean> alternateSponsoring = MapUtil.asMap(

	"at", true, "be", true, "ch", true, "cz", true, "de", true, "dk", true,
			"ee", true, "es", false, "fi", true, "fr", true, "gr", false, "hr",
			true, "hu", true, "ie", false, "it", true, "lt", true, "lv", true,
			"nl", true, "no", true, "pl", true, "pt", false, "ro", true, "bg",
			true, "ru", false, "se", true, "si", true, "sk", true, "tr", true,
			"ua", true, "uk", false);
	/**
	 * Tests if given country code can use alternate sponsoring.
	 * 
	 * @param countrySubsystemCode
	 * @return true if given country has alternate sponsoring enabled
	 */
	public static Boolean isAlternateSponsoringEnabled(String countrySubsystemCode) {
		return alternateSponsoring.get(countrySubsystemCode);
	}

	/**
	 * CLOS members map to the same group instance, e.g. "pl" and "ua" both get the 13-code list. A
	 * null value and a missing key both make the getter return null.
	 */
	private static Map<String, List<String>> alternateSponsoringCountries = MapUtil.asMap(

	"at", null, "be", Arrays.asList("be", "nl"), "ch", null, "cz",
			getCountriesInCLOS("cz"), "de", Arrays.asList("de", "fr"), "dk",
			Arrays.asList("dk", "se", "fi", "no"), "ee", getCountriesInCLOS("ee"), "es", null, "fi",
			Arrays.asList("dk", "se", "fi", "no"), "fr", Arrays.asList("de", "fr"), "gr", null, "hr",
			getCountriesInCLOS("hr"), "hu", getCountriesInCLOS("hu"), "ie",
			Arrays.asList("ie", "uk"), "it", null, "lt", getCountriesInCLOS("lt"), "lv", getCountriesInCLOS("lv"),
			"nl", Arrays.asList("be", "nl"), "no", Arrays.asList("dk", "se", "fi", "no"), "pl", getCountriesInCLOS("pl"),
			"pt", null, "ro", getCountriesInCLOS("ro"), "bg", getCountriesInCLOS("bg"), "ru",
			null, "se", Arrays.asList("dk", "se", "fi", "no"), "si", getCountriesInCLOS("si"),
			"sk", getCountriesInCLOS("sk"), "tr", getCountriesInCLOS("tr"), "ua", getCountriesInCLOS("ua"),
			"uk", Arrays.asList("ie", "uk")

	);
	/**
	 * Gets countries to which a country can sponsor.
	 * 
	 * @param countrySubsystemCode
	 * @return sponsoring countries
	 */
	public static List<String> getAlternateSponsoringCountries(
			String countrySubsystemCode) {
		return alternateSponsoringCountries.get(countrySubsystemCode);
	}

	/**
	 * Only "fr", "be" and "nl" return true. A null code throws NullPointerException.
	 */
	public static boolean displayMiddleName(String countrySubsystemCode) {
		return countrySubsystemCode.equals("fr")
				|| countrySubsystemCode.equals("be")
				|| countrySubsystemCode.equals("nl");
	}

	/**
	 * Unlike the sponsoring tables, this one has "mcp". Codes without an entry throw on unboxing
	 * in isOfflineCustomersEnabled.
	 */
	private static Map<String, Boolean> offlineCustomersEnabled = MapUtil.asMap(

	"at", true, "be", false, "ch", false, "cz", false, "de", false, "dk",
			false, "ee", false, "es", false, "fi", false, "fr", false, "gr",
			false, "hr", false, "hu", false, "ie", true, "it", false, "lt",
			false, "lv", false, "nl", false, "no", false, "pl", false, "pt",
			false, "ro", false, "bg", false, "ru", false, "se", false, "si",
			true, "sk", false, "tr", false, "ua", false, "uk", true, "mcp", false);
	/**
	 * Tests if offline customers are enabled for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has offline customers enabled
	 */
	public static boolean isOfflineCustomersEnabled(String countrySubsystemCode) {
		// Primitive return type: a missing code unboxes null and throws NullPointerException.
		return offlineCustomersEnabled.get(countrySubsystemCode);
	}

	/**
	 * Returns false for every input, including null.
	 */
	public static boolean isOfflineCustomersEmailVerificationEnabled(
			String countrySubsystemCode) {
		return false;
	}

	/**
	 * Read through a primitive boolean getter, so a code missing here throws on unboxing.
	 */
	private static Map<String, Boolean> customerRegistrationByABOEnabled = MapUtil.asMap(

	"at", true, "be", true, "ch", true, "cz", false, "de", true, "dk", true,
			"ee", false, "es", true, "fi", true, "fr", true, "gr", true, "hr",
			false, "hu", false, "ie", true, "it", true, "lt", false, "lv",
			false, "nl", true, "no", true, "pl", false, "pt", true, "ro",
			false, "bg", false, "ru", false, "se", true, "si", true, "sk",
			false, "tr", false, "ua", false, "uk", true, "mcp", true);
	/**
	 * Tests if user can introduce customers on behalf of ABO for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has customer introduction on behalf of another
	 *         ABO enabled
	 */
	public static boolean isCustomerRegistrationByABOEnabled(
			String countrySubsystemCode) {
		// Throws NullPointerException for codes without an entry, e.g. "kz".
		return customerRegistrationByABOEnabled.get(countrySubsystemCode);
	}

	/**
	 * Keyed like the flag tables, including "mcp"; other codes give null.
	 */
	private static Map<String, String> privacyPolicyLinks = MapUtil.asMap(

	"at", "http://www.bravimex.at/print_editable_text/privacy_policy_distributor",
			"be", "http://www.bravimex.be/print_editable_text/privacy_policy_distributor",
			"ch", "http://www.bravimex.ch/print_editable_text/privacy_policy_distributor",
			"cz", "http://www.bravimex.cz/print_editable_text/privacy_policy_distributor",
			"de", "http://www.bravimex.de/print_editable_text/privacy_policy_distributor",
			"dk", "http://www.bravimex.dk/print_editable_text/privacy_policy_distributor",
			"ee", "http://www.bravimex-estonia.com/print_editable_text/privacy_policy_distributor",
			"es", "http://www.bravimex.es/print_editable_text/privacy_policy_distributor",
			"fi", "http://www.bravimex.fi/print_editable_text/privacy_policy_distributor",
			"fr", "http://www.bravimex.fr/print_editable_text/privacy_policy_distributor",
			"gr", "http://www.bravimex.gr/print_editable_text/privacy_policy_distributor",
			"hr", "http://www.bravimex.hr/print_editable_text/privacy_policy_distributor",
			"hu", "http://www.bravimex.hu/print_editable_text/privacy_policy_distributor",
			"ie", "http://www.bravimex.ie/print_editable_text/privacy_policy_distributor",
			"it", "http://www.bravimex.it/print_editable_text/privacy_policy_distributor",
			"lt", "http://www.bravimex-lithuania.com/print_editable_text/privacy_policy_distributor",
			"lv", "http://www.bravimex-latvia.com/print_editable_text/privacy_policy_distributor",
			"nl", "http://www.bravimex.nl/print_editable_text/privacy_policy_distributor",
			"no", "http://www.bravimex.no/print_editable_text/privacy_policy_distributor",
			"pl", "http://www.bravimex.pl/print_editable_text/privacy_policy_distributor",
			"pt", "http://www.bravimex.pt/print_editable_text/privacy_policy_distributor",
			"ro", "http://www.bravimex.ro/print_editable_text/privacy_policy_distributor",
			"bg", "http://www.bravimex.bg/print_editable_text/privacy_policy_distributor",
			"ru", "http://www.bravimex.ru/print_editable_text/privacy_policy_distributor",
			"se", "http://www.bravimex.se/print_editable_text/privacy_policy_distributor",
			"si", "http://www.bravimex.si/print_editable_text/privacy_policy_distributor",
			"sk", "http://www.bravimex.sk/print_editable_text/privacy_policy_distributor",
			"tr", "http://www.bravimex.com.tr/print_editable_text/privacy_policy_distributor",
			"ua", "http://www.bravimex.ua/print_editable_text/privacy_policy_distributor",
			"uk", "http://www.bravimex.co.uk/print_editable_text/privacy_policy_distributor",
			"mcp", "http://www.bravimex.mcp/print_editable_text/privacy_policy_distributor");
	/**
	 * Returns privacy policy links for given country code.
	 * 
	 * @param countrySubsystemCode
	 * @return privacy policy link for given country
	 */
	public static String getPrivacyPolicyLink(String countrySubsystemCode) {
		return privacyPolicyLinks.get(countrySubsystemCode);
	}

	/**
	 * Tests if amagram module available for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has amagram enabled
	 */
	public static boolean isAmagramEnabled(String countrySubsystemCode) {
		// Builds a new list on each call. contains uses equals, so a null or unknown code returns
		// false.
		return Arrays.asList("at", "ch", "cz", "de", "ee", "es", "gr", "hu",
				"it", "lt", "lv", "pl", "ro", "ru", "tr", "ua").contains(
				countrySubsystemCode);
	}

	/**
	 * Tests if bravimex academy available for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has bravimex academy enabled
	 */
	public static boolean isBravimexAcademyEnabled(String countrySubsystemCode) {
		return Arrays.asList("at", "de", "it", "tr", "ua", "ru").contains(
				countrySubsystemCode);
	}

	/**
	 * Tests if augmenter available for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has augmenter enabled
	 */
	public static boolean isAugmenterEnabled(String countrySubsystemCode) {
		// Same country set as the kiosk check below; the two lists are separate and can diverge.
		return Arrays.asList(
				"at", "be", "hr", "cz", "dk", "fi", "fr", "de", "gr", "ie",
				"hu", "it", "nl", "no", "pl", "pt", "ro", "ru", "sk", "si",
				"es", "se", "ch", "tr", "ua", "uk").contains(
				countrySubsystemCode);
	}

	/**
	 * Tests if bravimex kiosk available for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has bravimex kiosk enabled
	 */
	public static boolean isBravimexKioskEnabled(String countrySubsystemCode) {
		return Arrays.asList(
				"at", "be", "hr", "cz", "dk", "fi", "fr", "de", "gr", "ie",
				"hu", "it", "nl", "no", "pl", "pt", "ro", "ru", "sk", "si",
				"es", "se", "ch", "tr", "ua", "uk").contains(
				countrySubsystemCode);
	}

	/**
	 * Tests if soundcloud available for given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has soundcloud enabled
	 */
	public static boolean isSoundcloudEnabled(String countrySubsystemCode) {
		return Arrays.asList("uk", "ie").contains(countrySubsystemCode);
	}

	/**
	 * Boxed result: a code without an entry returns null.
	 */
	private static Map<String, Boolean> lastNameOfUplineRequired = MapUtil.asMap(

	"at", true, "be", true, "ch", true, "cz", false, "de", true, "dk", true,
			"ee", false, "es", true, "fi", true, "fr", true, "gr", true, "hr",
			false, "hu", false, "ie", true, "it", true, "lt", false, "lv",
			false, "nl", true, "no", true, "pl", false, "pt", true, "ro",
			false, "bg", false, "ru", false, "se", true, "si", true, "sk",
			false, "tr", false, "ua", false, "uk", true, "mcp", false);
	/**
	 * Returns {@code true} when last name of upline is required, {@code false}
	 * otherwise, for country with given code
	 * 
	 */
	public static Boolean isLastNameOfUplineRequired(String countrySubsystemCode) {
		return lastNameOfUplineRequired.get(countrySubsystemCode);
	}

	/**
	 * Boxed result: a code without an entry returns null rather than false.
	 */
	private static Map<String, Boolean> orderingMandatoryPhoneNumber = MapUtil.asMap(

	"at", false, "be", false, "ch", false, "cz", true, "de", false, "dk",
			false, "ee", true, "es", false, "fi", false, "fr", false, "gr",
			false, "hr", true, "hu", true, "ie", false, "it", false, "lt",
			true, "lv", true, "nl", false, "no", false, "pl", true, "pt",
			false, "ro", true, "bg", true, "ru", true, "se", false, "si", true,
			"sk", true, "tr", true, "ua", true, "uk", false, "mcp", false);
	/**
	 * Returns {@code true} when mandatory phone number is required for ordering
	 * in given country.
	 * 
	 * @param countrySubsystemCode
	 * @return true country-specific value of mandatory phone number
	 */
	public static Boolean isPhoneNumberInOrderingMandatory(
			String countrySubsystemCode) {
		return orderingMandatoryPhoneNumber.get(countrySubsystemCode);
	}

	/**
	 * Returns {@code true} when tax fields are enabled in specified country,
	 * {@code false} otherwise.
	 * 
	 * @param countrySubsystemCode
	 * @return true if country has tax fields enabled
	 */
	public static boolean isTaxFieldsEnabled(String countrySubsystemCode) {
		// Written as constant.equals so a null code returns false.
		return "gr".equals(countrySubsystemCode);
	}

	/**
	 * Declared Boolean but never returns null; only "it" is true.
	 */
	public static Boolean isOrderingForUnspecifiedCustomerEnabled(
			String countrySubsystemCode) {
		return "it".equals(countrySubsystemCode);
	}

	/**
	 * Validity means membership in the AS400 table. So "kz", "zh" and "th" pass here even though
	 * getWwwTimeZoneId returns null for them.
	 */
	public static boolean isValidCountryCode(String countryCode) {
		return as400code.keySet().contains(countryCode);
	}

	/**
	 * Holds overrides only; codes absent here fall back to getAs400Code. Example: "de" gives its
	 * own "060", and "fr" gives "060" from this table instead of its own "080".
	 */
	private static Map<String, String> lmsCode = MapUtil.asMap(

	"fr", "060", "ie", "040", "pt", "250", "se", "470", "fi", "470", "no",
			"470", "be", "090", "ua", "150", "cz", "150", "sk", "490", "ro",
			"150", "bg", "150", "tr", "150", "si", "150", "sk", "150", "hr",
			"150", "hu", "150", "ee", "150", "lt", "150", "lv", "150", "kz",
			"420");

	/**
	 * Returns the code used for LMS. For some countries this is another
	 * country's code, otherwise the country's own AS400 code.
	 * 
	 * @param countrySubsystemCode
	 * @return
	 */
	public static String getAsLmsCode(String countrySubsystemCode) {
		// containsKey decides the branch, so a key mapped to null would return null rather than
		// fall back.
		return lmsCode.containsKey(countrySubsystemCode) ? lmsCode
				.get(countrySubsystemCode) : getAs400Code(countrySubsystemCode);
	}

	/**
	 * @param countryCode
	 * @return true if given country is part of DEM program
	 */
	public static boolean isDemProgramActive(String countryCode) {
		return Arrays.asList("ru", "kz").contains(countryCode);
	}
}
