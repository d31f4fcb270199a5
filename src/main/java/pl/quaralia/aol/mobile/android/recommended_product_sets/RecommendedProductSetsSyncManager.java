package pl.quaralia.aol.mobile.android.recommended_product_sets;

import pl.quaralia.aol.api.ApiClient;

/**
 * Syncs recommended product sets from the API into the local store.
 */
public interface RecommendedProductSetsSyncManager {
    /**
     * <p>
     * Synchronizes recommended products sets catalog with local database instance.
     *
     */
    void synchronizeRecommendedProductSets(ApiClient apiClient);

}
