package pl.quaralia.aol.mobile.android.business_materials;

import pl.quaralia.aol.mobile.or.BusinessMaterials;

/**
 * Interface for communication between DownloadDialog and its parent.
 * 
 */
public interface BusinessMaterialsDialogListener {

	/**
	 * Downloads the given material.
	 */
	void download(BusinessMaterials material);

	/**
	 * Opens the given material.
	 */
	void openMaterial(BusinessMaterials material);

	/**
	 * Deletes downloaded file from disk
	 */
	void deleteLocalFile(BusinessMaterials material);

}
