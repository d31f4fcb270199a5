/*
 * Keeps business material records in the DAO and their files in a per-country, per-login
 * directory, and runs downloads on a fixed pool of ten threads. download writes into "temp_<id>"
 * and records the downloader in a map keyed by id. BackgroundDownloadListener then calls
 * binaryFileDownloadFinished, which renames the file to "<id>", saves content type, size and the
 * updated flag, and removes the map entry. A download counts as in progress until removeDownloader
 * drops its entry.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.common.base.Strings;
import com.google.common.io.PatternFilenameFilter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.file_manager.ExternalStorageNotMountedException;
import pl.quaralia.aol.mobile.android.file_manager.FileManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.sync.downloader.BinaryFileDownloader;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadListener;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadResult;
import pl.quaralia.aol.mobile.android.sync.downloader.ExternalBinaryFileDownloader;
import pl.quaralia.aol.mobile.or.BusinessMaterials;
import pl.quaralia.aol.mobile.or.BusinessMaterialsDAO;

/**
 * Implementation of BusinessMaterialsManager.
 * 
 */
@SuppressLint("UseSparseArrays")
public class BusinessMaterialsManagerImpl implements BusinessMaterialsManager {

	private BusinessMaterialsDAO businessMaterialsDAO;
	private FileManager				fileManager;
	private PreferencesManager		preferencesManager;
	private ThreadPoolExecutor	threadPool;

	private BackgroundDownloadListener										bgListener;
	/**
	 * Downloaders of running downloads, keyed by material id. Entries are put by download and
	 * removed by removeDownloader, clearTempFile or binaryFileDownloadFinished.
	 */
	private Map<Integer, BinaryFileDownloader>	downloads;

	/**
	 * Pool size; further downloads wait in the fixed pool's queue until a thread is free.
	 */
	public static final Integer										DOWNLOAD_THREADS_LIMIT	= 10;
	public static final String BUSINESS_MATERIALS_DIR_PREFIX = "business_materials";

