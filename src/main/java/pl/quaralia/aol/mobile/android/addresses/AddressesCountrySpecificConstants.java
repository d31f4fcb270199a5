/*
 * Holds fixed, per-country settings for address entry, keyed by lower-case country subsystem
 * codes, and answers questions about them through static lookups. A static initializer fills seven
 * maps of flags and counts and a list of length and required-field rules, all when the class is
 * first loaded. Most accessors read one map. A few answers are hard-coded comparisons against
 * single codes instead. Field rules are found by building a probe AddressFieldValidation and
 * searching the list with equals, which matches on country code and field only.
 */
package pl.quaralia.aol.mobile.android.addresses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.common.MapUtil;

/**
 * Has only static state and static methods, so callers use it without creating an instance.
 * Nothing here changes the maps or the list after class initialisation, so every caller sees the
 * same values.
 */
public class AddressesCountrySpecificConstants {

	/**
	 * Holds three rules per country, in the order they are added below. The initial capacity of
	 * 100 is above the 90 rules added, so the list never has to grow during initialisation.
	 */
	private static List<AddressFieldValidation> addressFieldValidations = new ArrayList<AddressFieldValidation>(100);

	/**
	 * The seven maps below all use the same 31 keys, which include "mcp". A code that is not among
	 * them makes the boolean and int accessors throw NullPointerException when they unbox the null
	 * lookup result.
	 */
	private static Map<String, Boolean> showAddressLine2;
	/**
	 * Maps each code to one of the three StateType values. Most codes map to NONE; the entries
	 * below set which ones use BY_CODE and DIRECT.
	 */
	private static Map<String, StateType> stateType;
	private static Map<String, Boolean> usePostalCodesIndex;
	/**
	 * Counts of delivery-instruction lines; the values used are 0, 1 and 2, with 2 for fi, fr, ie,
	 * no, se and uk.
	 */
	private static Map<String, Integer> deliveryInstructionLines;
	private static Map<String, Boolean> applicationAddressEditable;
	private static Map<String, Boolean> defaultDeliveryAddressEditable;
	private static Map<String, Boolean> showReceiverName;

