package pl.quaralia.aol.mobile.android.orders;

/**
 * Entry of the user's order history: an order or an upline order the user sent.
 */
public class MyHistoryOrderWrapper extends OrderWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of a history order in intent extras and fragment arguments.
	 */
	public static final String ORDER = "order";

	private String orderNumber;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
