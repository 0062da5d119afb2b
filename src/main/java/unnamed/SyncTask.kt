/*
 * Runs one sync job chosen by kind: 0 mirrors the pending count into state, 1 mirrors dead actions
 * as an error, and any other value retries dead actions then processes the queue.
 */
package unnamed

class SyncTask(
    private val dashboard: DashboardViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            // collect suspends while the flow emits, so kinds 0 and 1 run until cancelled.
            0 -> dashboard.syncManager.pendingCount.collect { count ->
                dashboard.setState(dashboard.getState().copy(pendingSyncActions = count))
            }

            // The dead-letter notice stays until the dead actions are queued again.
            1 -> dashboard.syncManager.deadActions.collect { dead ->
                dashboard.setState(dashboard.getState().copy(lastSyncError = if (dead.isNotEmpty()) "${dead.size} accion(es) no se pudieron sincronizar" else null))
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
