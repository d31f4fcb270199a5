package pl.quaralia.aol.mobile.android.orders;

/**
 * Value object for filtering the incoming orders.
 */
public class IncomingOrdersFilter {

	/**
	 * Order type code that switches the order type filter off. It is not a code of any real order
	 * type.
	 */
	public static final String ANY_ORDER_TYPE_CODE = "#any";

	private DateOption date;
	private String sender;
	private String orderType;
	private boolean showArchivedOrders;

	public DateOption getDate() {
		return date;
	}

	public String getSender() {
		return sender;
	}

	public String getOrderType() {
		return orderType;
	}

	public boolean isShowArchivedOrders() {
		return showArchivedOrders;
	}

	public void setDate(final DateOption date) {
		this.date = date;
	}

	public void setSender(final String sender) {
		this.sender = sender;
	}

	public void setOrderType(final String orderType) {
		this.orderType = orderType;
	}

	public void setShowArchivedOrders(final boolean showArchivedOrders) {
		this.showArchivedOrders = showArchivedOrders;
	}
}
