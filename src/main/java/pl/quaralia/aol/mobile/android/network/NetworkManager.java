package pl.quaralia.aol.mobile.android.network;

/**
 * Interface for managing network connection status.
 */
public interface NetworkManager {

	/**
	 * Checks if there is Internet connection available.
	 * @return true if available
	 */
	boolean isConnected();
	/**
	 * Checks if there is Wifi connection.
	 * @return true if available
	 */
	boolean isConnectedToWifi();

}
