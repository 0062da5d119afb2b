/*
 * Keeps Compose-observable state for one selected ONU target and fills it from two suspend loops
 * that callers run. pollSignal fetches the live signal on a countdown. pollCounters turns
 * successive byte counters into kbps rate points, keeping a 60-point history and peaks.
 * pollCounters loops only while reachable is true, so startTraffic must run first. Both loops
 * capture the target when they start and return after a check finds that selectTarget has replaced
 * it, which also resets every field.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.android.system.nexus_isp.data.model.OnuCounters
import com.android.system.nexus_isp.data.model.OnuLiveSignal
import com.android.system.nexus_isp.data.model.OnuRatePoint
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OnuMonitorViewModel(
    val repository: SafeApiCaller,
    val scope: CoroutineScope,
) {
    var target: OnuTarget? by mutableStateOf(null)
    var signal: OnuLiveSignal? by mutableStateOf(null)
    var error: String? by mutableStateOf(null)
    /**
     * Each …State field is the snapshot State behind the property declared just below it, so reads
     * and writes through either name see the same value.
     */
    val loadingState = mutableStateOf(false)
    var isLoading: Boolean by loadingState
    val retryCountState = mutableStateOf(0)
    var retryCount: Int by retryCountState
    val reachableState = mutableStateOf(false)
    var reachable: Boolean by reachableState
    val ratePointState = mutableStateOf<OnuRatePoint?>(null)
    var ratePoint: OnuRatePoint? by ratePointState
    val ratePointsHistory = mutableStateOf<List<OnuRatePoint>>(emptyList())
    var ratePoints: List<OnuRatePoint> by ratePointsHistory
    val peakDownKbpsState = mutableStateOf(0.0)
    var peakDownKbps: Double by peakDownKbpsState
    val peakUpKbpsState = mutableStateOf(0.0)
    var peakUpKbps: Double by peakUpKbpsState
    val lastUpdatedState = mutableStateOf<String?>(null)
    var lastUpdated: String? by lastUpdatedState
    val errorMessageState = mutableStateOf<String?>(null)
    var errorMessage: String? by errorMessageState
    var pending: Any? by mutableStateOf(null)
    var lastCounters: Any? by mutableStateOf(null)
    var tracking by mutableStateOf(false)
    var onuStatus: Any? by mutableStateOf(null)
    var onuDetail: Any? by mutableStateOf(null)
    var onuEnabled by mutableStateOf(false)
    var cachedTarget: OnuTarget? = null

    /**
     * Selecting the current target again is a no-op, so its running polls and gathered data are
     * kept; null clears the target and its data.
     */
    fun selectTarget(target: OnuTarget?) {
        if (target == this.target) return
        this.target = target
        signal = null
        error = null
        updateLoading(false)
        retryCount = 0
        reachable = false
        errorMessage = null
        ratePoint = null
        ratePoints = emptyList()
        peakDownKbps = 0.0
        peakUpKbps = 0.0
        lastUpdated = null
        pending = null
        lastCounters = null
        tracking = false
        onuStatus = null
        onuDetail = null
        onuEnabled = false
        cachedTarget = null
    }

    fun updateLoading(loading: Boolean) {
        isLoading = loading
    }

    fun isReachable(): Boolean = reachable

    /**
     * "Consumo en vivo": with a target selected, the readings, peaks and stop message are cleared
     * and the target is marked reachable, which starts the live traffic polling.
     */
    fun startTraffic() {
        if (target == null) return
        ratePoint = null
        ratePoints = emptyList()
        peakDownKbps = 0.0
        peakUpKbps = 0.0
        lastUpdated = null
        errorMessage = null
        reachable = true
    }

    // Waits are counted down one second at a time in retryCount.
    suspend fun pollSignal(
        okRefreshDelayMs: Int = 15,
        errorRetryDelayMs: Int = 5,
        option: Int? = null,
    ) {
        val t = target ?: return
        try {
            updateLoading(true)
            while (true) {
                val result = repository.fetchLiveSignal(t, option)
                // The fetch can suspend long enough for selectTarget to switch targets; returning
                // here drops the stale result, and the finally block then leaves the new target's
                // loading flag and countdown alone.
                if (target != t) return
                updateLoading(false)
                when (result) {
                    is ApiResult.Success -> {
                        signal = result.data
                        error = null
                    }
                    is ApiResult.Error -> {
                        error = result.message
                    }
                    ApiResult.Loading -> {}
                }
                // error keeps the last failure until a success clears it, so with the defaults a
                // failed fetch waits 5 one-second steps and a successful one 15; zero or a
                // negative value skips the wait.
                val wait = if (error != null) errorRetryDelayMs else okRefreshDelayMs
                for (s in wait downTo 1) {
                    retryCount = s
                    delay(1_000)
                }
                // The loop has no exit of its own beyond the target check, so otherwise it ends
                // only when fetch or delay throws, as on coroutine cancellation.
                updateLoading(true)
            }
        } finally {
            // Resets only while the target is unchanged, since a poll for a newer target may now
            // own isLoading and retryCount.
            if (target == t) {
                updateLoading(false)
                retryCount = 0
            }
        }
    }

    suspend fun pollCounters() {
        val t = target ?: return
        var previous: OnuCounters? = null
        var consecutiveFailures = 0
        // reachable must already be true, as set by startTraffic, or the loop never runs; it is
        // checked together with the target before each fetch.
        while (reachable && target == t) {
            when (val result = repository.fetchOnuCounters(t)) {
                is ApiResult.Success -> {
                    consecutiveFailures = 0
                    val current = result.data
                    previous?.let { prev ->
                        val dt = current.t - prev.t
                        val downDelta = current.downBytes - prev.downBytes
                        val upDelta = current.upBytes - prev.upBytes
                        // Samples with dt of 0.3 or less or with a falling byte count give no
                        // point, yet still become previous, so the next rate is measured from
                        // them; e.g. 250000 more bytes over dt 2.0 gives 250000 * 8 / 2.0 / 1000 =
                        // 1000 kbps.
                        if (dt > 0.3 && downDelta >= 0 && upDelta >= 0) {
                            val point = OnuRatePoint(
                                downKbps = downDelta * 8 / dt / 1000,
                                upKbps = upDelta * 8 / dt / 1000,
                            )
                            ratePoint = point
                            // Only the newest 60 points are kept, which is at least two minutes at
                            // one fetch per 2 s.
                            ratePoints = (ratePoints + point).takeLast(60)
                            peakDownKbps = max(peakDownKbps, point.downKbps)
                            peakUpKbps = max(peakUpKbps, point.upKbps)
                        }
                    }
                    lastUpdated = current.at
                    previous = current
                }
                is ApiResult.Error -> {
                    // A success resets the count, so only three errors in a row stop tracking; the
                    // first two just wait for the next tick.
                    if (++consecutiveFailures >= 3) {
                        if (target == t) {
                            reachable = false
                            errorMessage = result.message ?: "la OLT no responde"
                        }
                        return
                    }
                }
                ApiResult.Loading -> {}
            }
            delay(2_000)
        }
    }
}
