/*
 * Synchronizes local recommended product sets with the server through ApiClient. It reads the last
 * sync timestamp and fetches the list of set IDs, with modification flags, changed since then. It
 * then downloads details for the flagged sets and writes each one through
 * RecommendedProductSetsManager as an update or an insert, depending on whether its ID is stored
 * locally. Local sets missing from the server list are deleted together with their language
 * versions and products. The stored timestamp moves to the server's response timestamp only when
 * the details download succeeded, so a failed run leaves the next query starting from the previous
 * timestamp.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProduct;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProductSet;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProductSetDetails;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProductSetLv;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.RecommendedProduct;
import pl.quaralia.aol.mobile.or.RecommendedProductSet;
import pl.quaralia.aol.mobile.or.RecommendedProductSetLv;

public class RecommendedProductSetsSyncManagerImpl implements RecommendedProductSetsSyncManager {

    private SyncTimestampManager syncTimestampManager;

    private RecommendedProductSetsManager recommendedProductSetsManager;

    /**
     * Collaborators are fetched from AppController; the context argument is never read.
     */
    public RecommendedProductSetsSyncManagerImpl(Context context) {
        syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
        recommendedProductSetsManager = AppController.getManager(RecommendedProductSetsManager.class);
    }

    @Override
    public void synchronizeRecommendedProductSets(ApiClient apiClient) {

        Timestamp modifiedSince = syncTimestampManager.getRecommendedProductSetsLastSyncTimestamp();

        ApiData<List<ModificationTuple>> apiData = apiClient.recommendedProductSetsList(modifiedSince);

        List<ModificationTuple> productList = apiData.getData();
        // A null payload means no answer arrived, so the method returns without touching local
        // data or the stored timestamp.
        if (productList == null) {
            AppLog.w(this, "Recommended product sets list synchronization failed, answer not received.");
            return;
        }

        boolean syncCompleted = true;

        List<RecommendedProductSet> localProductSets = recommendedProductSetsManager.getRecommendedProductSets();
        // Live view of the local set IDs taken before any write in this run;
        // updateProductSetDetails uses it to choose between update and insert.
        Collection<Integer> localProductSetIds = Collections2.transform(localProductSets, new Function<RecommendedProductSet, Integer>() {
            @Override
            public Integer apply(RecommendedProductSet item) {
                return item.getId();
            }
        });
        Set<Integer> modifiedOnTheWeb = new HashSet<>();
        Set<Integer> foundOnTheWeb = new HashSet<>();
        // Every listed ID counts as present on the server, but only flagged ones get their details
        // fetched; for example, tuples (1, modified) and (2, unchanged) give found {1, 2} and
        // modified {1}.
        for (ModificationTuple productSet : productList) {
            foundOnTheWeb.add(productSet.getId());
            if (productSet.isModified()) {
                modifiedOnTheWeb.add(productSet.getId());
            }
        }

        // When nothing is flagged, the details call is skipped and syncCompleted stays true.
        if (!modifiedOnTheWeb.isEmpty()) {
            boolean result = updateProductSetDetails(apiClient, modifiedOnTheWeb, localProductSetIds);
            if (!result) {
                AppLog.w(this, "Recommended product sets synchronization braked at retrieveRecommendedProductSetDetails");
                syncCompleted = false;
            }
        }


        // Verify if local entities were deleted on the web
        for (RecommendedProductSet productSet : localProductSets) {
            // The deletion check uses the full server list, so unchanged sets survive it; it runs
            // even when the details download failed.
            if (!foundOnTheWeb.contains(productSet.getId())) {
                AppLog.d(this, "Delete recommended product set, productSetId : %d", productSet.getId());
                // The set's language versions and products are removed by set ID before the set
                // row itself.
                recommendedProductSetsManager.deleteRecommendedProductSetLvs(productSet.getId());
                recommendedProductSetsManager.deleteRecommendedProducts(productSet.getId());
                recommendedProductSetsManager.deleteRecommendedProductSet(productSet);
            }
        }
        // Stores the timestamp carried by the list response rather than the device clock, and only
        // after a completed run.
        if (syncCompleted) {
            syncTimestampManager.setRecommendedProductSetsLastSyncTimestamp(apiData.getTimestamp());
            AppLog.d(this, "Synchronization of recommended product sets successfully completed.");
        } else {
            AppLog.d(this, "Synchronization of recommended product sets not completed.");
        }
    }

    /**
     * <p>
     * @return success
     */
    private boolean updateProductSetDetails(ApiClient apiClient, Collection<Integer> modifiedOnTheWeb, Collection<Integer> localProductSetIds) {
        boolean updated = false;
        // Details for all flagged IDs are requested in a single call; a null payload is reported
        // as failure and nothing is written.
        List<ApiRecommendedProductSetDetails> recommendedProductSets = apiClient.recommendedProductSetsDetails(modifiedOnTheWeb).getData();
        if (recommendedProductSets == null) {
            AppLog.w(this, "Retrieving recommended product sets failed.");
        } else {
            for (ApiRecommendedProductSetDetails details : recommendedProductSets) {
                // Sets whose ID was already stored locally get an update; any other set is
                // inserted as new.
                if (localProductSetIds.contains(details.getProductSet().getId())) {
                    AppLog.d(this, "Update recommended product set, productSetId : %d", details.getProductSet().getId());
                    updateRecommendedProductSet(details);
                } else {
                    AppLog.d(this, "Save recommended product set, productSetId : %d", details.getProductSet().getId());
                    insertRecommendedProductSet(details);
                }
            }
            // Success here means only that the call returned data; the individual writes above are
            // not checked.
            updated = true;
        }
        return updated;
    }

    private void updateRecommendedProductSet(ApiRecommendedProductSetDetails recommendedProductSetDetails) {
        ApiRecommendedProductSet apiProductSet = recommendedProductSetDetails.getProductSet();
        // Overwrites the set row, then reconciles its language versions by language and its
        // products by product ID against the server lists, both scoped to this set's ID.
        RecommendedProductSet productSet = toProductSet(apiProductSet);
        recommendedProductSetsManager.updateRecommendedProductSet(productSet);
        List<ApiRecommendedProductSetLv> apiProductSetLvs =  recommendedProductSetDetails.getLanguageVersions();
        List<RecommendedProductSetLv> productSetLvs = toProductSetLvs(apiProductSetLvs);
        recommendedProductSetsManager.updateRecommendedProductSetLvs(apiProductSet.getId(), productSetLvs);
        List<ApiRecommendedProduct> apiRecommendedProducts =  recommendedProductSetDetails.getProducts();
        List<RecommendedProduct> recommendedProducts = toRecommendedProducts(apiRecommendedProducts);
        recommendedProductSetsManager.updateRecommendedProducts(apiProductSet.getId(), recommendedProducts);
    }

    /**
     * Builds new entities holding only the product ID and set ID; the input list must not be null,
     * since it is iterated directly.
     */
    private List<RecommendedProduct> toRecommendedProducts(List<ApiRecommendedProduct> apiRecommendedProducts) {
        List<RecommendedProduct> recommendedProducts = new ArrayList<>();
        for (ApiRecommendedProduct apiRecommendedProduct : apiRecommendedProducts) {
            RecommendedProduct recommendedProduct = new RecommendedProduct(
                    apiRecommendedProduct.getProductId(),
                    apiRecommendedProduct.getRecommendedProductSetId());
            recommendedProducts.add(recommendedProduct);
        }
        return recommendedProducts;
    }

    /**
     * Copies set ID, language and description into new language-version entities; a null input
     * list would fail when iterated.
     */
    private List<RecommendedProductSetLv> toProductSetLvs(List<ApiRecommendedProductSetLv> apiProductSetLvs) {
        List<RecommendedProductSetLv> productSetLvs = new ArrayList<>();
        for (ApiRecommendedProductSetLv apiProductSetLv : apiProductSetLvs) {
            RecommendedProductSetLv productSetLv = new RecommendedProductSetLv(
                    apiProductSetLv.getRecommendedProductSetId(),
                    apiProductSetLv.getLanguage(),
                    apiProductSetLv.getDescription());
            productSetLvs.add(productSetLv);
        }
        return productSetLvs;
    }

    private RecommendedProductSet toProductSet(ApiRecommendedProductSet apiProductSet) {
        // Arguments are positional, so their order must match the RecommendedProductSet
        // constructor's parameter order.
        RecommendedProductSet productSet = new RecommendedProductSet(
                apiProductSet.getId(),
                apiProductSet.getName(),
                apiProductSet.getCreatedAt(),
                apiProductSet.getPublicLink(),
                apiProductSet.getVisitsLast24Hours(),
                apiProductSet.getVisitsLast7Days(),
                apiProductSet.getVisitsLast30Days(),
                apiProductSet.getVisitsTotal(),
                apiProductSet.getWantsToBuyLast24Hours(),
                apiProductSet.getWantsToBuyLast30Days(),
                apiProductSet.getWantsToBuyLast7Days(),
                apiProductSet.getWantsToBuyTotal(),
                apiProductSet.getUpdateTimestamp());
        return productSet;
    }

    private void insertRecommendedProductSet(ApiRecommendedProductSetDetails recommendedProductSetDetails) {
        // A new set is written with plain inserts for the set row, its language versions and its
        // products, without reading any existing rows first.
        recommendedProductSetsManager.insertRecommendedProductSet(toProductSet(recommendedProductSetDetails.getProductSet()));
        recommendedProductSetsManager.insertRecommendedProductSetLvs(toProductSetLvs(recommendedProductSetDetails.getLanguageVersions()));
        recommendedProductSetsManager.insertRecommendedProducts(toRecommendedProducts(recommendedProductSetDetails.getProducts()));
    }
}
