package unnamed

// type 0 scans the local network, any other type pings ipAddress
public class NetworkTaskAction private constructor(
    public val type: Int,
    public val viewModel: SpeedTester,
    public var ipAddress: String?
) {
    public constructor(viewModel: SpeedTester, ipAddress: String?) : this(1, viewModel, ipAddress)

    public constructor(viewModel: SpeedTester) : this(0, viewModel, null)

    /**
     * Each branch sets loading with progress 0 first, then clears the loading message and appends
     * to results.
     */
    public suspend operator fun invoke(): Unit = when(type) {
        0 -> {
            viewModel.setState(
                viewModel.state.copy(isLoading = true, progress = 0, loadingMessage = "Escaneando red local...")
            )
            val ts = SpeedTester.formatTime(viewModel)
            ipAddress = ts
            val it = try {
                val scan = CoroutineLauncher.withContext(AppDispatchers.io, ScanBlock(2, 2, null)) as List<ScannedDevice>
                // Any completed scan yields one result. An empty list gives status error and a
                // fallback details text. Each device shows its IP, with the hostname only if
                // non-empty and different from the IP.
                listOf(
                    NetworkResult(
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
                // An exception from the scan becomes one error result with its message, or a
                // fallback text if it has none.
                listOf(
                    NetworkResult(
                        testType = "devices",
                        status = "error",
                        message = "Escaneo fallido",
                        details = e.message ?: "Error desconocido",
                        timestamp = ts
                    )
                )
            }
            // Results are appended, never replaced, so earlier tests stay listed.
            viewModel.setState(viewModel.state.copy(isLoading = false, progress = 0, loadingMessage = "", results = viewModel.state.results + it))
        }
        else -> {
            viewModel.setState(
                viewModel.state.copy(isLoading = true, progress = 0, loadingMessage = "Enviando ping...")
            )
            val ts = SpeedTester.formatTime(viewModel)
            // The ping block gets ipAddress and the formatted time. Its result is cast to
            // NetworkResult and appended.
            val result = CoroutineLauncher.withContext(AppDispatchers.io, PingBlock(ipAddress, ts, null, 4)) as NetworkResult
            viewModel.setState(viewModel.state.copy(isLoading = false, progress = 0, loadingMessage = "", results = viewModel.state.results + result))
        }
    }

}
