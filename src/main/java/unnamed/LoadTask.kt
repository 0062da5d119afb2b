/*
 * Runs one of five loads picked by caseIndex. Indices 0 to 3 each collect one preferences flow and
 * pass every value to a handler built around the owner. Because collectLatest cancels a handler
 * still running when a newer value arrives, those branches suspend for as long as their flow keeps
 * emitting. Any other index reads the stored message a single time.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoadTask(
    private val owner: BusinessViewModel,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        val repo = owner.repository
        when (caseIndex) {
            0 -> repo.preferences.ispNameFlow.collectLatest(FetchStatusCoroutine(owner)::invoke)
            1 -> repo.preferences.ispColorFlow.collectLatest(ConfigLoadCoroutine(owner)::invoke)
            2 -> repo.preferences.ispLogoFlow.collectLatest(QueryUpdateLambda(owner, 0)::invoke)
            3 -> repo.preferences.subdomainFlow.collectLatest(QueryUpdateLambda(owner, 1)::invoke)
            else -> {
                // Shows a pending message once, then clears it
                val msg = repo.preferences.database.data.map { it[MessageEmitter.DEMO_FIN_MSG].orEmpty() }.first() as String
                // A blank or missing message leaves both the state and the store untouched. Only
                // the errorMessage field of the state is replaced.
                if (msg.isNotBlank()) {
                    owner.setBusinessState(owner.getBusinessState().copy(errorMessage = msg))
                    repo.preferences.database.edit { it[MessageEmitter.DEMO_FIN_MSG] = "" }
                }
            }
        }
    }
}
