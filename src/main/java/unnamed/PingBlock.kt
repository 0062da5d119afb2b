package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * The ping tool: [PING_COUNT] echo requests from this device to [host], one result with every
 * reply time, "mín / promedio / máx" and "n/m perdidos (p%)". Uses the system's `ping` where
 * there is one, else Java's reachability check, timed.
 */
class PingBlock(
    private val host: String?,
    private val timestamp: String
) : suspend () -> DiagnosticEntry {
    override suspend fun invoke(): DiagnosticEntry {
        val target = host?.trim().orEmpty()
        if (target.isEmpty()) return failure("Escribe una IP o dominio de destino")
        val address = try {
            InetAddress.getByName(target)
        } catch (e: UnknownHostException) {
            return failure("No se pudo resolver $target")
        }
        val times = (1..PING_COUNT).map { n ->
            if (n > 1) delay(INTERVAL_MS)
            pingOnce(address)
        }
        val replies = times.filterNotNull()
        val lost = times.size - replies.size
        val details = buildString {
            append("Respuestas: ")
            append(times.joinToString(", ") { t -> if (t != null) "${format(t)} ms" else "perdido" })
            if (replies.isNotEmpty()) {
                append("\nmín ${format(replies.min())} ms · promedio ${format(replies.average())} ms · máx ${format(replies.max())} ms")
            }
            append("\n$lost/${times.size} perdidos (${lost * 100 / times.size}%)")
        }
        val ip = address.hostAddress
        val shown = if (ip == target) target else "$target ($ip)"
        return DiagnosticEntry(
            "ping",
            if (replies.isEmpty()) "error" else "success",
            "$shown: ${replies.size}/${times.size} respuestas",
            details,
            timestamp
        )
    }

    private fun failure(details: String) = DiagnosticEntry("ping", "error", "Ping fallido", details, timestamp)

    /** One echo request: the reply time in ms, or null when it was lost. */
    private fun pingOnce(address: InetAddress): Double? {
        val ip = address.hostAddress ?: return null
        try {
            val process = ProcessBuilder("ping", "-n", "-c", "1", "-W", (TIMEOUT_MS / 1000).toString(), ip)
                .redirectErrorStream(true)
                .start()
            if (!process.waitFor(TIMEOUT_MS + 1000L, TimeUnit.MILLISECONDS)) process.destroyForcibly()
            val output = process.inputStream.bufferedReader().readText()
            return SpeedTester.PING_TIME_PATTERN.find(output)?.groupValues?.get(1)?.toDoubleOrNull()
        } catch (e: IOException) {
            // No ping binary here: Java's check (ICMP where allowed, else a TCP probe), timed.
        }
        val start = System.nanoTime()
        return try {
            if (address.isReachable(TIMEOUT_MS)) (System.nanoTime() - start) / 1_000_000.0 else null
        } catch (e: IOException) {
            null
        }
    }

    private fun format(ms: Double) = String.format(Locale.US, "%.2f", ms)

    private companion object {
        const val PING_COUNT = 4
        const val INTERVAL_MS = 500L
        const val TIMEOUT_MS = 2_000
    }
}
