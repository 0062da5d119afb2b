/*
 * Asks the backend for update info and compares its latestVersionCode with this package's
 * longVersionCode. The info is returned only when the published build is newer; otherwise, or on
 * any failure, the result is null.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.android.system.nexus_isp.data.model.UpdateInfo

/**
 * `UpdateInfoFetchAction(2, null)` (MapCardLocationLoader mode 1, run on the IO dispatcher): the
 * app's latest published version from its backend (`app/version`, PwaApiService.getUpdateInfo).
 * It is returned only when its `latestVersionCode` is above this app's own version code; an app
 * that is current, or a server that can't be reached or read, gives null (no update banner).
 */
class UpdateInfoFetchAction(private val context: Context) {
    suspend operator fun invoke(): UpdateInfo? = try {
        val info = AppContainer.of(context).apiService.getUpdateInfo().body()
        val own = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        // A null body also gives null. If own is 41, a latestVersionCode of 41 gives null and 42
        // returns the info.
        info?.takeIf { it.latestVersionCode > own }
    } catch (e: Exception) {
        Log.w("UpdateInfoFetch", "Sin información de actualización: ${e.message}")
        null
    }
}
