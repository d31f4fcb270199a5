package pl.quaralia.aol.mobile.android.common;

/**
 * Provides application URLs for the current country.
 */
public interface UrlManager {

	/**
	 * Returns the user application URL for the current country.
	 */
	String getUserApplicationUrl(boolean httpsServerExists);

	/**
	 * Returns the light application URL for the current country.
	 */
	String getLightApplicationUrl(boolean httpsServerExists);

}
