package pl.quaralia.aol.mobile.android.sync.downloader;

/**
 * Download result from binary downloader.
 */
public enum DownloadResult {
	/**
	 * CANCELLED when cancel() stopped reading. ERROR when no content arrived or an IOException
	 * occurred.
	 */
	OK, CANCELLED, ERROR
}
