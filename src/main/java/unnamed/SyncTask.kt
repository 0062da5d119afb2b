package unnamed

class SyncTask(
    private val dashboard: DashboardViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        // Kinds 0 and 1 collect indefinitely and only return when their flow completes; any other
        // kind retries dead actions before processing the queue.
        when (kind) {
            0 -> dashboard.syncManager.pendingCount.collect { count ->
                dashboard.setState(dashboard.getState().copy(pendingSyncActions = count, lastSyncError = null))
            }

            1 -> dashboard.syncManager.deadActions.collect { dead ->
                if (dead.isNotEmpty()) {
                    dashboard.setState(dashboard.getState().copy(lastSyncError = "${dead.size} accion(es) no se pudieron sincronizar"))
                }
            }

            else -> {
                dashboard.syncManager.apply {
                    retryDeadActions()
                    processQueue()
                }
            }
        }
    }
}
