/*
 * Contract for reading stored notifications, marking one seen, counting unseen ones and building
 * named parameters for a localized message.
 */
package pl.quaralia.aol.mobile.android.notifications;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.or.Notification;

public interface NotificationsManager {

	public List<Notification> getNotifications();

	public void setNotificationSeen(Notification notification);

	public int getNoOfNewNotifications();

	public Map<String, String> prepareParamsForLocKey(Integer requiredLocKey,
			Integer count, String targetIdentifier, String param1,
			String param2, String param3);
}
