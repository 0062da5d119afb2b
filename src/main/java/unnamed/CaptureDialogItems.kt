package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The photo capture dialog's two entries (PaymentFormContent kind 2, `BoxKt.firstLabel`,
 * `firstIcon`, `secondLabel`, `secondIcon`, composable singletons whose bodies are in no file):
 * the camera and the gallery. "Elegir de galería" is the name PhotoCaptureUi's messages give the
 * gallery entry; "Tomar foto" and the two icons are chosen.
 */
object CaptureDialogItems {
    @JvmField
    val cameraLabel: @Composable () -> Unit = { Text("Tomar foto") }

    @JvmField
    val cameraIcon: @Composable () -> Unit = { Icon(Icons.Outlined.PhotoCamera, contentDescription = null) }

    @JvmField
    val galleryLabel: @Composable () -> Unit = { Text("Elegir de galería") }

    @JvmField
    val galleryIcon: @Composable () -> Unit = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) }
}
