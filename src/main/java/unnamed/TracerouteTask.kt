/*
 * Traces the route to a host and appends one traceroute DiagnosticEntry to the tester's shared
 * state. It first runs the tester's local traceroute on the IO dispatcher and calls the remote API
 * only when that yields no hops. Both paths end by copying the state with the new entry added and
 * with isRunning, progress and message reset, so callers see the run finish either way.
 */
package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clase encargada de ejecutar el diagnóstico de ruta de red (Traceroute).
 * Intenta medir los saltos locales, o si falla, consulta la API remota.
 */
class TracerouteTask(
    private val tester: SpeedTester,
    private val host: String
) {

    suspend fun run() {
        tester.state = tester.state.copy(isRunning = true, progress = 0, message = "Trazando ruta...")

        val timestamp = tester.formatCurrentTime()
        // A blank host, meaning empty or whitespace only, is replaced by a fixed default, and that
        // same target is used for both the local and the remote attempt.
        val target = if (host.isBlank()) "8.8.8.8" else host

        val hops = withContext(Dispatchers.IO) { tester.localTraceroute(target) }
        // An empty hop list is treated as a local failure. For example, 12 hops give the summary
        // "<target>: 12 saltos (desde este equipo)", with one hop per line in the details.
        if (hops.isNotEmpty()) {
            val summary = "$target: ${hops.size} saltos (desde este equipo)"
            val entry = DiagnosticEntry("traceroute", "success", summary, hops.joinToString("\n"), timestamp)
            tester.state = tester.state.copy(
                results = tester.state.results + listOf(entry),
                isRunning = false,
                progress = 0,
                message = ""
            )
            // Returning here keeps the API from being called and a second entry from being added.
            return
        }

        val result = tester.safeApiCall { tester.api.traceroute(target) }
        val entry = when (result) {
            is ApiResult.Success -> {
                val data = result.data?.data
                val count = data?.hops ?: 0
                // A successful call that reports 0 hops, including a null payload, is still
                // recorded with status "error".
                val status = if (count > 0) "success" else "error"
                DiagnosticEntry(
                    "traceroute",
                    status,
                    "${data?.target ?: host}: $count saltos (desde el servidor)",
                    data?.details ?: "Sin ruta",
                    data?.timestamp ?: timestamp
                )
            }
            is ApiResult.Error -> DiagnosticEntry("traceroute", "error", "Traceroute fallido", result.message, timestamp)
            else -> DiagnosticEntry("traceroute", "error", "Traceroute fallido", "Error desconocido", timestamp)
        }
        tester.state = tester.state.copy(
            results = tester.state.results + listOf(entry),
            isRunning = false,
            progress = 0,
            message = ""
        )
    }
}
