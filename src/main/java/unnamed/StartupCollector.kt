package unnamed

import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.SessionEventBus

/**
 * Corrutinas de arranque de MainActivity.
 * 0: inicializa el repositorio de ajustes.
 * 1: recoge los eventos de sesión; esa recogida no termina nunca.
 */
class StartupCollector(
    val activity: MainActivity,
    val kind: Int
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val settingsRepository = activity.dependencies.settingsRepository
                settingsRepository.initialize()
            }
            else -> {
                val events = SessionEventBus.events
                val collector = SessionEventCollector(activity)
                // A shared flow's collection never completes normally.
                events.collect(collector)
            }
        }
    }
}
