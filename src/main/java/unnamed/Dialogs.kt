/*
 * Holds two dialogs. ConfirmDialog maps its text, flags and colours onto a Material AlertDialog
 * and draws an optional message and extra content in one column. ScanDialog asks for the camera
 * permission, then hosts the barcode camera view in a full-screen Dialog. It creates a
 * single-thread executor and an ML Kit scanner once per composition, hands them to BarcodeScanTask
 * along with the open flag, and releases them when the dialog leaves. Closing always means setting
 * that shared open flag to false.
 */
@file:JvmName("Dialogs")

package unnamed

import android.Manifest
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.concurrent.Executors

/**
 * The app's confirmation dialog (written from its callers: the wizard's ONU picker, the finish-ticket
 * dialog, the retiro dialogs, the port's exit guard): [title], an optional [message] and optional
 * [content] below it, a confirm button ([confirmText], in the error colour when [destructive]) and a
 * dismiss button ([dismissText]), each with its enabled flag. A tap outside or Back calls
 * [onDismissRequest], by default [onDismiss] while the dismiss button is enabled (a dialog that is
 * saving stays open).
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissText: String,
    destructive: Boolean = false,
    confirmEnabled: Boolean = true,
    dismissEnabled: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val colors = LocalPaymentColors.current
    val textColor = Color(colors.textPrimary.toULong())
    // Without a handler from the caller, Back or a tap outside dismisses only while the dismiss
    // button is enabled: with dismissEnabled false the dialog stays up.
    AlertDialog(
        onDismissRequest = onDismissRequest ?: { if (dismissEnabled) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                enabled = confirmEnabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color((if (destructive) colors.error else colors.primary).toULong())
                ),
            ) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = dismissEnabled) {
                Text(dismissText, color = Color(colors.textSecondary.toULong()))
            }
        },
        title = { Text(title, color = textColor, style = MaterialTheme.typography.titleMedium) },
        text = if (message == null && content == null) null else {
            {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (message != null) {
                        Text(message, color = textColor, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Extra content goes under the message, 12dp apart, in the same column.
                    content?.invoke()
                }
            }
        },
        containerColor = Color(colors.surface.toULong()),
    )
}

/**
 * The camera scan (BarcodeScanTask kind 0) in a full-screen dialog while [open] is true: the
 * camera's preview, whose frames ML Kit's barcode scanner reads; the first code read closes it and
 * goes to [onScanned]. The camera permission is asked for first; "Cancelar" or Back closes it.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScanDialog(open: MutableState<Boolean>, onScanned: (String) -> Unit) {
    val camera = rememberPermissionState(Manifest.permission.CAMERA)
    // Runs once on entry; the system prompt appears only if the permission isn't granted yet.
    LaunchedEffect(Unit) { if (!camera.status.isGranted) camera.launchPermissionRequest() }
    val owner = LocalLifecycleOwner.current
    // Both are remembered, so recompositions reuse one executor and one scanner for the frame
    // analysis.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val scanner = remember { BarcodeScanning.getClient() }
    // On leaving composition the scanner is closed and the executor shut down, so neither outlives
    // the dialog.
    DisposableEffect(Unit) { onDispose { scanner.close(); executor.shutdown() } }
    // Back or a tap outside sets open to false; usePlatformDefaultWidth = false lets the black box
    // fill the screen.
    Dialog({ open.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // The permission status is observed, so a grant after the prompt recomposes and swaps
            // the message for the camera preview.
            if (camera.status.isGranted) {
                val read = { code: Any? -> onScanned(code as String) }
                // The factory runs when the view is created; BarcodeScanTask builds the view from
                // the given context and also receives the open flag.
                AndroidView({ BarcodeScanTask(owner, executor, scanner, read, open).invoke(it) as View }, Modifier.fillMaxSize())
            } else {
                Text("Permite el uso de la cámara para escanear", Modifier.align(Alignment.Center).padding(24.dp), color = Color.White)
            }
            // The cancel button is drawn last, so it sits above the preview at the bottom centre.
            Buttons.labeledButton("Cancelar", { open.value = false }, Modifier.align(Alignment.BottomCenter).padding(24.dp))
        }
    }
}
