package unnamed

/**
 * State of the network tools ([SpeedTester]): whether a tool is running, its progress (1 to 100
 * for a known percentage, 0 otherwise) and status text, and the results so far, newest last; [error]
 * is a tool that could not start (no destination typed), shown in a banner above the results.
 */
data class ProgressState(
    val isRunning: Boolean = false,
    val progress: Int = 0,
    val message: String = "",
    val results: List<DiagnosticEntry> = emptyList(),
    val error: String? = null,
)

/**
 * One result of a network tool. [testType] is "ping", "traceroute", "speed" or "devices";
 * [status] "success" or "error"; [message] the summary line and [details] the full output.
 */
data class DiagnosticEntry(
    val testType: String,
    val status: String,
    val message: String,
    val details: String,
    val timestamp: String,
)
