package unnamed

import androidx.datastore.preferences.core.edit

internal class StartupCheckCoroutine(
    private val owner: ClientActionHost,
    private val callback: () -> Unit,
    private val kind: Int
) {
    /**
     * Each branch finishes its suspend call before invoking callback, so the callback sees the
     * updated state.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                owner.workModeRepository.resetDemoIfActive()
                callback()
            }

            1 -> {
                owner.workModeRepository.settings.database.edit { it[MessageEmitter.ACTIVITY_TYPE] = "installation" }
                callback()
            }

            else -> {
                owner.workModeRepository.settings.database.edit { it[MessageEmitter.ACTIVITY_TYPE] = "support" }
                callback()
            }
        }
    }
}
