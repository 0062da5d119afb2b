package unnamed

import kotlinx.coroutines.withTimeoutOrNull

class ExpiryWatcher(
    private val refreshSource: RefreshSource,
    private val viewModel: OnuMonitorViewModel,
) {
    suspend fun watchRefresh() {
        refreshSource.collectUpdates(TimeoutBlock(viewModel, null, 9))
    }

    // Watches for at most five minutes, then marks the target as unreachable.
    suspend fun pollCounters() {
        // Does nothing when the target is already unreachable or unset.
        if (!viewModel.isReachable() || viewModel.target == null) return
        val result = withTimeoutOrNull(5 * 60_000L) { watchRefresh() }
        // Null means the five-minute timeout fired; reachability is rechecked so a state already
        // marked unreachable is not overwritten.
        if (result == null && viewModel.isReachable()) {
            viewModel.reachableState.value = false
            viewModel.errorMessageState.value = "5 min cumplidos"
        }
    }
}
