/*
 * Contract for syncing orders through an ApiClient, with an optional SyncManagerListener, and for
 * archiving one upline or client order by id.
 */
package pl.quaralia.aol.mobile.android.orders;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.mobile.android.sync.SyncManagerListener;

public interface OrdersSyncManager {

    void synchronizeOrders(ApiClient client);

    void synchronizeOrders(ApiClient client, SyncManagerListener listener);

    public void uplineOrderToArchive(ApiClient client, Integer uplineOrderId);

    public void clientOrderToArchive(ApiClient client, Integer clientOrderId);
}
