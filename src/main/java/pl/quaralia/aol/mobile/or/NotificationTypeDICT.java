/*
 * Holds the six fixed notification types as constants, each built from an id, a code and a display
 * name, plus a read-only list of all of them in id order 1 to 6.
 */
package pl.quaralia.aol.mobile.or;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface NotificationTypeDICT {

	NotificationType NEW_INCOMING_ORDER = new NotificationType(1, "new_incoming_order", "New incoming order");
	NotificationType ORDER_STATUS_CHANGE = new NotificationType(2, "order_status_change", "Order status changed");
	NotificationType NEW_DOWNLINE_REGISTERED = new NotificationType(3, "new_downline_registered", "New distributor successfully registered");
	NotificationType NEW_CUSTOMER_REGISTERED = new NotificationType(4, "new_customer_registered", "New customer successfully registered");
	NotificationType NEW_GIFT_COUPON = new NotificationType(5, "new_gift_coupon", "New gift coupon is available");
	NotificationType GIFT_COUPON_STATUS_CHANGE = new NotificationType(6, "gift_coupon_status_change", "Gift coupon status changed");
	
	/**
	 * The list is wrapped as unmodifiable, so add or remove throws UnsupportedOperationException;
	 * the NotificationType objects inside are the same shared instances as the constants above.
	 */
	public static final List<NotificationType> ALL_DICTIONARY_ROWS = Collections.unmodifiableList(Arrays.asList(
			NEW_INCOMING_ORDER,
			ORDER_STATUS_CHANGE,
			NEW_DOWNLINE_REGISTERED,
			NEW_CUSTOMER_REGISTERED,
			NEW_GIFT_COUPON,
			GIFT_COUPON_STATUS_CHANGE
	));
}
