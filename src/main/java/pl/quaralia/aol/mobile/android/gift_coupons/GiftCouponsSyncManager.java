package pl.quaralia.aol.mobile.android.gift_coupons;

import pl.quaralia.aol.api.ApiClient;

/**
 * Synchronizes gift coupons with the Back Office.
 */
public interface GiftCouponsSyncManager {
	
	/**
	 * Synchronizes gift coupons.
	 * 
	 * @param apiClient API client
	 */
	void synchronizeGiftCoupons( ApiClient apiClient );
	
}
