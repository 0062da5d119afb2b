package unnamed

import android.location.Location

/**
 * One location lookup of [LocationProvider.getLocationWithTimeout]: the fix, if any, and whether
 * no fresh fix came in time (the last known location, possibly null, was used instead).
 */
data class LocationResult(val location: Location?, val timedOut: Boolean)
