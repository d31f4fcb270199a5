/*
 * Declares reads and writes of last-sync times: one overall value and one for each synced data
 * set, such as catalog, news, customers and gift coupons. Each getter has a matching setter for
 * the same data set. Implementations decide where the values are stored and what a null return
 * means.
 */
package pl.quaralia.aol.mobile.android.sync;

import java.sql.Timestamp;

public interface SyncTimestampManager
{
	Timestamp getBusinessCalendarLastSyncTimestamp();

	Timestamp getBusinessPartnersLastSyncTimestamp();

	Timestamp getCatalogLastSyncTimestamp();

	Timestamp getGiftCouponsLastSyncTimestamp();

	/**
	 * The overall timestamp is separate from the per-set values, and nothing in this interface
	 * keeps them consistent.
	 */
	Timestamp getLastSyncTimestamp();

	Timestamp getMyCustomerRegistrationsLastSync();

	Timestamp getMyCustomersLastSyncTimestamp();

	Timestamp getNewsLastSyncTimestmap();

	Timestamp getNotificationsLastSynchronizationDate();

	Timestamp getRecommendedProductSetsLastSyncTimestamp();

	Timestamp getShoppingListsLastSyncTimestamp();

	Timestamp getSponsoringLastSyncTimestamp();

	void setBusinessCalendarLastSyncTimestamp(Timestamp timestamp);

	void setBusinessPartnersLastSyncTimestamp(Timestamp timestamp);

	void setCatalogLastSyncTimestamp(Timestamp timestamp);

	void setGiftCouponsLastSyncTimestamp(Timestamp timestamp);

	void setLastSyncTimestamp(Timestamp timestamp);

	void setMyCustomerRegistrationsLastSync(Timestamp timestamp);

	void setMyCustomersLastSyncTimestamp(Timestamp timestamp);

	void setNewsLastSyncTimestamp(Timestamp timestamp);

	void setNotificationsLastSynchronizationDate(Timestamp timestamp);

	void setRecommendedProductSetsLastSyncTimestamp(Timestamp timestamp);

	void setShoppingListsLastSyncTimestamp(Timestamp timestamp);

	void setSponsoringLastSyncTimestamp(Timestamp timestamp);

}
