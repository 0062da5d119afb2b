/*
 * Collects session events for the main activity and reacts to a demo ending or a session expiring
 * by updating the demo session and recreating the activity. Both reactions are skipped when the
 * stored API token is blank, and any other event is ignored.
 */
package unnamed

import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.SessionEvent
import com.android.system.nexus_isp.data.remote.SessionEventBus
import kotlinx.coroutines.flow.FlowCollector

class SessionEventCollector(private val activity: MainActivity) : FlowCollector<SessionEvent> {
    override suspend fun emit(value: SessionEvent) {
        // Called before any branch, so it also runs for events that return early or are ignored.
        SessionEventBus.consumed()
        when (value) {
            is SessionEvent.DemoEnded -> {
                // Sin token guardado no hay sesión que actualizar.
                val dependencies = activity.dependencies
                val apiToken = dependencies.sessionStore.tokenOnIo()
                if (apiToken.isBlank()) {
                    return
                }

                dependencies.demoSession.activateDemo(value.message)
                activity.recreate()
            }
            is SessionEvent.Expired -> {
                val dependencies = activity.dependencies
                val apiToken = dependencies.sessionStore.tokenOnIo()
                if (apiToken.isBlank()) {
                    return
                }

                dependencies.demoSession.restoreDemoIfActive()
                activity.recreate()
            }
            else -> Unit
        }
    }

}
