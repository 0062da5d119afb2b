package unnamed

/**
 * A position fix as the retiro's reschedule dialog hands it on (ComposeRetiroHelpers
 * .submitReschedule builds it from an android Location): degrees and the accuracy in metres.
 */
data class GpsPoint(val latitude: Double, val longitude: Double, val accuracy: Float)
