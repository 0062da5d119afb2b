/*
 * Two dialogs for the wizard. CaptureDialog keeps the chosen evidence kind in remembered state and
 * opens a preview camera capture on "Tomar foto". It wraps any returned bitmap with the kind
 * selected at that moment and passes it to onCapture. It asks for the CAMERA permission first only
 * when the app's own package lists it. PendingValueDialog keeps one text field and passes its
 * content unchanged to onConfirm. Neither dialog hides itself on confirm, so closing after a
 * capture or a value is left to the caller.
 */
package unnamed

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/** The evidence photos of a finished installation that "Agregar evidencia" can take. */
enum class EvidenceKind(val label: String) {
    CEDULA("Foto de Cédula"),
    EQUIPO("Foto del Equipo Instalado"),
    COMPROBANTE("Comprobante de pago"),
}

/** A photo taken in [CaptureDialog], for [OltRepository.applyCapture]. */
class EvidencePhoto(val kind: EvidenceKind, val bitmap: Bitmap)

/**
 * "Agregar evidencia" (the wizard's Pago y evidencias step): which evidence the photo is for, then
 * the camera. A photo taken goes to [onCapture]; backing out of the camera keeps the dialog open.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CaptureDialog(onDismiss: () -> Unit, onCapture: (EvidencePhoto) -> Unit) {
    val context = LocalContext.current
    /**
     * Starts at EQUIPO each time the dialog enters composition, and tapping a radio row overwrites
     * it.
     */
    val kind = remember { mutableStateOf(EvidenceKind.EQUIPO) }
    /**
     * The result callback reads kind.value when the picture comes back, so the kind selected
     * before pressing "Tomar foto" is the one stored. A null bitmap, as when the camera is left
     * without a picture, calls nothing, and the dialog stays open.
     */
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) onCapture(EvidencePhoto(kind.value, bitmap))
    }
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    // The camera app needs the permission only when this app declares it.
    val declared = runCatching {
        // Any exception while reading the package info makes declared false. A null
        // requestedPermissions array becomes an empty list. In both cases the permission request
        // is skipped and the camera launches directly.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty().contains(Manifest.permission.CAMERA)
    }.getOrDefault(false)
    /**
     * One tap on "Tomar foto" either requests the permission or launches the camera, never both.
     * After the permission is granted, the camera opens on the next tap.
     */
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Agregar evidencia") },
        text = {
            Column {
                // One row per enum entry in declaration order: Cédula, Equipo, Comprobante.
                EvidenceKind.entries.forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = kind.value == option, onClick = { kind.value = option })
                        Text(option.label)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (!declared || cameraPermission.status.isGranted) camera.launch(null)
                    else cameraPermission.launchPermissionRequest()
                }
            ) { Text("Tomar foto") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    )
}

/**
 * The hours worked, asked for by the Equipo step's "Confirmar": the text typed goes to
 * [onConfirm] as it is ([OltRepository.resolvePending] reads it).
 */
@Composable
fun PendingValueDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    val text = remember { mutableStateOf("") }
    // Confirmar passes text.value with no trimming or number parsing, so an empty string or "2,5"
    // arrives as typed. The decimal keyboard type only chooses the on-screen keyboard and filters
    // nothing.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Horas de trabajo") },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                label = { Text("Horas (ej: 2,5)") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        },
        confirmButton = { TextButton(onClick = { onConfirm(text.value) }) { Text("Confirmar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    )
}
