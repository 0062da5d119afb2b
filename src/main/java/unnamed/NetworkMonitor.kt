/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of whether the device has
 * validated internet. Each collection registers its own callback and sends the current state at
 * once. It re-reads the state on every available, lost or capabilities event and unregisters when
 * the collector stops. distinctUntilChanged drops repeated values.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the default network. [isOnline] emits the current state on collection and again on
 * every change; like SyncManager.isOnlineNow it needs both INTERNET and VALIDATED.
 */
class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isOnline: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Every callback re-reads the active network instead of using the network it was
                // given, so the value is the same whichever event fired.
                trySend(hasValidatedInternet())
            }

            override fun onLost(network: Network) {
                trySend(hasValidatedInternet())
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                trySend(hasValidatedInternet())
            }
        }
        // Sent before registering, so a collector gets a value even if no callback ever fires.
        trySend(hasValidatedInternet())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until it is cancelled and unregisters the callback then, so no
        // callback outlives its collector.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun hasValidatedInternet(): Boolean {
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
