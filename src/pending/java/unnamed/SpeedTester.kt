package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import retrofit2.Response

/**
 * Estado y utilidades de la prueba de velocidad.
 */
class SpeedTester(
    context: Context,
    private val api: PwaApiService
) : ViewModel() {
    var state by mutableStateOf(ProgressState())

    private fun formatCurrentTime(): String {
        return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Espera la duración fija de la prueba actualizando el progreso y devuelve los Mbps
     * calculados a partir de los bytes contados en [flow] durante ese tiempo.
     */
    private suspend fun measure(flow: AtomicLong, running: AtomicBoolean, label: String): Double {
        state = state.copy(statusMessage = "$label — preparando...")
        delay(1500L)
        // The counter is reset only after the 1.5 s warm-up, so bytes that arrive while preparing
        // are not counted.
        flow.set(0L)
        val startNs = System.nanoTime()
        val totalMs = DOWNLOAD_TEST_DURATION_MS
        val steps = 10
        repeat(steps) { step ->
            delay(totalMs / steps)
            // With 10 steps this gives 10, 20, ... 100, so the last update always shows 100%.
            val pct = ((step + 1) * 100) / steps
            state = state.copy(
                progressPercent = pct,
                statusMessage = "$label..."
            )
        }
        val elapsedSec = (System.nanoTime() - startNs).toDouble() / 1_000_000_000.0
        val bytes = flow.get()
        // The byte count is read before the flag is cleared, so the total matches the measured
        // window.
        running.set(false)
        // Worked example: 10,000,000 bytes in 8.0 s is 80,000,000 bits / 8 / 1,000,000 = 10 Mbps.
        // With no bytes or no elapsed time, the result is 0.0 instead of a division by zero.
        return if (elapsedSec <= 0 || bytes <= 0) 0.0 else ((bytes * 8L) / elapsedSec) / 1_000_000.0
    }

    private suspend fun safeApiCall(call: suspend () -> Response<*>): ApiResult<*> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                // A successful response with a null body is still reported as an error.
                response.body()?.let { ApiResult.Success(it) }
                    ?: ApiResult.Error("Respuesta vacía")
            } else {
                ApiResult.Error("Error ${response.code()}")
            }
        } catch (e: Exception) {
            // Any exception, including a network failure, becomes an Error. It is never rethrown
            // to the caller.
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    private companion object {
        private const val DOWNLOAD_TEST_DURATION_MS = 8_000L
        private val IP_PATTERN = "(?i)from\\s+([0-9]{1,3}(?:\\.[0-9]{1,3}){3})".toRegex()
        private val PING_TIME_PATTERN = "time[=<]([0-9.]+)\\s*ms".toRegex()
    }

}
