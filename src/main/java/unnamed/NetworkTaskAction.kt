/*
 * Runs one network diagnostic against the SpeedTester view model, either a local device scan or a
 * ping, chosen by the private type that each public constructor fixes. Both paths first mark the
 * state as running with a status message and take a timestamp from the view model. They then run
 * the blocking work on Dispatchers.IO. Finally they clear the running flag and progress and append
 * the resulting entry to the state's results. The view model's state is replaced by copy at each
 * of these steps rather than mutated.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// type 0 scans the local network, any other type pings ipAddress
public class NetworkTaskAction private constructor(
    public val type: Int,
    public val viewModel: SpeedTester,
    public var ipAddress: String?
) {
    /**
     * Builds the ping variant. The given address, null included, is handed to the ping block
     * unchanged.
     */
    public constructor(viewModel: SpeedTester, ipAddress: String?) : this(1, viewModel, ipAddress)

    /**
     * Builds the scan variant, with ipAddress starting as null.
     */
    public constructor(viewModel: SpeedTester) : this(0, viewModel, null)

    public suspend operator fun invoke(): Unit { when(type) {
        0 -> {
            viewModel.state =
                viewModel.state.copy(isRunning = true, progress = 0, message = "Escaneando red local...")
            val ts = viewModel.formatCurrentTime()
            ipAddress = ts
            val it = try {
                // Any Exception thrown by the scan lands in the catch below and becomes an error
                // entry instead of reaching the caller.
                val scan = withContext(Dispatchers.IO) { ScanBlock(viewModel.context)() }
                // A non-empty scan gives status success. Each device is shown as its ip, followed
                // by the hostname in parentheses only when the hostname is non-empty and differs
                // from the ip, one device per line. With no devices the status is error, the count
                // reads 0 and the blank joined text is swapped for the fallback message by
                // ifBlank.
                listOf(
                    DiagnosticEntry(
                        testType = "devices",
                        status = if (scan.isNotEmpty()) "success" else "error",
                        message = "${scan.size} dispositivo(s) encontrado(s)",
                        details = scan.joinToString("\n") { device ->
                            if (device.hostname.isNotEmpty() && device.hostname != device.ip)
                                "${device.ip} (${device.hostname})"
                            else
                                device.ip
                        }.ifBlank { "No se encontraron dispositivos en la red local" },
                        timestamp = ts
                    )
                )
            } catch (e: Exception) {
                listOf(
                    DiagnosticEntry(
                        testType = "devices",
                        status = "error",
                        message = "Escaneo fallido",
                        details = e.message ?: "Error desconocido",
                        timestamp = ts
                    )
                )
            }
            // The one new entry is added to the earlier results rather than replacing them, and
            // the message is cleared.
            viewModel.state = viewModel.state.copy(isRunning = false, progress = 0, message = "", results = viewModel.state.results + it)
        }
        else -> {
            viewModel.state =
                viewModel.state.copy(isRunning = true, progress = 0, message = "Enviando ping...")
            val ts = viewModel.formatCurrentTime()
            // The ping block gets ipAddress and the formatted time. Its result is cast to
            // DiagnosticEntry and appended.
            val result = withContext(Dispatchers.IO) { PingBlock(ipAddress, ts)() }
            viewModel.state = viewModel.state.copy(isRunning = false, progress = 0, message = "", results = viewModel.state.results + result)
        }
    } }

}
