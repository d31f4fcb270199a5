package pl.quaralia.aol.mobile.android.news;

import pl.quaralia.aol.api.ApiClient;

/**
 * Interface for the News synchronization managing.
 */
public interface NewsSyncManager {
	
	/**
	 * Synchronizes client News with the ones stored on the server.
	 * 
	 * @param client API client used for the synchronization
	 */
	void synchronizeNews(ApiClient client);

}
