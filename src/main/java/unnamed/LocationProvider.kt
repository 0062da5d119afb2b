package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Coroutine-friendly wrapper over [FusedLocationProviderClient].
 *
 * Emits device [Location] updates and offers a one-shot current-location
 * lookup. This utility does not request permissions.
 */
class LocationProvider(context: Context) {

    val appContext: Context = context

    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
        appContext,
    )

    /**
     * Streams device [Location] fixes. The underlying location callback is
     * removed when the flow collector stops collecting.
     */
    @SuppressLint("MissingPermission")
    fun locationFlow(): Flow<Location> = callbackFlow {
        // Balanced-power priority with a 10_000 ms interval asks for a fix about every 10 seconds.
        val request = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            10_000L,
        )
            .build()

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: com.google.android.gms.location.LocationResult) {
                // A result without a last location is skipped; trySend never suspends here, and a
                // send that fails because the channel is full or closed is dropped.
                result.lastLocation?.let { trySend(it) }
            }
        }

        // Updates are delivered on the main looper, so the callback runs on the main thread
        // whatever dispatcher collects the flow.
        locationClient.requestLocationUpdates(
            request,
            callback,
            Looper.getMainLooper(),
        )

        // awaitClose keeps the producer open until the collector cancels; removing the callback
        // there stops updates once collection ends.
        awaitClose {
            locationClient.removeLocationUpdates(callback)
        }
    }

    /**
     * One-shot current location lookup. Returns the device [Location] found
     * by [getLocationWithTimeout], or null if there is none.
     */
    suspend fun getCurrentLocation(): Location? {
        return getLocationWithTimeout(CURRENT_LOCATION_TIMEOUT_MILLIS).location
    }

    /**
     * Attempts to obtain a current device location. With location permission
     * it first requests a fresh fix, waiting at most [timeoutMillis]; a fix
     * found this way is returned with `timedOut = false`. Otherwise it falls back
     * to [requestLastLocation] and returns its result, or null if that fails,
     * with `timedOut = true`.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocationWithTimeout(timeoutMillis: Long): LocationResult {
        // First try requesting fresh location
        if (hasLocationPermission()) {
            // Null comes back both on timeout and when the task completes with no location, and
            // either case falls through to the last known location. The timeout stops waiting
            // only, since no cancellation token is passed.
            val currentLocation = withTimeoutOrNull(timeoutMillis) {
                locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await()
            }
            if (currentLocation != null) {
                return LocationResult(currentLocation, timedOut = false)
            }
        }

        // Fall back to last known location
        val lastKnown = runCatching { requestLastLocation() }.getOrNull()
        // timedOut (isMock in the first commit) is true for every result of this path, including a
        // null location.
        return LocationResult(lastKnown, timedOut = true)
    }

    fun hasLocationPermission(): Boolean {
        val fineGranted = ContextCompat.checkSelfPermission(
            appContext, Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            appContext, Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        // Either fine or coarse permission is enough for the fresh request.
        return fineGranted || coarseGranted
    }

    /**
     * Returns the most recently retrieved location available to the fused
     * provider, or null if none has been retrieved. Requires location
     * permission to have been granted.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLastLocation(): Location? =
        suspendCancellableCoroutine { continuation ->
            locationClient.lastLocation
                .addOnSuccessListener { location -> continuation.resume(location) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

    private companion object {
        /**
         * Used by getCurrentLocation, so it waits up to 15 seconds for a fresh fix.
         */
        const val CURRENT_LOCATION_TIMEOUT_MILLIS = 15_000L
    }
}
