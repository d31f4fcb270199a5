/*
 * Constants shared by the ordering code.
 */
package pl.quaralia.aol.mobile.android.orders;

public class OrderingConstants {

	/**
	 * new Integer creates a separate instance, so compare against this constant with equals, never
	 * ==.
	 */
	public static final Integer UNSPECIFIED_CUSTOMER_BE_NUMBER = new Integer(2);
	
}
