/*
 * Download events posted on the main thread, each carrying the downloader's id.
 */
package pl.quaralia.aol.mobile.android.sync.downloader;

/**
 * Listener for download events.
 */
public interface DownloadListener {
	void onDownloadStart(Integer id);
	
	void onProgressUpdate(Integer id, Integer progress);
	
	void onCancel(Integer id);
	
	void onDownloadFinish(Integer id, DownloadResult result);
}
