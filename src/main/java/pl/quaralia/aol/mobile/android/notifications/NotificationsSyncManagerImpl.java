package pl.quaralia.aol.mobile.android.notifications;

import android.content.Context;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.notifications.ApiNotification;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.Notification;
import pl.quaralia.aol.mobile.or.NotificationDAO;
import pl.quaralia.aol.mobile.or.NotificationTypeDICT;

/**
 * Pulls the notifications changed since the last sync and stores the new ones. Unseen
 * notifications of one type are merged into a single row that carries the total event count. The
 * table is then trimmed to MAX_NOTIFICATIONS_COUNT rows.
 */
public class NotificationsSyncManagerImpl implements NotificationsSyncManager 
{
	//------------------------------------------------------------------------
	// CONSTANTS
	//------------------------------------------------------------------------
		
	// Maximum number of notifications that can be kept in the database
	private static final int MAX_NOTIFICATIONS_COUNT = 40;
	
	//------------------------------------------------------------------------
	// MEMBERS
	//------------------------------------------------------------------------
	
	private NotificationsManager notificationsManager;
	private SyncTimestampManager syncTimestampManager;
	private I18nManager i18n;

	// DAOs.
	private NotificationDAO notificationDAO;
	
	//------------------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------------------
	
	/**
	 * Creates the synchronization manager.
	 * 
	 * @param context context
	 */
	public NotificationsSyncManagerImpl(Context context) 
	{
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		notificationsManager = AppController.getManager(NotificationsManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		i18n = AppController.getManager(I18nManager.class);
		
		notificationDAO = daoManager.getDao(NotificationDAO.class);
	}
	
	/**
	 * Gets all unseen notifications.
	 * 
	 * @return unseen notifications
	 */
	private List<Notification> getUnseenNotifications()
	{
		// Sorted by EVENT_TIMESTAMP in SQL's default ascending order, so the trimming below drops
		// from the head, oldest first.
		return notificationDAO.getNotificationList("IS_SEEN = ?", new String[] { "0" }, "EVENT_TIMESTAMP");
	}
	
	/**
	 * Gets all unseen notifications with the given type.
	 * 
	 * @param typeId notification type id
	 * @return unseen notifications of the given type
	 */
	private List<Notification> getUnseenNotifications(Integer typeId)
	{
		// Unordered; only used to collect rows to merge, where order does not matter.
		return notificationDAO.getNotificationList("IS_SEEN = ? AND NOTIFICATION_TYPE_ID = ?", new String[] { "0", typeId.toString() }); 
	}
	
	/**
	 * Gets all unseen notifications with the given type and the given target identifier.
	 * 
	 * @param typeId notification type id
	 * @param targetIdentifier target identifier
	 * @return unseen notifications of the given type
	 */
	private List<Notification> getUnseenNotifications(Integer typeId, String targetIdentifier)
	{
		return notificationDAO.getNotificationList("IS_SEEN = ? AND NOTIFICATION_TYPE_ID = ? AND TARGET_IDENTIFIER = ?", new String[] { "0", typeId.toString(), targetIdentifier }); 
	}
	
	/**
	 * Gets all notifications already seen by the user.
	 * 
	 * @return seen notifications
	 */
	private List<Notification> getSeenNotifications()
	{
		return notificationDAO.getNotificationList("IS_SEEN = ?", new String[] { "1" }, "EVENT_TIMESTAMP");
	}
	
	/**
	 * 
	 * Computes the number of notifications by addition their {@link Notification#getEventCount() event counts}.
	 * 
	 * @param notifications notifications to count
	 * @return number of notifications
	 */
	private Integer getNotificationsCount(List<Notification> notifications)
	{
		int count = 0;
		for (Notification n : notifications)
		{
			// A merged row stands for several events, so rows with counts 2 and 3 give 5. Every
			// event count must be non-null.
			count += n.getEventCount().intValue();
		}
		return count;
	}
	
	//------------------------------------------------------------------------
	// PUBLIC METHODS
	//------------------------------------------------------------------------
	
	@Override
	public void synchronizeNotifications(ApiClient apiClient)
	{
		Timestamp lastModificationDate = syncTimestampManager.getNotificationsLastSynchronizationDate(); 
		ApiData<List<ApiNotification>> apiData = apiClient.notificationsAll(lastModificationDate);
		
		List<ApiNotification> apiNotifications = apiData.getData();
		
		// On a null or empty response nothing changes and the sync date is not advanced, so the
		// next call asks again from the same date.
		if (apiNotifications != null && !apiNotifications.isEmpty())
		{
			for (ApiNotification apiNotification : apiNotifications)
			{
				// Ids already stored are skipped, so a notification delivered twice is neither
				// duplicated nor merged again.
				Notification n = notificationDAO.getByPK(apiNotification.getId());
				if (n == null)
				{
					Notification newNotification = new Notification();
					newNotification.setId(apiNotification.getId());
					newNotification.setNotificationTypeId(apiNotification.getNotificationTypeId());
					newNotification.setTargetIdentifier(apiNotification.getTargetIdentifier());
					newNotification.setEventTimestamp(apiNotification.getEventTimestamp());
					newNotification.setIsSeen(false);
					
					// Grouped notifications handling.
					boolean groupNotification = true;
					
					// 1. Notifications about new gift coupons must not be grouped.
					if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.NEW_GIFT_COUPON.getId()))
					{
						groupNotification = false;
					}
					
					// 2. Notifications related to order status change must be grouped by target id.
					boolean isOrdering = newNotification.getNotificationTypeId().equals(NotificationTypeDICT.ORDER_STATUS_CHANGE.getId());
					
					// Stays empty for ungrouped types, so the new row gets an event count of 1.
					List<Notification> oldNotifications = new ArrayList<Notification>();
					if (groupNotification)
					{
						if (isOrdering)
						{
							oldNotifications.addAll(getUnseenNotifications(newNotification.getNotificationTypeId(), newNotification.getTargetIdentifier()));
						}
						else
						{
							oldNotifications.addAll(getUnseenNotifications(newNotification.getNotificationTypeId()));
						}
					}
					
					int count = getNotificationsCount(oldNotifications);
					// For example, unseen rows with counts 1 and 2 give the new row 4, and it
					// replaces both.
					newNotification.setEventCount(count + 1);
					
					// Must follow setEventCount, because the key depends on the count being 1. It
					// may also clear the target identifier used for the params below.
					Integer locKeyId = prepareLocalizationKey(newNotification);
					// Unsupported types give null: the notification is not stored and the older
					// rows are kept.
					if (locKeyId != null)
					{
						Map<String, String> locParams = notificationsManager.prepareParamsForLocKey(locKeyId, newNotification.getEventCount(), newNotification.getTargetIdentifier(), apiNotification.getParam1(), apiNotification.getParam2(), apiNotification.getParam3());
						newNotification.setMessage(i18n.s(locKeyId, locParams));
						
						// The older rows are removed only once a message exists, so the group
						// collapses into the single new row.
						for (Notification oldNotification : oldNotifications)
						{
							notificationDAO.delete(oldNotification);
						}
						notificationDAO.insert(newNotification);
					}
				}
			}	
		
			// Check the number of notifications and delete older if there are more than maximum.
			List<Notification> unseenNotifications = getUnseenNotifications();
			List<Notification> seenNotifications = getSeenNotifications();
			
			int notificationsCount = unseenNotifications.size() + seenNotifications.size();
			// Seen and unseen rows share the one limit.
			if (notificationsCount > MAX_NOTIFICATIONS_COUNT)
			{
				List<Notification> notificationsToDelete = new ArrayList<Notification>();
				if (unseenNotifications.size() > MAX_NOTIFICATIONS_COUNT)
				{
					// Delete all of the seen notifications and too old unread notifications.
					notificationsToDelete.addAll(seenNotifications.subList(0, seenNotifications.size()));
					// Keeps the newest 40 unseen rows. For example, 45 unseen removes the 5 oldest
					// unseen plus every seen row.
					notificationsToDelete.addAll(unseenNotifications.subList(0, unseenNotifications.size() - MAX_NOTIFICATIONS_COUNT));
				}
				else
				{
					// Delete old seen notifications to reduce the number of notifications to MAX_NOTIFICATIONS_COUNT. 
					int count = seenNotifications.size() - MAX_NOTIFICATIONS_COUNT + unseenNotifications.size();
					// Here unseen is at most 40, so count never exceeds the seen size. For
					// example, 30 unseen and 15 seen give 5 of the oldest seen to delete.
					notificationsToDelete.addAll(seenNotifications.subList(0, count));
				}
				
				for (Notification toDelete : notificationsToDelete)
				{
					notificationDAO.delete(toDelete);
				}	
			}
			
			// Advanced only after all rows are processed, using the server's timestamp from the
			// response.
			syncTimestampManager.setNotificationsLastSynchronizationDate(apiData.getTimestamp());
		}
	}
	
	/**
	 * Picks the singular key for an event count of 1 and the group key otherwise. Group messages
	 * for downline registrations and gift coupons clear the target identifier. Returns null for
	 * unknown types.
	 */
	private Integer prepareLocalizationKey(Notification newNotification)
	{
		Integer locKeyId = null;
		
		if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.NEW_DOWNLINE_REGISTERED.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.new_notifications_single_registration;
			}
			else
			{
				locKeyId = R.string.notifications_group_registration;
				// Name of downline is not included in the message.
				newNotification.setTargetIdentifier(null);
			}
			
		}
		// incoming order
		else if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.NEW_INCOMING_ORDER.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.new_notifications_single_incoming_order;
			}
			else
			{
				locKeyId = R.string.notifications_group_incoming_order;
			}
		}
		// order status change
		else if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.ORDER_STATUS_CHANGE.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.new_notifications_single_order_status_change;
			}
			else
			{
				locKeyId = R.string.new_notifications_group_order_status_change;
			}
		}
		else if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.NEW_CUSTOMER_REGISTERED.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.notifications_single_customer_registration;
			}
			else
			{
				locKeyId = R.string.notifications_group_customer_registration;
			}
		}
		// new gift coupon
		else if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.NEW_GIFT_COUPON.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.notifications_single_new_gift_coupon;
			}
			else
			{
				locKeyId = R.string.notifications_group_new_gift_coupon;
				// Name of customer is not included in the message.
				newNotification.setTargetIdentifier(null);
			}
		}
		// gift coupon status change
		else if (newNotification.getNotificationTypeId().equals(NotificationTypeDICT.GIFT_COUPON_STATUS_CHANGE.getId()))
		{
			if (newNotification.getEventCount() == 1)
			{
				locKeyId = R.string.notifications_single_gift_coupon_status_change;
			}
			else
			{
				locKeyId = R.string.notifications_group_gift_coupon_status_change;
			}
		}
		else
		{
			// Unsupported notification type
			AppLog.d(this, "Synchronization: notification type %s is not supported.", newNotification.getNotificationTypeId());
		}
		
		return locKeyId;
	}
}
