/*
 * Downloads an APK from url through the system DownloadManager into the app's external "updates"
 * folder. Progress is polled every half second and forwarded to onProgress only when the
 * percentage changes. The method returns the file after a successful download, or null when the
 * service, the folder or the download fails.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

import java.io.File

import kotlinx.coroutines.delay

class UpdateDownloadCoroutine(
    private val context: Context,
    private val url: String,
    private val onProgress: (Int) -> Unit
) {
    suspend operator fun invoke(): File? {
        // Returns null before anything is enqueued if the download service is missing or external
        // storage is not available.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        val dir = context.getExternalFilesDir("updates") ?: return null
        dir.mkdirs()
        val file = File(dir, "nexus-latest.apk")
        // Removing an old copy means the exists() check at the end can only pass for the file
        // written by this download.
        if (file.exists()) file.delete()

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("Actualizando ServiRed Técnicos")
            .setDescription("Descargando nueva versión...")
            .setDestinationUri(Uri.fromFile(file))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

        // Only failures after the download is enqueued end in null
        return try {
            val downloadId = manager.enqueue(request)
            var finished = false
            var success = false
            val query = DownloadManager.Query().setFilterById(downloadId)
            var lastProgress = -1

            while (!finished) {
                delay(500L)
                // use closes the cursor after each poll. A null cursor counts as progress 0 and
                // does not end the loop.
                val progress = manager.query(query)?.use { cursor ->
                    if (!cursor.moveToFirst()) {
                        finished = true
                        success = false
                        0
                    } else {
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        val downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        // For example, 2,500,000 of 10,000,000 bytes gives 25. When the total is
                        // unknown (0 or less), the value stays 0 until the status is successful,
                        // which gives 100.
                        val p = if (total > 0) ((downloaded * 100) / total).toInt() else if (status == DownloadManager.STATUS_SUCCESSFUL) 100 else 0
                        // Pending, running and paused statuses leave finished false, so polling
                        // continues.
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> { finished = true; success = true }
                            DownloadManager.STATUS_FAILED -> { finished = true; success = false }
                        }
                        p
                    }
                } ?: 0

                // Because lastProgress starts at -1, the first poll always reports a value, even
                // 0.
                if (progress != lastProgress) {
                    lastProgress = progress
                    onProgress.invoke(progress)
                }
            }
            if (success && file.exists()) file else null
        } catch (e: Exception) {
            null
        }
    }
}
