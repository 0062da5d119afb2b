package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import retrofit2.Response

/**
 * Estado y utilidades de la prueba de velocidad.
 */
class SpeedTester(
    context: Context,
    internal val api: PwaApiService
) : ViewModel() {
    /** For the LAN scan, which reads the device's Wi-Fi address. */
    internal val context: Context = context.applicationContext ?: context

    var state by mutableStateOf(ProgressState())

    internal fun formatCurrentTime(): String {
        return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Espera la duración fija de la prueba actualizando el progreso y devuelve los Mbps
     * calculados a partir de los bytes contados en [flow] durante ese tiempo.
     */
    private suspend fun measure(flow: AtomicLong, running: AtomicBoolean, label: String): Double {
        state = state.copy(message = "$label — preparando...")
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
                progress = pct,
                message = "$label..."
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

    internal suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> {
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

    /**
     * Prueba de velocidad contra el servidor: bajada y luego subida, cada una medida por [measure]
     * mientras un trabajo en segundo plano transfiere datos; el resultado se agrega a la lista.
     */
    suspend fun runSpeedTest() {
        state = state.copy(isRunning = true, progress = 0, message = "Preparando prueba de velocidad...")
        val timestamp = formatCurrentTime()
        val entry = try {
            val down = transfer("Bajada") { counted, running -> download(counted, running) }
            val up = transfer("Subida") { counted, running -> upload(counted, running) }
            // The summary carries the speeds: the result card reads them from it.
            DiagnosticEntry(
                "speed",
                "success",
                String.format(Locale.US, "%.2f Mbps ↓ / %.2f Mbps ↑", down, up),
                "Prueba de velocidad",
                timestamp
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed request or a lost connection ends the test with one error entry.
            DiagnosticEntry("speed", "error", "Prueba de velocidad fallida", e.message ?: "Error de red", timestamp)
        }
        state = state.copy(results = state.results + entry, isRunning = false, progress = 0, message = "")
    }

    /**
     * Runs [work] on the IO dispatcher while [measure] times it; a failed transfer ends the
     * measurement with its exception.
     */
    private suspend fun transfer(
        label: String,
        work: suspend (AtomicLong, AtomicBoolean) -> Unit
    ): Double = coroutineScope {
        val counted = AtomicLong(0L)
        val running = AtomicBoolean(true)
        val job = launch(Dispatchers.IO) {
            try {
                work(counted, running)
            } finally {
                running.set(false)
            }
        }
        val mbps = measure(counted, running, label)
        job.join()
        mbps
    }

    /** Downloads chunks back to back while [running], counting every byte read. */
    private suspend fun download(counted: AtomicLong, running: AtomicBoolean) {
        val buffer = ByteArray(64 * 1024)
        while (running.get()) {
            val response = api.speedtestDownload(SPEED_CHUNK_MB)
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("Error ${response.code()}")
            body.byteStream().use { input ->
                while (running.get()) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    counted.addAndGet(n.toLong())
                }
            }
        }
    }

    /** Uploads chunks back to back while [running], counting every byte written. */
    private suspend fun upload(counted: AtomicLong, running: AtomicBoolean) {
        val chunk = ByteArray(64 * 1024) { it.toByte() }
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()
            override fun contentLength() = SPEED_CHUNK_MB * 1024L * 1024L
            override fun writeTo(sink: BufferedSink) {
                var left = contentLength()
                while (left > 0) {
                    if (!running.get()) throw IOException("Subida detenida")
                    val n = minOf(left, chunk.size.toLong()).toInt()
                    sink.write(chunk, 0, n)
                    counted.addAndGet(n.toLong())
                    left -= n
                }
            }
        }
        while (running.get()) {
            val response = try {
                api.speedtestUpload(body)
            } catch (e: IOException) {
                if (!running.get()) break else throw e
            }
            if (!response.isSuccessful) throw IOException("Error ${response.code()}")
            val reply = response.body()
            if (reply == null || reply.status != "success") throw IOException(reply?.message ?: "Respuesta vacía")
        }
    }

    /**
     * Traceroute desde el propio equipo: un ping con TTL creciente por salto, leyendo quién
     * responde. Vacío si el sistema no tiene `ping` o ningún salto respondió.
     */
    internal fun localTraceroute(target: String): List<String> {
        val hops = mutableListOf<String>()
        var answered = false
        for (ttl in 1..MAX_HOPS) {
            val output = try {
                val process = ProcessBuilder("ping", "-n", "-c", "1", "-W", "1", "-t", ttl.toString(), target)
                    .redirectErrorStream(true)
                    .start()
                if (!process.waitFor(3, TimeUnit.SECONDS)) process.destroyForcibly()
                process.inputStream.bufferedReader().readText()
            } catch (e: IOException) {
                return emptyList()
            }
            val ip = IP_PATTERN.find(output)?.groupValues?.get(1)
            val time = PING_TIME_PATTERN.find(output)?.groupValues?.get(1)
            if (ip == null) {
                hops += "$ttl  *"
                continue
            }
            answered = true
            hops += if (time != null) "$ttl  $ip  $time ms" else "$ttl  $ip"
            // A time is only printed by the echo reply, so the target has been reached.
            if (time != null) break
        }
        return if (answered) hops else emptyList()
    }

    companion object {
        private const val DOWNLOAD_TEST_DURATION_MS = 8_000L
        private const val SPEED_CHUNK_MB = 10
        private const val MAX_HOPS = 30
        @JvmField
        val IP_PATTERN = "(?i)from\\s+([0-9]{1,3}(?:\\.[0-9]{1,3}){3})".toRegex()
        internal val PING_TIME_PATTERN = "time[=<]([0-9.]+)\\s*ms".toRegex()
    }

}
