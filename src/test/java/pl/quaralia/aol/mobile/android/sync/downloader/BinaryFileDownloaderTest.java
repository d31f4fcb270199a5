/*
 * Runs the downloader on the test thread with downloadContent overridden to hand back a prepared
 * Content or null, and records every listener callback as text. Callbacks arrive on the main
 * looper, so each test idles it before comparing the recorded events. Progress is a percentage of
 * the announced length: 4096 bytes of 8192 give 50%, of 16384 give 25%.
 */
package pl.quaralia.aol.mobile.android.sync.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.mobile.android.AppTestRunner;

/**
 * The download engine: progress as a percentage of the announced length, a cancel that stops the
 * copy, and an error when no content comes; every event reaches the listener on the main thread.
 */
@RunWith(AppTestRunner.class)
public class BinaryFileDownloaderTest {

	/**
	 * Listener callbacks in arrival order, compared as one string.
	 */
	private final List<String> events = new ArrayList<String>();

	private final DownloadListener listener = new DownloadListener() {
		public void onDownloadStart(Integer id) {
			events.add("start " + id);
		}

		public void onProgressUpdate(Integer id, Integer progress) {
			events.add(progress + "%");
		}

		public void onCancel(Integer id) {
			events.add("cancel");
		}

		public void onDownloadFinish(Integer id, DownloadResult result) {
			events.add(result.name());
		}
	};

	@Test
	public void aDownloadCopiesTheContentAndReportsItsProgress() {
		// One nonzero byte at 5000 lets the array compare catch a chunk copied to the wrong place.
		byte[] data = new byte[8192];
		data[5000] = 7;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BinaryFileDownloader downloader = downloader(out, new Content(200, "application/pdf", data.length, new ByteArrayInputStream(data)));
		downloader.run();
		// The events are posted to the main looper and reach the list only once it is idled.
		ShadowLooper.idleMainLooper();

		// 8192 bytes report 50% then 100%, then the OK result.
		assertEquals("[start 7, 50%, 100%, OK]", events.toString());
		assertArrayEquals(data, out.toByteArray());
		assertEquals("application/pdf", downloader.getContentType());
		assertEquals(8192, downloader.getContentLength());
	}

	@Test
	public void aCancelStopsTheCopyAfterTheChunkBeingRead() {
		final BinaryFileDownloader[] downloader = new BinaryFileDownloader[1];
		InputStream in = new ByteArrayInputStream(new byte[16384]) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				// The cancel comes when the first 4096 bytes are read, as the second read begins.
				if (pos == 4096) {
					downloader[0].cancel();
				}
				return super.read(b, off, len);
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		downloader[0] = downloader(out, new Content(200, "application/pdf", 16384, in));
		downloader[0].run();
		ShadowLooper.idleMainLooper();

		// The chunk being read when the cancel came is still written and reported as 50%, and the
		// result is CANCELLED.
		assertEquals("[start 7, 25%, cancel, 50%, CANCELLED]", events.toString());
		// Two chunks of 4096 bytes reached the output before the copy stopped.
		assertEquals(8192, out.size());
	}

	@Test
	public void noContentEndsInAnError() {
		BinaryFileDownloader downloader = downloader(new ByteArrayOutputStream(), null);
		downloader.run();
		ShadowLooper.idleMainLooper();

		// A null Content skips progress and ends in ERROR after the start.
		assertEquals("[start 7, ERROR]", events.toString());
	}

	/**
	 * The id 7 is what every start event reports.
	 */
	private BinaryFileDownloader downloader(ByteArrayOutputStream out, final Content content) {
		return new BinaryFileDownloader(out, listener, null, 7) {
			@Override
			protected Content downloadContent() {
				return content;
			}
		};
	}
}
