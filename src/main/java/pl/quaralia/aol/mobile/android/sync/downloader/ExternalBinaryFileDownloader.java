/*
 * Reuses the BinaryFileDownloader pipeline but fetches the bytes with a plain HTTP GET of a given
 * URL instead of through SyncManager; the id only tags listener events.
 */
package pl.quaralia.aol.mobile.android.sync.downloader;

import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.http.HttpUtil;

/**
 *
 * Class for downloading any binary files outside of api
 */
public class ExternalBinaryFileDownloader extends BinaryFileDownloader {
	private String url;

	public ExternalBinaryFileDownloader(OutputStream out,
			DownloadListener listener, DownloadListener backgroundListener,
			Integer id, String url) {
		super(out, listener, backgroundListener, id);
		this.url = url;
	}

	@Override
	protected Content downloadContent() {
		Content content = null;
		HttpClient httpClient = HttpUtil.getHttpClient(null, null);
		HttpGet getRequest = new HttpGet(this.url);
		try {
			HttpResponse response = httpClient.execute(getRequest);
			HttpEntity responseEntity = response.getEntity();
			// The status code is passed on unchecked; execute reads only the stream, type and
			// length.
			content = new Content(response.getStatusLine().getStatusCode(),
					responseEntity.getContentType().getValue(),
					responseEntity.getContentLength(),
					responseEntity.getContent());
		} catch (Exception e) {
			// Any failure, including a response with no Content-Type header, is logged, the
			// request aborted to release the connection, and null returned, which execute turns
			// into ERROR.
			AppLog.e(this, e, "Error ocurred while downloading external resource.");
			getRequest.abort();
		}
		return content;
	}
}
