package pl.quaralia.aol.mobile.android.common;

/**
 * Collection of basic SQL query constants.
 * 
 */
public class SqlConstants {

	/**
	 * General equals operator.
	 */
	public static final String SQL_EQ = " = ? ";

	/**
	 * Operators are padded with spaces so they concatenate directly; each ? takes one bound
	 * argument.
	 */
	public static final String SQL_AND = " AND ";

	public static final String SQL_OR = " OR ";

	/**
	 * General "like" operator.
	 */
	public static final String SQL_LIKE = " like ? ";

	/**
	 * General "greater or equals" operator.
	 */
	public static final String SQL_GE = " >= ? ";
}
