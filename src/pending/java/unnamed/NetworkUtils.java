/*
 * Registers a callback for the system's default network on the given ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {

    public static final void registerDefaultNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        // The getClass calls throw NullPointerException for a null manager or callback before
        // anything is registered.
        connectivityManager.getClass();
        networkCallback.getClass();
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
