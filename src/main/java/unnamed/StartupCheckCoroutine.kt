/*
 * Performs one startup choice, picked by kind, against the host's work-mode repository and then
 * calls the callback. The companion launches it on the host's viewModelScope, so the work ends
 * when that ViewModel is cleared.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartupCheckCoroutine(
    private val owner: ClientActionHost,
    private val callback: () -> Unit,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Kind 0 resets the demo state, which the method name says happens only when the
                // demo is active, before the callback runs.
                owner.workModeRepository.resetDemoIfActive()
                callback()
            }

            1 -> {
                // The callback runs only after the DataStore edit has completed, so the caller
                // sees the new ACTIVITY_TYPE.
                owner.workModeRepository.settings.database.edit { it[MessageEmitter.ACTIVITY_TYPE] = "installation" }
                callback()
            }

            else -> {
                // Any kind other than 0 or 1 stores "support".
                owner.workModeRepository.settings.database.edit { it[MessageEmitter.ACTIVITY_TYPE] = "support" }
                callback()
            }
        }
    }

    companion object {
        /** Runs a choice on the chooser's viewModelScope, as ActionTask case 0 and the chooser's buttons do. */
        @JvmStatic
        fun launch(owner: ClientActionHost, callback: () -> Unit, kind: Int) {
            owner.viewModelScope.launch { StartupCheckCoroutine(owner, callback, kind).run() }
        }
    }
}
