/*
 * Runs a suspending step chosen by kind, then calls callback: kind 0 stores an empty token and
 * refresh token, and any other kind calls resetDemoIfActive on the owner's container.
 */
package unnamed

class SyncRetryLambda(private val kind: Int, private val owner: DashboardViewModel, private val callback: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                owner.container.settings.putToken("")
                owner.container.settings.putRefreshToken("")
                callback()
            }
            else -> {
                owner.container.resetDemoIfActive()
                callback()
            }
        }
    }
}