	public BusinessMaterialsManagerImpl(Context context) {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		businessMaterialsDAO = daoManager.getDao(BusinessMaterialsDAO.class);
		fileManager = AppController.getManager(FileManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		// Runs after fileManager and preferencesManager are set, because it resolves the materials
		// directory through them. Any "temp_" file present at this point belongs to no downloader
		// of this new instance.
		clearBrokenDownloads();
		downloads = new HashMap<Integer, BinaryFileDownloader>();
		bgListener = new BackgroundDownloadListener(this);
		threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(DOWNLOAD_THREADS_LIMIT);

	}

	@Override
    public List<BusinessMaterials> getBusinessMaterials() {
        return businessMaterialsDAO.getBusinessMaterialsList();
    }

    @Override
    public BusinessMaterials getBusinessMaterials(Integer id) {
        return businessMaterialsDAO.getByPK(id);
    }

    @Override
    public Drawable getThumbnailPicture(Integer id) {
        byte[] imageArray = businessMaterialsDAO.getThumbnailPicture(id);
        if (null == imageArray) {
            return null;
        } else {
            return Drawable.createFromStream(new ByteArrayInputStream(imageArray), "business_materials_icon");
        }
    }

    @Override
    public void update(BusinessMaterials item) {
        businessMaterialsDAO.update(item);
    }

    @Override
    public File getMaterialsDir() throws ExternalStorageNotMountedException {
        // Joins the prefix, country code and login with underscores. For example, country "PL" and
        // login "user1" give "business_materials_PL_user1", so each account has its own files.
        return fileManager.getPublicDir(
                BUSINESS_MATERIALS_DIR_PREFIX + "_" + preferencesManager.getCountryCode() + "_"
                        + preferencesManager.getLogin());
    }

    @Override
    public boolean isItemDownloaded(Integer id) {
        boolean res = false;
        try {
            File dir = getMaterialsDir();
            File file = new File(dir, id.toString());
            res = file.exists();
        } catch (ExternalStorageNotMountedException e) {
        }
        return res;
    }

	// removes temporary files left by unfinished downloads
    private void clearBrokenDownloads() {

		File dir = null;
		try {
			dir = getMaterialsDir();
		} catch (ExternalStorageNotMountedException e) {
			return;
		}

		// Matched against the whole name, so only files starting with "temp_" are removed and
		// finished "<id>" files stay.
		PatternFilenameFilter filter = new PatternFilenameFilter("temp_.*");
		File[] files = dir.listFiles((FilenameFilter) filter);
		if (files != null) {
			for (File f : files) {
				if (f.exists()) {
					boolean resOfDelete = f.delete();
					if (!resOfDelete) {
						AppLog.d(this, "Delete temporariry file failed. name: %s", f.getName());
					}
				}
			}
		}
	}
	
	@Override
	public int getDownloadingNotUpToDateCount() {
		int count = 0;
		// Counts running downloads whose final file already exists and whose record is not marked
		// current, i.e. re-downloads replacing an outdated file.
		for (Integer id : downloads.keySet()) {
			if (isItemDownloaded(id)) {
				BusinessMaterials material = getBusinessMaterials(id);
				if (!material.getContentUpdated()) {
					count++;
				}
			}
		}
		return count;
	}
	
	@Override
    public void download(Integer id, Activity activity, DownloadListener listener)
			throws ExternalStorageNotMountedException, FileNotFoundException {
		String fileName = "temp_" + id;
		// Opened before the downloader is built, so a FileNotFoundException reaches the caller
		// before anything is tracked.
		OutputStream out = new FileOutputStream(new File(getMaterialsDir(), fileName));
		BinaryFileDownloader downloader;

		BusinessMaterials bm = businessMaterialsDAO.getByPK(id);
		// A null or empty external URL selects the plain downloader; otherwise
		// ExternalBinaryFileDownloader gets the URL. Both receive the caller's listener plus
		// bgListener, which finalizes the download.
		if (Strings.isNullOrEmpty(bm.getExternalResourceUrl())) {
			downloader = new BinaryFileDownloader(out, listener, bgListener, id);
		} else {
			downloader = new ExternalBinaryFileDownloader(out, listener, bgListener, id, bm.getExternalResourceUrl());
		}
		// Registered before execute, so isDownloadingInProgress is already true when the task
		// starts.
		downloads.put(id, downloader);
		threadPool.execute(downloader);

	}

	@Override
	public void cancelDownload(Integer id) {
		BinaryFileDownloader df = downloads.get(id);
		df.cancel();
	}

	@Override
	public boolean isDownloadingInProgress(Integer id) {
		return downloads.containsKey(id);
	}

	@Override
	public BinaryFileDownloader getDownloader(Integer id) {
		return downloads.get(id);
	}

	@Override
	public void removeDownloader(Integer id) {
		downloads.remove(id);
	}

	@Override
	public void clearTempFile(Integer id) throws ExternalStorageNotMountedException {
		File dir = getMaterialsDir();
		File file = new File(dir, "temp_" + id);
		if (file.exists()) {
			boolean resOfDelete = file.delete();
			if (!resOfDelete) {
				AppLog.d(this, "Delete temporariry file failed. id: %s", id);
			}
		}
		// Also ends tracking, so the material no longer reports STATUS_IN_PROGRESS.
		removeDownloader(id);
	}

	@Override
	public void deleteLocalFile(Integer id) throws ExternalStorageNotMountedException {
		File dir = getMaterialsDir();
		File file = new File(dir, id.toString());
		if (file.exists()) {
			boolean resOfDelete = file.delete();
			if (!resOfDelete) {
				AppLog.d(this, "Delete file failed. id: %s", id);
			} else {
				// The record is reset only after a successful delete: no content type, size 0, not
				// current. getMaterialStatus then returns STATUS_NOT_DOWNLOADED.
				BusinessMaterials bm = getBusinessMaterials(id);
				if (bm != null) {
					bm.setContentType(null);
					bm.setSize(0);
					bm.setContentUpdated(false);
					update(bm);
				} else {
					AppLog.w(this, "No business material for id %s. Cannot update material.", id);
				}
			}
		}
	}

	@Override
	public void attachListener(DownloadListener listener) {
		// Replaces the listener on each running downloader, so a newly attached listener receives
		// callbacks of downloads already under way.
		for (BinaryFileDownloader d : downloads.values()) {
			d.setListener(listener);
		}
	}

	@Override
	public void detachListener() {
		for (BinaryFileDownloader d : downloads.values()) {
			d.clearListeners();
		}
	}

	@Override
	public int getMaterialStatus(BusinessMaterials item) {
		// Order matters: a running download wins even if an older file exists, and a file without
		// a content type counts as not downloaded. For example, a downloaded item with
		// contentUpdated false returns STATUS_NEED_UPDATE.
		if (isDownloadingInProgress(item.getId())) {
			return BusinessMaterialsStatus.STATUS_IN_PROGRESS;
		} else if (isItemDownloaded(item.getId()) && item.getContentType() != null) {
			if (item.getContentUpdated()) {
				return BusinessMaterialsStatus.STATUS_CURRENT;
			} else {
				return BusinessMaterialsStatus.STATUS_NEED_UPDATE;
			}
		} else {
			return BusinessMaterialsStatus.STATUS_NOT_DOWNLOADED;
		}
	}

	@Override
	public void binaryFileDownloadFinished(Integer id, DownloadResult result) {
        File dir = null;
        try {
            dir = getMaterialsDir();
        } catch (ExternalStorageNotMountedException e) {
            removeDownloader(id);
            return;
        }

        // On OK, "temp_5" becomes "5"; any other result passes null as the new name.
        String newFileName = (result == DownloadResult.OK) ? id.toString() : null;
        fileManager.renameFile(dir, "temp_" + id.toString(), newFileName);

		if (result == DownloadResult.OK) {
			// The downloader is read before removeDownloader so its content type and length can be
			// saved; the length is narrowed from long to int.
			BinaryFileDownloader df = downloads.get(id);
			if (df != null) {
				BusinessMaterials material = getBusinessMaterials(id);
				material.setContentType(df.getContentType());
				material.setSize(Long.valueOf(df.getContentLength()).intValue());
				material.setContentUpdated(true);
				update(material);
			} else {
				AppLog.w(this, "Download item id: %s %s, but downloader disapeared.", id,
						(result == null) ? "finished" : "canceled");
			}
		}
		// Runs for every result, ending tracking for this id.
		removeDownloader(id);
	}

}
