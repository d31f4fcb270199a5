/*
 * Contract for business material records and their downloaded files. Lookups and updates go to
 * storage, running downloads are tracked per material id, and a status code is derived from both.
 * Downloads report back through binaryFileDownloadFinished, which finalizes the file and ends
 * tracking. attachListener and detachListener let a caller follow running downloads.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pl.quaralia.aol.mobile.android.file_manager.ExternalStorageNotMountedException;
import pl.quaralia.aol.mobile.android.sync.downloader.BinaryFileDownloader;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadListener;
import pl.quaralia.aol.mobile.android.sync.downloader.DownloadResult;
import pl.quaralia.aol.mobile.or.BusinessMaterials;

/**
 * Manager for data related to business materials.
 * 
 */
public interface BusinessMaterialsManager {

    /**
     * Returns all business materials.
     * 
     * @return List<BusinessMaterials> with all business materials.
     */
    List<BusinessMaterials> getBusinessMaterials();

    void attachListener(final DownloadListener listener);

    BusinessMaterials getBusinessMaterials(Integer id);

    Drawable getThumbnailPicture(Integer id);

    void update(final BusinessMaterials item);

    File getMaterialsDir() throws ExternalStorageNotMountedException;

    boolean isItemDownloaded(Integer id);

    int getDownloadingNotUpToDateCount();

    /**
     * In BusinessMaterialsManagerImpl, this writes to a temp file in getMaterialsDir and registers
     * the downloader under the id until it finishes or is cleared.
     */
    void download(Integer id, Activity activity, DownloadListener listener)
            throws ExternalStorageNotMountedException, FileNotFoundException;

    void cancelDownload(Integer id);

    boolean isDownloadingInProgress(Integer id);

    BinaryFileDownloader getDownloader(Integer id);

    void removeDownloader(Integer id);

    void clearTempFile(Integer id) throws ExternalStorageNotMountedException;

    void deleteLocalFile(Integer id) throws ExternalStorageNotMountedException;

    void detachListener();

    public void binaryFileDownloadFinished(Integer id, DownloadResult result);

    /**
     * Returns one of the BusinessMaterialsStatus codes.
     */
    int getMaterialStatus(final BusinessMaterials item);

}
