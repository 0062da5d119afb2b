/*
 * Bounds a lifecycle-driven polling loop with a five-minute timeout: pollCounters runs
 * watchRefresh, which calls the view model's pollCounters each time the owner reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.withTimeoutOrNull

class ExpiryWatcher(
    private val refreshSource: LifecycleOwner,
    private val viewModel: OnuMonitorViewModel,
) {
    suspend fun watchRefresh() {
        refreshSource.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.pollCounters() }
    }

    // Watches for at most five minutes, then marks the target as unreachable.
    suspend fun pollCounters() {
        if (!viewModel.isReachable() || viewModel.target == null) return
        val result = withTimeoutOrNull(5 * 60_000L) { watchRefresh() }
        // A null result means the timeout fired; the reachability recheck leaves an already
        // unreachable state untouched.
        if (result == null && viewModel.isReachable()) {
            viewModel.reachableState.value = false
            viewModel.errorMessageState.value = "5 min cumplidos"
        }
    }
}
