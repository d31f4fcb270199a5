/*
 * Contract for synchronizing the product catalog through an ApiClient, optionally reporting to a
 * SyncManagerListener.
 */
package pl.quaralia.aol.mobile.android.catalog;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.mobile.android.sync.SyncManagerListener;

public interface CatalogSyncManager {

	public void synchronizeCatalog(ApiClient apiClient, SyncManagerListener callbackListener);
	
	public void synchronizeCatalog(ApiClient apiClient);

}
