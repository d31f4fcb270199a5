/*
 * Reads and updates notifications through the NotificationDAO taken from DaoManager, and builds
 * placeholder values for localized notification messages. The DAO is fetched in the constructor.
 * The orders and gift coupon managers are looked up once, when the instance is created, and
 * prepareParamsForLocKey uses them to turn status codes into names.
 */
package pl.quaralia.aol.mobile.android.notifications;

import android.content.Context;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.orders.OrdersManager;
import pl.quaralia.aol.mobile.or.Notification;
import pl.quaralia.aol.mobile.or.NotificationDAO;

public class NotificationsManagerImpl implements NotificationsManager {

	private NotificationDAO notificationDao;

	private OrdersManager ordersManager = AppController
			.getManager(OrdersManager.class);
	
	private GiftCouponsManager giftCouponsManager = AppController
			.getManager(GiftCouponsManager.class);

	public NotificationsManagerImpl(Context context) {
		DaoManager daoManager = AppController
				.getManager(DaoManager.class);

		notificationDao = daoManager.getDao(NotificationDAO.class);
	}

	@Override
	public List<Notification> getNotifications() {
		return notificationDao.getNotificationList();
	}

	@Override
	public void setNotificationSeen(Notification notification) {
		// The flag is set on the passed object itself before the update, so callers holding that
		// object also see it as seen.
		notification.setIsSeen(true);
		notificationDao.update(notification);
	}

	@Override
	public int getNoOfNewNotifications() {
		// Unseen rows are those whose IS_SEEN column equals "0"; the count is the size of the
		// fetched list, so every matching row is loaded just to count it.
		String where = "IS_SEEN = ? ";
		List<Notification> noNewNotifications = notificationDao.getNotificationList(where, new String[]{"0"});
		return noNewNotifications.size();
	}

	@Override
	public Map<String, String> prepareParamsForLocKey(Integer requiredLocKey, Integer count, String targetIdentifier, String param1,
			String param2, String param3) {

		Map<String, String> locParams = new HashMap<String, String>();
		
		// Switches on a string resource id and fills the placeholders that message needs. The key
		// is unboxed, so a null key throws NullPointerException, and an unmatched key returns an
		// empty map.
		switch (requiredLocKey) {
		case R.string.notifications_group_registration:
			// Group messages use only count, which must be non-null here; count 3 gives "count"
			// mapped to "3".
			locParams.put("count", count.toString());
			break;
			
		case R.string.new_notifications_group_order_status_change:
			locParams.put("dateTime", param1);
			locParams.put("status", param2);
			break;
			
		case R.string.new_notifications_single_incoming_order:
			locParams.put("agreementNumber", param1);
			locParams.put("name", param2);
			break;
			
		case R.string.new_notifications_single_order_status_change:
			locParams.put("dateTime", param1);
			// The single status-change message takes a status code in param2 and stores its
			// display name, while the group variant stores param2 as given.
			locParams.put("status", ordersManager.getOrderStatusByCode(param2).getName());
			break;

		case R.string.new_notifications_single_registration:
			locParams.put("agreementNumber", param1);
			locParams.put("name", param2);
			break;	
			
		case R.string.notifications_group_new_gift_coupon:
			locParams.put("count", count.toString());
			break;

		case R.string.notifications_single_new_gift_coupon:
			locParams.put("sku", param1);
			break;

		case R.string.notifications_group_gift_coupon_status_change:
			locParams.put("sku", param1);
			locParams.put("status",
					giftCouponsManager.getGiftCouponStatusByCode(param2).getName());
			break;

		case R.string.notifications_single_gift_coupon_status_change:
			locParams.put("sku", param1);
			locParams.put("status",
					giftCouponsManager.getGiftCouponStatusByCode(param2).getName());
			break;
			
		case R.string.notifications_group_incoming_order:
			locParams.put("count", count.toString());
			break;
			
		case R.string.notifications_group_customer_registration:
			locParams.put("count", count.toString());
			break;
			
		case R.string.notifications_single_customer_registration:
			locParams.put("name", param2);
			break;
			
		default:
			break;
		}
		return locParams;

	}
}
