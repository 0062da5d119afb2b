package unnamed

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.system.nexus_isp.data.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.time.Duration

/** Job 40, the self-update download: DownloadViewModel over UpdateDownloadCoroutine and DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun downloadReportsProgressAndEndsWithTheApk() {
        val vm = DownloadViewModel()
        vm.download(context, UpdateInfo(latestVersion = "2.1", directUrl = "https://demo.portal.example/updates/nexus-latest.apk"))
        assertEquals(DownloadStatus.Downloading, vm.getState().status)

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val shadow = Shadow.extract<ShadowDownloadManager>(manager)
        idle(10)
        val request = shadowOf((0L..10L).firstNotNullOf { shadow.getRequest(it) })
        request.setTotalSize(200L)
        request.setBytesSoFar(100L)
        idle(600)
        assertEquals(50, vm.getState().progress)
        assertEquals(0.5f, DispatchThunk(vm.getState(), 17).invoke())
        // Dismissing (DispatchThunk case 7) leaves a running download alone.
        DispatchThunk(vm, 7).invoke()
        assertEquals(DownloadStatus.Downloading, vm.getState().status)

        File(request.destination.path!!).writeText("apk")
        request.setBytesSoFar(200L)
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        idle(600)
        assertEquals(DownloadStatus.Downloaded, vm.getState().status)
        assertEquals(100, vm.getState().progress)
        assertEquals("nexus-latest.apk", vm.file!!.name)
    }

    @Test
    fun anUpdateWithoutLinkFailsAndDismissResetsIt() {
        val vm = DownloadViewModel()
        vm.download(context, UpdateInfo(latestVersion = "2.1"))
        assertEquals(DownloadStatus.Failed, vm.getState().status)
        DispatchThunk(vm, 7).invoke()
        assertEquals(DownloadStatus.Idle, vm.getState().status)
        assertTrue(vm.file == null)
    }
}
