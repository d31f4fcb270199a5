/*
 * Mirrors the server's business material list into the local DAO. New items are inserted, changed
 * file timestamps mark records as not current, changed thumbnails are fetched and stored, and
 * records missing from the response are deleted with their files. A final pass removes stray files
 * from the materials directory. File content itself is not downloaded here; a cleared
 * contentUpdated flag makes getMaterialStatus report STATUS_NEED_UPDATE.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.business_materials.ApiBusinessMaterial;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.file_manager.ExternalStorageNotMountedException;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BusinessMaterials;
import pl.quaralia.aol.mobile.or.BusinessMaterialsDAO;

public class BusinessMaterialsSyncManagerImpl implements BusinessMaterialsSyncManager {

	private BusinessMaterialsDAO	businessMaterialsDAO;

	public BusinessMaterialsSyncManagerImpl(Context c) {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		businessMaterialsDAO = daoManager.getDao(BusinessMaterialsDAO.class);
	}

	@Override
	public void synchronizeBusinessMaterials(ApiClient apiClient) {
		// A null data list skips all changes, so a failed request leaves local records and files
		// untouched.
		List<ApiBusinessMaterial> apiItems = (List) apiClient.businessMaterialsAll().getData();
		List<Integer> allIds = new ArrayList<Integer>();
		int thumbnailProblemsCount = 0;

		if (null != apiItems) {
			for (ApiBusinessMaterial apiItem : apiItems) {
				// Recorded before any continue below, so an item whose thumbnail failed is still
				// kept in the removal pass.
				allIds.add(apiItem.getId());
				BusinessMaterials item;
				boolean contentRewriteNedeed = false;

				BusinessMaterials itemDAO = businessMaterialsDAO.getByPK(apiItem.getId());
				if (itemDAO != null) {
					item = itemDAO;
					// A thumbnail refresh is needed whenever the server timestamp differs from the
					// stored one, null included. A stored null with a server value set counts as a
					// change; both null does not.
					if (item.getThumbnailUpdateTimestamp() == null) {
						if (apiItem.getThumbnailUpdateTimestamp() != null) {
							contentRewriteNedeed = true;
						}
					} else if (!item.getThumbnailUpdateTimestamp().equals(apiItem.getThumbnailUpdateTimestamp())) {
						contentRewriteNedeed = true;
					}

					if (!item.getFileUpdateTimestamp().equals(apiItem.getFileUpdateTimestamp())) {
						// Marks the downloaded file as outdated without deleting it. The new
						// timestamp is saved, so the next sync sees no change.
						item.setContentUpdated(false);
						item.setFileUpdateTimestamp(apiItem.getFileUpdateTimestamp());
						businessMaterialsDAO.update(item);
					}
				} else {
					// New records always fetch a thumbnail and start with size 0 and
					// contentUpdated false.
					contentRewriteNedeed = true;
					item = new BusinessMaterials();
					item.setId(apiItem.getId());
					item.setName(apiItem.getDisplayName());
					item.setSize(0);
					item.setContentUpdated(false);

					item.setFileUpdateTimestamp(apiItem.getFileUpdateTimestamp());
					item.setThumbnailUpdateTimestamp(apiItem.getThumbnailUpdateTimestamp());
					item.setExtension(apiItem.getExtension());
					item.setExternalResourceUrl(apiItem.getExternalResourceUrl());
					businessMaterialsDAO.insert(item);
				}
				if (contentRewriteNedeed) {
					Content thumbnailResponse = null;
					if (apiItem.getThumbnailId() != null) {
						thumbnailResponse = apiClient.fileContent(apiItem.getThumbnailId());
					}
					// With no thumbnail id or no response, nothing is stored. For an existing
					// record the stored timestamp stays old, so the next sync tries again.
					if (null == thumbnailResponse) {
						thumbnailProblemsCount++;
						AppLog.w(this, "File thumbnail download not successfull, id: "+apiItem.getId()+" name: "+apiItem.getDisplayName());
						continue;
					}
					
					// The image bytes go through a separate DAO call; the record update then
					// stores the content type and new timestamp.
					businessMaterialsDAO.setThumbnailPicture(apiItem.getId(),
							IOUtils.toByteArray(thumbnailResponse.getStream()));
					item.setThumbnailPictureCt(thumbnailResponse.getType());
					item.setThumbnailUpdateTimestamp(apiItem.getThumbnailUpdateTimestamp());
					businessMaterialsDAO.update(item);
				}
			}

			List<BusinessMaterials> items = businessMaterialsDAO.getBusinessMaterialsList();
			for (BusinessMaterials item : items) {
				// Deletes records, and their files, that the server no longer lists.
				if (!allIds.contains(item.getId())) {
					removeItem(item);
				}
			}

			// Runs after the deletions, so files of any record now missing are removed as well.
			clearFiles();

			if (thumbnailProblemsCount == 0) {
				AppLog.d(this, "Synchronization all business materials completed successfully.");
			} else {
				AppLog.d(this, "Synchronization all business materials completed, but was problems with "
						+ thumbnailProblemsCount + " thumbnails.");
			}
		} else {
			AppLog.w(this, "Synchronization all business materials failed, answer not retrieved.");
		}
	}

    private void clearFiles() {
        try {
            BusinessMaterialsManager businessMaterialsManager = AppController.getManager(BusinessMaterialsManager.class);
            File dir = businessMaterialsManager.getMaterialsDir();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // "temp_" files are skipped, so running downloads keep their partial files.
                    if (file.exists() && !file.getName().startsWith("temp_")) {

                        Integer fileId = null;
                        try {
                            fileId = Integer.valueOf(file.getName());
                        } catch (NumberFormatException e) {
                        }

                        BusinessMaterials bm = null;
                        if (fileId != null) {
                            bm = businessMaterialsDAO.getByPK(fileId);
                        }

                        // Deletes files whose name is not an integer id (e.g. "notes.txt"), files
                        // whose record is gone, and files whose record has no content type.
                        if ((bm == null) || (bm.getContentType() == null)) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (ExternalStorageNotMountedException e) {
        }
    }
    
    private void removeItem(BusinessMaterials item) {
        try {
            // The manager is fetched only to resolve the materials directory; the record is
            // deleted even when storage is unmounted.
            BusinessMaterialsManager businessMaterialsManager = AppController.getManager(BusinessMaterialsManager.class);
            File dir = businessMaterialsManager.getMaterialsDir();
            File file = new File(dir, item.getId().toString());
            if (file.exists()) {
                file.delete();
            }
        } catch (ExternalStorageNotMountedException e) {
        }
        businessMaterialsDAO.delete(item);
    }

}
