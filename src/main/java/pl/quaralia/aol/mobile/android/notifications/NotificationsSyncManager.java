/*
 * Contract for synchronizing notifications through a supplied API client.
 */
package pl.quaralia.aol.mobile.android.notifications;

import pl.quaralia.aol.api.ApiClient;

public interface NotificationsSyncManager {

	public void synchronizeNotifications(ApiClient client);
}
