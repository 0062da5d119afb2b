package unnamed

/** Where the app's self-update download is ([DownloadViewModel]). */
enum class DownloadStatus { Idle, Downloading, Downloaded, Failed }

/**
 * The self-update download's state: its [status] and its [progress] in percent (0 to 100), as
 * UpdateDownloadCoroutine reports it. Java reads the fields directly.
 */
data class DownloadState(
    @JvmField val status: DownloadStatus = DownloadStatus.Idle,
    @JvmField val progress: Int = 0,
)
