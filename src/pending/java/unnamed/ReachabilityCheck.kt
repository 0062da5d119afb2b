package unnamed

/**
 * Each call runs a fresh check on the given probe.
 */
class ReachabilityCheck {

    // The flag is accepted but not used.
    suspend operator fun invoke(probe: ReachabilityProbe, enabled: Boolean) = probe.check()
}
