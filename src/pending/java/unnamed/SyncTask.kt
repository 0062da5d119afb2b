package unnamed

class SyncTask(
    private val dashboard: DashboardViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        // Kinds 0 and 1 collect indefinitely and only return when their flow completes; any other
        // kind retries dead actions before processing the queue.
        when (kind) {
            0 -> dashboard.syncManager.getPendingCount().collect { count ->
                dashboard.setState { ds -> ds.copy(pendingSyncActions = count, lastSyncError = null) }
            }

            1 -> dashboard.syncManager.getDeadActions().collect { dead ->
                if (dead.isNotEmpty()) {
                    dashboard.setState { ds -> ds.copy(lastSyncError = "${dead.size} accion(es) no se pudieron sincronizar") }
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