	static {
		// Each map is built from alternating key and value arguments, so every code must be
		// followed by its own value. Shifting one argument would pair every later code with the
		// wrong setting.
		showAddressLine2 = MapUtil.asMap("at", true, "be", false, "ch", true, "cz", true, "de", true, "dk", false,
				"ee", true, "es", true, "fi", false, "fr", true, "gr", true, "hr", true, "hu", true, "ie", true, "it",
				false, "lt", true, "lv", true, "nl", false, "no", false, "pl", true, "pt", true, "ro", true, "bg", true,
				"ru", true, "se", true, "si", false, "sk", true, "tr", true, "ua", true, "uk", true, "mcp", false);
		// BY_CODE is given to es, gr, it, pt, bg and ru; DIRECT is given to ro and ua.
		stateType = MapUtil.asMap("at", StateType.NONE, "be", StateType.NONE, "ch", StateType.NONE, "cz", StateType.NONE,
				"de", StateType.NONE, "dk", StateType.NONE, "ee", StateType.NONE, "es", StateType.BY_CODE, "fi",
				StateType.NONE, "fr", StateType.NONE, "gr", StateType.BY_CODE, "hr", StateType.NONE, "hu",
				StateType.NONE, "ie", StateType.NONE, "it", StateType.BY_CODE, "lt", StateType.NONE, "lv",
				StateType.NONE, "nl", StateType.NONE, "no", StateType.NONE, "pl", StateType.NONE, "pt", StateType.BY_CODE,
				"ro", StateType.DIRECT, "bg", StateType.BY_CODE, "ru", StateType.BY_CODE, "se", StateType.NONE, "si",
				StateType.NONE, "sk", StateType.NONE, "tr", StateType.NONE, "ua", StateType.DIRECT, "uk",
				StateType.NONE, "mcp", StateType.NONE);
		usePostalCodesIndex = MapUtil.asMap("at", false, "be", false, "ch", false, "cz", true, "de", false, "dk", false,
				"ee", false, "es", false, "fi", false, "fr", true, "gr", true, "hr", true, "hu", true, "ie", false,
				"it", true, "lt", false, "lv", false, "nl", false, "no", false, "pl", true, "pt", false, "ro", true,
				"bg", true, "ru", true, "se", false, "si", true, "sk", true, "tr", false, "ua", true, "uk", false,
				"mcp", false);
		deliveryInstructionLines = MapUtil.asMap("at", 0, "be", 0, "ch", 0, "cz", 0, "de", 0, "dk", 0, "ee", 0, "es",
				1, "fi", 2, "fr", 2, "gr", 0, "hr", 0, "hu", 0, "ie", 2, "it", 1, "lt", 0, "lv", 0, "nl", 0, "no", 2,
				"pl", 0, "pt", 1, "ro", 0, "bg", 0, "ru", 0, "se", 2, "si", 0, "sk", 0, "tr", 0, "ua", 0, "uk", 2,
				"mcp", 0);
		applicationAddressEditable = MapUtil.asMap("at", false, "be", true, "ch", true, "cz", false, "de", true, "dk",
				true, "ee", false, "es", false, "fi", true, "fr", true, "gr", true, "hr", false, "hu", false, "ie",
				false, "it", false, "lt", false, "lv", false, "nl", true, "no", true, "pl", false, "pt", false, "ro",
				false, "bg", false, "ru", true, "se", true, "si", false, "sk", false, "tr", false, "ua", false, "uk",
				false, "mcp", false);
		// Only de, tr and mcp map to false; every other code maps to true.
		defaultDeliveryAddressEditable = MapUtil.asMap("at", true, "be", true, "ch", true, "cz", true, "de", false,
				"dk", true, "ee", true, "es", true, "fi", true, "fr", true, "gr", true, "hr", true, "hu", true, "ie",
				true, "it", true, "lt", true, "lv", true, "nl", true, "no", true, "pl", true, "pt", true, "ro", true,
				"bg", true, "ru", true, "se", true, "si", true, "sk", true, "tr", false, "ua", true, "uk", true, "mcp",
				false);
		showReceiverName = MapUtil.asMap("at", false, "be", false, "ch", false, "cz", true, "de", false, "dk", false,
				"ee", true, "es", false, "fi", false, "fr", false, "gr", false, "hr", true, "hu", true, "ie", false,
				"it", false, "lt", false, "lv", true, "nl", false, "no", false, "pl", true, "pt", false, "ro", true,
				"bg", true, "ru", false, "se", false, "si", true, "sk", true, "tr", true, "ua", true, "uk", false,
				"mcp", false);

		// Every country here gets one rule for ADDRESS_LINE_1, one for ADDRESS_LINE_2 and one for
		// CITY. The constructor arguments are in the order minLength, maxLength, required.
		addressFieldValidations
				.add(new AddressFieldValidation("at",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, 0, 28,
						true));
		// A minLength of 0 can never make isTooShort true, because no string length is below 0. It
		// therefore acts the same as the null minimum used by every other rule.
		addressFieldValidations
				.add(new AddressFieldValidation("at",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, 0, 28,
						false));
		// A null minimum means CITY for "at" is checked only against the 25-character maximum.
		addressFieldValidations
				.add(new AddressFieldValidation("at",
						AddressFieldValidation.AddressField.CITY, null, 25,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("be",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 24,
						true));
		// ADDRESS_LINE_2 is marked required for be, dk, fi, ie, it, nl, no, si and uk. Every other
		// country marks it optional.
		addressFieldValidations
				.add(new AddressFieldValidation("be",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("be",
						AddressFieldValidation.AddressField.CITY, null, 24,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ch",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 28,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ch",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 28,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("ch",
						AddressFieldValidation.AddressField.CITY, null, 25,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("cz",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("cz",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("cz",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("de",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 27,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("de",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 27,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("de",
						AddressFieldValidation.AddressField.CITY, null, 22,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("dk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 32,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("dk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("dk",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ee",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ee",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("ee",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("es",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 25,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("es",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 12,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("es",
						AddressFieldValidation.AddressField.CITY, null, 24,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("fi",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 32,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("fi",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("fi",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("fr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 27,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("fr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 27,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("fr",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("gr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 30,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("gr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 30,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("gr",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("hr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("hr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("hr",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("hu",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("hu",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("hu",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ie",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 28,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ie",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 28,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ie",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("it",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 30,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("it",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("it",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("lt",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("lt",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("lt",
						AddressFieldValidation.AddressField.CITY, null, 50,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("lv",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("lv",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("lv",
						AddressFieldValidation.AddressField.CITY, null, 50,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("nl",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 24,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("nl",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("nl",
						AddressFieldValidation.AddressField.CITY, null, 24,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("no",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 32,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("no",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("no",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("pl",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("pl",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		// A null maximum means isTooLong always returns false here, so a "pl" city of any length
		// passes the length check.
		addressFieldValidations
				.add(new AddressFieldValidation("pl",
						AddressFieldValidation.AddressField.CITY, null, null,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("pt",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 25,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("pt",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 12,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("pt",
						AddressFieldValidation.AddressField.CITY, null, 24,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ro",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ro",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("ro",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("bg",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("bg",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("bg",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ru",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 30,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ru",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 30,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("ru",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("se",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 21,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("se",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 10,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("se",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("si",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("si",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 200,
						true));
		// As for "pl", a null maximum leaves the "si" city with no length limit.
		addressFieldValidations
				.add(new AddressFieldValidation("si",
						AddressFieldValidation.AddressField.CITY, null, null,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("sk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("sk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("sk",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("tr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("tr",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("tr",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		addressFieldValidations
				.add(new AddressFieldValidation("ua",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 50,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("ua",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 50,
						false));
		addressFieldValidations
				.add(new AddressFieldValidation("ua",
						AddressFieldValidation.AddressField.CITY, null, 200,
						true));

		// "uk" is the last country added. No rules exist for "mcp", so getAddressFieldValidation
		// returns null for it even though it is a key in every map.
		addressFieldValidations
				.add(new AddressFieldValidation("uk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_1, null, 28,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("uk",
						AddressFieldValidation.AddressField.ADDRESS_LINE_2, null, 28,
						true));
		addressFieldValidations
				.add(new AddressFieldValidation("uk",
						AddressFieldValidation.AddressField.CITY, null, 30,
						true));

	}

	/**
	 * True only for "uk" and "ie". A null or unknown code gives false rather than throwing,
	 * because List.contains compares with a null-tolerant equals.
	 */
	public static boolean showCountry(String countrySubsystemCode) {
		return Arrays.asList("uk", "ie").contains(countrySubsystemCode);
	}

	/**
	 * The map holds Boolean, and returning it as boolean unboxes the value. A code that is not a
	 * key therefore throws NullPointerException instead of returning false.
	 */
	public static boolean showAddressLine2(String countrySubsystemCode) {
		return showAddressLine2.get(countrySubsystemCode);
	}

	/**
	 * Unlike the boolean accessors, this returns the map value as an object without unboxing. An
	 * unknown code yields null rather than an exception.
	 */
	public static StateType getStateType(String countrySubsystemCode) {
		return stateType.get(countrySubsystemCode);
	}

	/**
	 * Hard-coded rather than read from a map, so it is true only for "ru" and needs no map entry.
	 * A null code throws, because equals is called on the argument.
	 */
	public static boolean showRegion(String countrySubsystemCode) {
		return countrySubsystemCode.equals("ru");
	}

	public static boolean usePostalCodesIndex(String countrySubsystemCode) {
		return usePostalCodesIndex.get(countrySubsystemCode);
	}

	/**
	 * The Integer from the map is unboxed to int. For example, "fi" returns 2 and "de" returns 0,
	 * while a missing key throws NullPointerException.
	 */
	public static int getDeliveryInstructionLines(String countrySubsystemCode) {
		return deliveryInstructionLines.get(countrySubsystemCode);
	}

	public static boolean isApplicationAddressEditable(String countrySubsystemCode) {
		return applicationAddressEditable.get(countrySubsystemCode);
	}

	public static boolean isDefaultDeliveryAddressEditable(String countrySubsystemCode) {
		return defaultDeliveryAddressEditable.get(countrySubsystemCode);
	}

	/**
	 * True for every code except "tr", including codes missing from the maps, because no map is
	 * consulted. A null argument throws.
	 */
	public static boolean areUserDefinedDeliveryAddressesAvailableForLocalUsers(String countrySubsystemCode) {
		return !countrySubsystemCode.equals("tr");
	}

	public static boolean showReceiverName(String countrySubsystemCode) {
		return showReceiverName.get(countrySubsystemCode);
	}

	/**
	 * Uses the same test as the method above, so "tr" is the only code that gives false.
	 */
	public static boolean isPostalCodeRequired(String countrySubsystemCode) {
		return !countrySubsystemCode.equals("tr");
	}

	/**
	 * Its values are handed out only through getStateType; nothing in this class branches on them.
	 */
	public enum StateType {
		NONE, BY_CODE, DIRECT;
	}

	/**
	 * A single length and required rule for one country and one field. Identity, used for list
	 * search, is the pair of countryCode and fieldName; the limits and required flag play no part
	 * in equals.
	 */
	public static class AddressFieldValidation {

		public enum AddressField {
			ADDRESS_LINE_1, ADDRESS_LINE_2, CITY;
		}

		// null denotes field that is not checked against minLength / maxLength
		public String countryCode;

		public AddressField fieldName;
		public Integer minLength;
		public Integer maxLength;
		/**
		 * Both constructors assign this field, so its value always comes from the constructor that
		 * was used.
		 */
		public Boolean required = true;

		/**
		 * Builds a search probe with no limits and a null required flag. It is meant for
		 * getAddressFieldValidation, and calling isRequired on it would throw when null is
		 * unboxed.
		 */
		public AddressFieldValidation(String countryCode, AddressField fieldName) {
			this.countryCode = countryCode;
			this.fieldName = fieldName;
			this.minLength = null;
			this.maxLength = null;
			this.required = null;
		}

		/**
		 * Used for every table entry. A null minLength or maxLength turns that length check off.
		 */
		public AddressFieldValidation(String countryCode, AddressField fieldName, Integer minLength, Integer maxLength,
				Boolean required) {
			this.countryCode = countryCode;
			this.fieldName = fieldName;
			this.minLength = minLength;
			this.maxLength = maxLength;
			this.required = required;
		}

		/**
		 * For the "de" ADDRESS_LINE_1 rule, with maximum 27, a 30-character string gives 30 > 27,
		 * so true, and a 27-character string gives false. With a non-null maximum, a null
		 * fieldContent throws; with a null maximum, the short-circuit returns false before length
		 * is read.
		 */
		public boolean isTooLong(String fieldContent) {
			return this.maxLength != null && fieldContent.length() > this.maxLength;
		}

		/**
		 * The strict less-than means a string exactly minLength long passes. Null content is read
		 * only when a minimum is set.
		 */
		public boolean isTooShort(String fieldContent) {
			return this.minLength != null && fieldContent.length() < this.minLength;
		}

		/**
		 * Unboxes required, so it works on table entries but throws on an instance from the
		 * two-argument constructor.
		 */
		public boolean isRequired() {
			return this.required;
		}

		@Override
		public int hashCode() {
			// Combines only countryCode and fieldName with the usual multiply-by-31 scheme. Two
			// objects equal under equals therefore always get the same hash, with null parts
			// counted as 0.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((countryCode == null) ? 0 : countryCode.hashCode());
			result = prime * result + ((fieldName == null) ? 0 : fieldName.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			// Compares the same two fields as hashCode and treats two nulls as equal. This lets a
			// probe with null limits match a table entry that has real limits.
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AddressFieldValidation other = (AddressFieldValidation) obj;
			if (countryCode == null) {
				if (other.countryCode != null)
					return false;
			} else if (!countryCode.equals(other.countryCode))
				return false;
			if (fieldName == null) {
				if (other.fieldName != null)
					return false;
			} else if (!fieldName.equals(other.fieldName))
				return false;
			return true;
		}

		@Override
		public String toString() {
			// Prints all five fields, limits and required flag included, even though equals
			// ignores the last three.
			return "AddressFieldValidation [countryCode=" + countryCode + ", fieldName=" + fieldName + ", minLength="
					+ minLength + ", maxLength=" + maxLength + ", required=" + required + "]";
		}

	}

	/*
	 * Looks up the validation rule by country code and address field; returns
	 * null if there is none for that combination.
	 */
	public static AddressFieldValidation getAddressFieldValidation(String countryCode,
			AddressFieldValidation.AddressField fieldName) {
		// indexOf calls equals on each element in turn, so this is a linear scan over up to 90
		// rules. If two rules shared a country and field, only the first added would ever be
		// found. For example, ("se", CITY) finds the rule with maximum 30 that is required.
		int index = addressFieldValidations
				.indexOf(new AddressFieldValidation(countryCode, fieldName));
		// indexOf returns -1 when nothing matches, as for "mcp" or a null field. That case becomes
		// null, so callers must check for null before reading limits.
		return (index == -1) ? null : addressFieldValidations.get(index);
	}

}
