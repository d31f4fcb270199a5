package pl.quaralia.aol.mobile.android.common;

/**
 * General utilities for strings.
 */
public class StringUtil {

	/**
	 * Converts boolean to string bit.
	 * 
	 * @param bool
	 * @return "1" in case of true, "0" in case of false
	 */
	public static String convertBooleanToBitString(Boolean bool) {
		// A null argument throws NullPointerException when unboxed.
		return bool ? "1" : "0";
	}

	/**
	 * Convert Number to its string representation or to empty string if number is null.
	 * 
	 * @param number
	 *            Number representing a value in float, long, etc...
	 * @return String representation of the value
	 */
	public static String convertNumberToString(Number number) {
		// Uses the number's toString, e.g. 2.5f gives "2.5" and 42L gives "42".
		return (number != null ? String.valueOf(number) : "");
	}

	/**
	 * 
	 * @param string
	 *            string to process
	 * @return {@code string} when string is not null ({@code string != null} ) or "-". Best used for displaying
	 *         messages to user.
	 */
	public static String stringOrDash(String string) {
		// Only null becomes "-"; an empty string is returned unchanged.
		return (string == null ? "-" : string);
	}

	/**
	 * @param string
	 *            string to process
	 * @return {@code string} when string is not null ({@code string != null} ) or empty string (""). Best used for
	 *         displaying when field is not required or should be displayed as blank (empty).
	 */
	public static String stringNotEmpty(String string) {
		// Only null becomes ""; whitespace passes through unchanged.
		return (string == null ? "" : string);
	}
}
