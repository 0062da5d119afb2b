/*
 * Tests the photo picker's capture flow under Robolectric on a bare ComponentActivity, whose
 * result registry provides the permission, camera and gallery launchers. The first test calls the
 * camera-choice callback, SendCallback, directly with shared dialog, uri and error states, then
 * PhotoCaptureUi's launch helpers. The second test composes PhotoCaptureUi.photoPicker and clicks
 * through its semantics nodes, reading texts from each dialog's window. nodes() finds the Compose
 * root under a view and flattens its semantics tree, so texts() and click() can search it by text.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The photo picker's capture dialog: the camera choice asks for the camera permission, then opens
 * the system camera on a FileProvider file; without a camera or gallery app the picker says so.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoCaptureTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Launchers registered by key are not tied to a lifecycle, so they can be registered after the
     * activity is already set up.
     */
    private val permission = activity.activityResultRegistry.register("permission", ActivityResultContracts.RequestPermission()) {}
    private val camera = activity.activityResultRegistry.register("camera", ActivityResultContracts.TakePicture()) {}
    /**
     * dialogOpen starts true so the test can see the callback close the dialog.
     */
    private val dialogOpen = mutableStateOf(true)
    private val uri = mutableStateOf<Uri?>(null)
    private val error = mutableStateOf<String?>(null)

    @Test
    fun cameraChoiceAsksForThePermissionThenOpensTheCameraAndFailuresPointToTheGallery() {
        val choice = SendCallback(dialogOpen, activity, permission, camera, uri, error)
        // Without the permission the callback closes the dialog and requests only CAMERA, and no
        // output Uri is created yet.
        choice.invoke()
        assertFalse(dialogOpen.value)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertNull(uri.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Once granted, the same callback starts the image capture intent, whose EXTRA_OUTPUT is
        // the Uri stored in uri.
        choice.invoke()
        assertNull(error.value, error.value)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        val output = uri.value!!
        assertEquals(output, started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        assertEquals("com.ispnex.tecnicos.fileprovider", output.authority)
        // The target file already exists in capture_tmp before the camera writes to it.
        assertTrue(File(File(activity.filesDir, "capture_tmp"), output.lastPathSegment!!).exists())

        // Without a camera or gallery app (FileProvider keeps its roots per process, so one test)
        shadowOf(activity.application).checkActivities(true)
        PhotoCaptureUi.launchCamera(activity, camera, uri, error)
        // When the camera cannot start, uri is left null and the error points to the gallery.
        assertNull(uri.value)
        assertTrue(error.value, error.value!!.startsWith("Este dispositivo no tiene una app de cámara"))

        val gallery = activity.activityResultRegistry.register("gallery", ActivityResultContracts.GetContent()) {}
        PhotoCaptureUi.launchGalleryPicker(gallery, error)
        assertTrue(error.value, error.value!!.startsWith("Este teléfono no tiene una app de galería"))
    }

    /** The merged semantics nodes under [view]'s compose root: their texts and click actions. */
    private fun nodes(view: View): List<SemanticsNode> {
        // Depth-first search for the first view that is a Compose RootForTest.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root(view)!!.semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun List<SemanticsNode>.click(text: String) {
        // Clicks the first node whose text matches exactly and that has a click action, then idles
        // so recomposition and any dialog run.
        first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun capturingAsksForTheCameraAndARefusalShowsTheErrorDialog() {
        val colors = paymentColors(null, null, dark = false)
        activity.setContent {
            // The picker reads its colours from LocalPaymentColors, here the default light
            // palette.
            CompositionLocalProvider(LocalPaymentColors provides colors) {
                PhotoCaptureUi.photoPicker("Foto evidencia", null, {}, Modifier, currentComposer, 6, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = nodes(activity.window.decorView)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Foto evidencia", "Capturar")))

        screen.click("Capturar")
        // "Capturar" opens a dialog, so its choices are read from that dialog's window, not the
        // activity's.
        val choices = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(choices.texts().toString(), choices.texts().containsAll(listOf("Tomar foto", "Elegir de galería")))
        choices.click("Tomar foto")
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)

        // Delivers a denial under the request code of the last request, which drives the error
        // path.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The error is shown in a new dialog, the latest one.
        val errorTexts = nodes(ShadowDialog.getLatestDialog().window!!.decorView).texts()
        assertTrue(errorTexts.toString(), errorTexts.contains("No se pudo capturar la foto"))
        assertTrue(errorTexts.toString(), errorTexts.any { it.startsWith("No se concedió el permiso de cámara") })
    }
}
