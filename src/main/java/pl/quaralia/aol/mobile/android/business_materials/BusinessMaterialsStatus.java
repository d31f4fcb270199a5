/*
 * Integer status codes of a material, as returned by getMaterialStatus.
 */
package pl.quaralia.aol.mobile.android.business_materials;

/**
 * Status codes of a business material.
 * 
 */
public class BusinessMaterialsStatus {

	public static final int	STATUS_CURRENT			= 0;
	public static final int	STATUS_NOT_DOWNLOADED	= 1;
	public static final int	STATUS_NEED_UPDATE		= 2;
	public static final int	STATUS_IN_PROGRESS		= 3;

}
