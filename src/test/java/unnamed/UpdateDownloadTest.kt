/*
 * Checks DownloadViewModel's update download from start to end. With StubBackend running, the
 * status goes from Downloading through partial progress to Downloaded with the file on disk. An
 * update with no link fails at once, and dismissing it resets it to Idle. The loops alternate
 * half-second advances of the main looper's clock with short real sleeps, and their polls are
 * capped so that a stuck download fails instead of hanging.
 */
package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.system.nexus_isp.data.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubBackend
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The self-update download: DownloadViewModel over UpdateDownloadCoroutine and DownloadManager (its stand-in downloads the backend stand-in's package). */
@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun downloadReportsProgressAndEndsWithTheApk() {
        val backend = StubBackend.start()
        try {
            val vm = DownloadViewModel()
            vm.download(context, UpdateInfo(latestVersion = "2.1", directUrl = "https://ejemplonet.portal.example/pwa-api.php?route=app/apk"))
            assertEquals(DownloadStatus.Downloading, vm.getState().status)
            // The download stand-in writes the package in pieces half a second apart.
            var polls = 0
            // Stops at the first progress strictly between 0 and 100. polls carries over into the
            // next loop, so both loops together are capped at 80 rounds.
            while (vm.getState().progress !in 1..99 && polls++ < 40) { idle(500); Thread.sleep(50) }
            // DispatchThunk(state, 17) must give the progress as a fraction: 50 gives 0.5f.
            assertEquals(vm.getState().progress / 100f, DispatchThunk(vm.getState(), 17).invoke())
            // Dismissing (DispatchThunk case 7) leaves a running download alone.
            DispatchThunk(vm, 7).invoke()
            assertEquals(DownloadStatus.Downloading, vm.getState().status)

            while (vm.getState().status == DownloadStatus.Downloading && polls++ < 80) { idle(500); Thread.sleep(50) }
            assertEquals(DownloadStatus.Downloaded, vm.getState().status)
            assertEquals(100, vm.getState().progress)
            assertEquals("nexus-latest.apk", vm.file!!.name)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun anUpdateWithoutLinkFailsAndDismissResetsIt() {
        val vm = DownloadViewModel()
        // With no directUrl the status is Failed right away, before the looper is idled at all.
        vm.download(context, UpdateInfo(latestVersion = "2.1"))
        assertEquals(DownloadStatus.Failed, vm.getState().status)
        DispatchThunk(vm, 7).invoke()
        assertEquals(DownloadStatus.Idle, vm.getState().status)
        assertTrue(vm.file == null)
    }
}
