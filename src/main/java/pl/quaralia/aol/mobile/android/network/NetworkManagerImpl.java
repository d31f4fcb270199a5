/*
 * Reports connectivity through the Android ConnectivityManager, fetched once from the context at
 * construction; a missing NetworkInfo for the active or the Wi-Fi network counts as disconnected.
 */
package pl.quaralia.aol.mobile.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Implementation for managing network connection status.
 */
public class NetworkManagerImpl implements NetworkManager {

	private ConnectivityManager connectivityManager;
	
	public NetworkManagerImpl(Context ctx) {
		connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	@Override
	public boolean isConnected() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Without an active network the NetworkInfo is null, so the short-circuit returns false
		// instead of dereferencing it.
		return networkInfo != null && networkInfo.isConnected();
	}

	@Override
	public boolean isConnectedToWifi() {
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return networkInfo != null && networkInfo.isConnected();
	}
	
}
