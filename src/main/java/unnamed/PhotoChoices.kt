package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The photo picker's capture dialog (PhotoCaptureUi.photoPicker's "Capturar"), whose content is
 * PaymentFormContent kind 2: a camera choice and a gallery choice, each a material3
 * DropdownMenuItem with the label and icon below. The first commit names the dialog
 * `DialogHost.dialog` and the four slots `BoxKt.firstLabel`/`firstIcon`/`secondLabel`/`secondIcon`
 * (Compose singleton lambdas); their bodies are in no file.
 */
object PhotoChoices {
    /**
     * While [open]: a dialog (Back or a tap outside calls [onDismiss]) holding a surface of
     * [containerColor] (a packed colour) at [tonalElevation] dp, with [content] in a column.
     * The dialog's frame (12 dp rounded card, 8 dp vertical padding) is chosen.
     */
    @JvmStatic
    @Composable
    fun dialog(
        open: Boolean,
        onDismiss: () -> Unit,
        containerColor: Long,
        tonalElevation: Float,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        if (!open) return
        Dialog(onDismissRequest = onDismiss) {
            Surface(
                shape = CardShapes.rounded,
                color = Color(containerColor.toULong()),
                tonalElevation = tonalElevation.dp,
            ) {
                Column(Modifier.padding(vertical = 8.dp), content = content)
            }
        }
    }

    /** The camera choice's label ("Tomar foto", chosen). */
    @JvmField
    val firstLabel: @Composable () -> Unit = { Text("Tomar foto") }

    /** The camera choice's icon. */
    @JvmField
    val firstIcon: @Composable () -> Unit = { Icon(Icons.Outlined.PhotoCamera, contentDescription = null) }

    /** The gallery choice's label (the error dialog's gallery button says the same). */
    @JvmField
    val secondLabel: @Composable () -> Unit = { Text("Elegir de galería") }

    /** The gallery choice's icon. */
    @JvmField
    val secondIcon: @Composable () -> Unit = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) }
}
