/*
 * Forwards downloader callbacks to a BusinessMaterialsManager, so a finished download is finalized
 * and a cancelled one is cleaned up. Start and progress events are ignored.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.file_manager.ExternalStorageNotMountedException;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadListener;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadResult;

/**
 * Listener that finalizes downloads in the background.
 * 
 */
public class BackgroundDownloadListener implements DownloadListener {

	BusinessMaterialsManager	businessMaterialsManager;

	public BackgroundDownloadListener(BusinessMaterialsManager businessMaterialsManager) {
		this.businessMaterialsManager = businessMaterialsManager;

	}

	@Override
	public void onDownloadStart(Integer id) {
	}

	@Override
	public void onDownloadFinish(Integer id, DownloadResult result) {
		AppLog.d(this, "Download finished id: %s, result: %s", id, result);
		businessMaterialsManager.binaryFileDownloadFinished(id, result);
	}

	@Override
	public void onProgressUpdate(Integer id, Integer value) {
	}

	@Override
	public void onCancel(Integer id) {
		try {
			// Deletes the partial temp file and drops the downloader entry. If external storage is
			// not mounted, the exception is swallowed and neither step happens.
			businessMaterialsManager.clearTempFile(id);
		} catch (ExternalStorageNotMountedException e) {
		}
	}

}
