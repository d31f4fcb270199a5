/*
 * Contract for bringing local business material records in line with the server.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import pl.quaralia.aol.api.ApiClient;

public interface BusinessMaterialsSyncManager {

	public void synchronizeBusinessMaterials(final ApiClient client);
}
