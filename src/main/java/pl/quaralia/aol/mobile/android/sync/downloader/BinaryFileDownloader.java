/*
 * Streams one file, identified by an Integer id, into a caller-supplied OutputStream on whatever
 * thread calls run, and reports start, percentage progress, cancellation and finish on the main
 * thread. run keeps the order preExecute, execute, postExecute; execute gets a Content from the
 * overridable downloadContent and copies its stream in 4096-byte chunks. The running and cancelled
 * flags are shared between that thread and cancel, which any thread may call.
 */
package pl.quaralia.aol.mobile.android.sync.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.exception.RuntimeApiException;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.io.RuntimeIOException;
import pl.quaralia.aol.mobile.android.sync.SyncManager;

/**
 *
 * Asynchronous task for downloading binary files from server
 */
public class BinaryFileDownloader implements Runnable {
    private OutputStream out;
    /**
     * Held weakly so a screen listener can be collected mid-download; each posted event checks it
     * when it runs and falls back to backgroundListener once it is gone or cleared.
     */
    private WeakReference<DownloadListener> weakListener;
    private DownloadListener backgroundListener;
    private Integer id;
    private DownloadResult result;
    private String contentType;
    private long contentLength;
    private Handler uiHandler;
    /**
     * running is true only while execute runs; isCancelled treats a cleared running or a set
     * cancelled as a stop request.
     */
    private volatile boolean running;
    private volatile boolean cancelled;

    public BinaryFileDownloader(OutputStream out, DownloadListener listener, DownloadListener backgroundListener,
	    Integer id) {
	this.out = out;
	this.weakListener = new WeakReference<DownloadListener>(listener);
	this.backgroundListener = backgroundListener;
	this.id = id;
	// Bound to the main looper, so every listener callback runs on the UI thread.
	this.uiHandler = new Handler(Looper.getMainLooper());
    }

    protected DownloadResult execute() {
	AppLog.d(this, "BinaryFileDownloader.doInBackground, id: %s", this.id);
	InputStream in = null;
	DownloadResult result = DownloadResult.OK;
	try {
	    // get content from the server
	    Content content = downloadContent();
	    // Returning here still runs the finally block, so out is closed even when nothing was
	    // fetched.
	    if (content == null) {
		return DownloadResult.ERROR;
	    }
	    // write file
	    in = content.getStream();
	    this.contentType = content.getType();
	    this.contentLength = content.getLength();
	    byte[] data = new byte[4096];
	    long amount = 0;
	    int count = 0;
	    int percent = 0;
	    while ((count = in.read(data)) != -1) {
		amount += count;
		this.out.write(data, 0, count);
		// A length of zero or less means the size is unknown, so no progress is sent. Example:
		// 2048 of 8192 bytes gives 100*2048/8192 = 25.
		if (this.contentLength > 0) {
		    percent = (int) (100 * amount / this.contentLength);
		    publishProgress(percent);
		}
		// Checked after the chunk is written, so a cancel stops the copy within one chunk and out
		// keeps the partial data.
		if (isCancelled()) {
		    break;
		}
	    }
	    if (isCancelled()) {
		result = DownloadResult.CANCELLED;
	    }

	} catch (IOException e) {
	    AppLog.e(this, e, "Downloading file broken. id: %s", this.id);
	    result = DownloadResult.ERROR;
	} finally {
	    // The nested finally still closes in if closing out throws.
	    try {
		IOUtils.close(this.out);
	    } finally {
		if (in != null) {
		    IOUtils.close(in);
		}
	    }
	}
	return result;
    }

    /**
     * Downloads content from the internet
     * 
     * @return downloaded content
     */
    protected Content downloadContent() {
	Content content = null;
	SyncManager syncManager = AppController.getManager(SyncManager.class);
	try {
	    content = syncManager.getFileContent(this.id);
	} catch (RuntimeApiException ae) {
	    AppLog.e(this, ae, "Api exception thrown when downloading file.");
	} catch (RuntimeIOException io) {
	    AppLog.e(this, io, "Runtime IO exception thrown when downloading file.");
	}
	return content;
    }

    protected synchronized void preExecute() {
	this.uiHandler.post(new Runnable() {
	    public void run() {
		DownloadListener listener = weakListener.get();
		if (listener != null) {
		    listener.onDownloadStart(id);
		} else {
		    backgroundListener.onDownloadStart(id);
		}
	    }
	});
    }

    protected synchronized void postExecute() {
	this.uiHandler.post(new Runnable() {
	    public void run() {
		DownloadListener listener = weakListener.get();
		if (listener != null) {
		    listener.onDownloadFinish(id, result);
		} else {
		    backgroundListener.onDownloadFinish(id, result);
		}
	    }
	});
    }

    protected synchronized void publishProgress(final int value) {
	this.uiHandler.post(new Runnable() {
	    public void run() {
		DownloadListener listener = weakListener.get();
		if (listener != null) {
		    listener.onProgressUpdate(id, value);
		} else {
		    backgroundListener.onProgressUpdate(id, value);
		}
	    }
	});
    }

    /**
     * onCancel is posted at once; the worker sees the flags at its next chunk check and later
     * posts onDownloadFinish, with CANCELLED if execute saw them before returning.
     */
    public synchronized void cancel() {
	this.cancelled = true;
	this.running = false;
	this.uiHandler.post(new Runnable() {
	    public void run() {
		DownloadListener listener = weakListener.get();
		if (listener != null) {
		    listener.onCancel(id);
		} else {
		    backgroundListener.onCancel(id);
		}
	    }
	});
    }

    public String getContentType() {
	return this.contentType;
    }

    public long getContentLength() {
	return this.contentLength;
    }

    public synchronized void setListener(DownloadListener listener) {
	this.weakListener = new WeakReference<DownloadListener>(listener);
    }

    public synchronized void clearListeners() {
	weakListener.clear();
    }

    protected boolean isCancelled() {
	return this.cancelled || !this.running;
    }

    public void run() {
	preExecute();
	this.running = true;
	// result is stored before postExecute posts the runnable that reads it.
	this.result = execute();
	this.running = false;
	postExecute();
    }
}
