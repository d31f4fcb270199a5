/*
 * Brings the local gift coupon store in line with the server in one pass, driven by
 * synchronizeGiftCoupons. Statuses and types are added or updated first, and their stale entries
 * are only collected at that point. The coupon id list since the last sync timestamp then decides
 * which coupons are fetched in full and which local ones are dropped. Stale types and statuses are
 * deleted after that coupon pass, and the stored timestamp moves forward only when fetching the
 * details did not fail.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.content.Context;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCoupon;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponStatus;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponType;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.GiftCouponStatus;
import pl.quaralia.aol.mobile.or.GiftCouponType;

public class GiftCouponsSyncManagerImpl implements GiftCouponsSyncManager {

    private SyncTimestampManager syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
    private GiftCouponsManager giftCouponsManager = AppController.getManager(GiftCouponsManager.class);


    /**
     * The Context is not used; both managers above are looked up from AppController once, when the
     * instance is created.
     */
    public GiftCouponsSyncManagerImpl(Context c) {
    }

    @Override
    public void synchronizeGiftCoupons(ApiClient apiClient) {
        // Read before any request is made, and sent with the coupon list call further down.
        Timestamp modifiedSince = syncTimestampManager.getGiftCouponsLastSyncTimestamp();

        // Statuses and types are added or updated before coupons are fetched. Each call returns
        // the local entries the server no longer has, and these are kept until the coupon pass is
        // done.
        List<GiftCouponStatus> giftCouponStatusesToBeDeleted = synchronizeGiftCouponStatusesAdd(apiClient);

        List<GiftCouponType> giftCouponTypesToBeDeleted = synchronizeGiftCouponTypesAdd(apiClient);


        ApiData<List<ModificationTuple>> apiData = apiClient.giftCouponsList(modifiedSince);

        List<ModificationTuple> webList = apiData.getData();

        // A null list means no answer came. Nothing is deleted, the collected stale types and
        // statuses stay in place, and the timestamp is not advanced, so the next run starts again
        // from the same point.
        if (webList == null) {
            AppLog.w(this, "Gift coupons list synchronization failed, answer not received.");
        } else {
            boolean syncCompleted = true;
            Set<Integer> foundOnTheWeb = new HashSet<Integer>();
            Set<Integer> newAndModifiedOnTheWeb = new HashSet<Integer>();
            // Every returned id counts as still existing. An id is fetched in full when it is
            // unknown locally or flagged as modified. Example: local {1,2,3} with tuples (1,
            // unmodified), (2, modified), (4, unmodified) gives found {1,2,4} and fetch {2,4}.
            for (ModificationTuple modification : webList) {
                foundOnTheWeb.add(modification.getId());
                GiftCoupon giftCoupon = giftCouponsManager.getGiftCoupon(modification.getId());
                if (giftCoupon == null || modification.isModified()) {
                    newAndModifiedOnTheWeb.add(modification.getId());
                }
            }

            // The details call is skipped when nothing is new or modified. A failed fetch clears
            // syncCompleted, but the deletions below still run.
            if (!newAndModifiedOnTheWeb.isEmpty()) {
                boolean result = retrieveGiftCoupons(apiClient, newAndModifiedOnTheWeb);
                if (!result) {
                    AppLog.w(this, "Gift coupons synchronization braked at retrieveGiftCoupons");
                    syncCompleted = false;
                }
            }

            // Local coupons whose id did not appear in the list are deleted, so the list must name
            // every existing coupon, not only changed ones. In the example above, coupon 3 is
            // removed.
            for (GiftCoupon giftCoupon : giftCouponsManager.getGiftCoupons()) {
                if (!foundOnTheWeb.contains(giftCoupon.getId()))
                    giftCouponsManager.deleteGiftCoupon(giftCoupon);
            }

            // Types and statuses are removed only after the coupons have been refreshed and
            // pruned.
            synchronizeGiftCouponTypesDelete(giftCouponTypesToBeDeleted);
            synchronizeGiftCouponStatusesDelete(giftCouponStatusesToBeDeleted);


            // The next starting point is the timestamp the server sent with the list, not the
            // device clock.
            if (syncCompleted) {
                syncTimestampManager.setGiftCouponsLastSyncTimestamp(apiData.getTimestamp());
                AppLog.d(this, "Synchronization of gift coupons successfully completed.");
            } else {
                AppLog.d(this, "Synchronization of gift coupons not completed.");
            }
        }
    }

    /**
     * Returns false only when the details answer is missing, and then no coupon from this batch is
     * stored. On success, each returned coupon is written through storeOverride.
     */
    private boolean retrieveGiftCoupons(ApiClient apiClient, Set<Integer> giftCouponIds) {
        boolean result = false;
        ApiData<List<ApiGiftCoupon>> apiData = apiClient.giftCouponsDetails(giftCouponIds);
        List<ApiGiftCoupon> apiGiftCoupons = apiData.getData();

        if (apiGiftCoupons == null) {
            AppLog.w(this, "Retrieving giftCoupons failed.");
        } else {
            for (ApiGiftCoupon apiGiftCoupon : apiGiftCoupons) {
                GiftCoupon giftCoupon = new GiftCoupon(apiGiftCoupon.getId(),
                        apiGiftCoupon.getGiftCouponStatusId(),
                        apiGiftCoupon.getIdentifier(),
                        apiGiftCoupon.getSku(),
                        apiGiftCoupon.getValue(),
                        apiGiftCoupon.getValidFrom(),
                        apiGiftCoupon.getValidTo(),
                        apiGiftCoupon.getDescription(),
                        apiGiftCoupon.getUpdateTimestamp());

                storeOverride(giftCoupon);
            }

            result = true;
        }

        return result;
    }

    /**
     * Replaces a coupon by deleting it and then inserting it, so new and modified coupons take the
     * same path and no separate update call is needed.
     */
    private void storeOverride(GiftCoupon giftCoupon) {
        AppLog.d(this, "Save gift coupon: %s", giftCoupon.getId());

        giftCouponsManager.deleteGiftCoupon(giftCoupon);
        giftCouponsManager.insertGiftCoupon(giftCoupon);
    }

    /**
     * Adds or updates the server's types and returns the local types left unmatched. Matching uses
     * List.contains and so depends on GiftCouponType.equals. Each matched entry is removed from
     * the local list, which leaves only the stale ones. Example: local A, B and server A, C update
     * A, insert C and return [B].
     */
    private List<GiftCouponType> synchronizeGiftCouponTypesAdd(ApiClient apiClient) {

        ApiData<List<ApiGiftCouponType>> apiData = apiClient.giftCouponsTypes();
        List<ApiGiftCouponType> apiGiftCouponTypes = apiData.getData();

        List<GiftCouponType> giftCouponTypes = giftCouponsManager.getGiftCouponTypes();

        for (ApiGiftCouponType apiGiftCouponType : apiGiftCouponTypes) {
            GiftCouponType giftCouponType = new GiftCouponType(
                    apiGiftCouponType.getId(),
                    apiGiftCouponType.getSku(),
                    apiGiftCouponType.getInternalName(),
                    apiGiftCouponType.getName()
            );

            if (giftCouponTypes.contains(giftCouponType)) {
                // update
                giftCouponsManager.updateGiftCouponType(giftCouponType);
                giftCouponTypes.remove(giftCouponType);
            } else {
                // add
                giftCouponsManager.insertGiftCouponType(giftCouponType);
            }

        }
        return giftCouponTypes;
    }

    private void synchronizeGiftCouponTypesDelete(List<GiftCouponType> toBeDeleted) {
        giftCouponsManager.deleteGiftCouponTypes(toBeDeleted);
    }

    /**
     * Adds or updates statuses by id, checking for each one whether a local row exists. It then
     * returns the local statuses whose id the server no longer lists.
     */
    private List<GiftCouponStatus> synchronizeGiftCouponStatusesAdd(ApiClient apiClient) {

        List<GiftCouponStatus> toBeDeleted = new ArrayList<GiftCouponStatus>();
        List<Integer> giftCouponStatusesIds = new ArrayList<Integer>();
        ApiData<List<ApiGiftCouponStatus>> apiData = apiClient.giftCouponsStatuses();
        List<ApiGiftCouponStatus> apiGiftCouponStatuses = apiData.getData();
        
        for (ApiGiftCouponStatus apiGiftCouponStatus : apiGiftCouponStatuses) {
            GiftCouponStatus giftCouponStatus =
                    new GiftCouponStatus(apiGiftCouponStatus.getId(),
                            apiGiftCouponStatus.getCode(),
                            apiGiftCouponStatus.getAs400Code(),
                            apiGiftCouponStatus.getName());

            // memorize ids
            giftCouponStatusesIds.add(giftCouponStatus.getId());

            if (giftCouponsManager.getGiftCouponStatus(giftCouponStatus.getId()) == null) {
                // add
                giftCouponsManager.insertGiftCouponStatus(giftCouponStatus);
            } else {
                // update
                giftCouponsManager.updateGiftCouponStatus(giftCouponStatus);
            }
        }

        // find out which gift coupon statuses are not on the web anymore
        List<GiftCouponStatus> updatedLocalStatuses = giftCouponsManager.getGiftCouponStatuses();
        // After the add-or-update step every server id exists locally. With distinct server ids, a
        // local count above the server count is therefore the only case with stale rows. Example:
        // 3 on the server and 4 locally triggers the scan, while 3 and 3 skips it.
        if (updatedLocalStatuses.size() > apiGiftCouponStatuses.size()) {
            for (GiftCouponStatus giftCouponStatus : updatedLocalStatuses) {
                if (!giftCouponStatusesIds.contains(giftCouponStatus.getId())) {
                    // deleted later, after the gift coupons are synchronized
                    toBeDeleted.add(giftCouponStatus);
                }
            }
        }

        return toBeDeleted;
    }

    private void synchronizeGiftCouponStatusesDelete(List<GiftCouponStatus> toBeDeleted) {
        giftCouponsManager.deleteGiftCouponStatuses(toBeDeleted);
    }

}
