package pl.quaralia.aol.mobile.android.orders;

/**
 * Entry of the incoming orders list: an upline order or a client order sent to the user.
 */
public class IncomingOrderWrapper extends OrderWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of an incoming order in intent extras and fragment arguments.
	 */
	public static final String INCOMING_ORDER = "incomingOrder";

	private String senderName;

	/**
	 * Kept as text, so the sender filter compares it with the typed text and the list shows it.
	 */
	private String senderNumber;

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderNumber() {
		return senderNumber;
	}

	public void setSenderNumber(Long senderNumber) {
		this.senderNumber = senderNumber != null ? senderNumber.toString() : null;
	}
}
