/*
 * Shows a full-screen signature pad and turns what is drawn into a PNG file. Drag gestures fill a
 * list of finished strokes and a stroke in progress, and one PathsDrawer draws both on the screen
 * canvas. When the user saves, the same drawer is replayed onto an offscreen bitmap of the
 * canvas's measured size. Cancelar only calls onDismiss; saving calls onSaved with the file's Uri
 * and leaves closing the pad to the caller.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.io.File
import java.util.UUID

/**
 * The client's signature ("Toca aquí para firmar" in the Firma y notas step; the pad itself is in
 * no file of the first commit, only its strokes' drawer [PathsDrawer]): the finger's strokes in
 * black on white; "Guardar" writes them as a PNG under the app's files (where the offline queue
 * keeps photos too) and hands its Uri to [onSaved].
 */
@Composable
fun SignaturePad(onDismiss: () -> Unit, onSaved: (Uri) -> Unit) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Finished strokes, each an immutable copy of the points of one drag.
    val segments = remember { mutableStateListOf<List<Offset>>() }
    // The drag in progress, kept apart so it is drawn live before it joins segments.
    val current = remember { mutableStateListOf<Offset>() }
    // The canvas's pixel size, set on layout; the saved bitmap takes exactly this size.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val strokeWidth = with(density) { 3.dp.toPx() }
    // Built again on every recomposition, but over the same remembered lists, so the canvas and
    // the saved image show the same strokes.
    val drawer = PathsDrawer(segments, current, Color.Black.value.toLong(), strokeWidth)
    Surface(Modifier.fillMaxSize(), color = Color(LocalPaymentColors.current.background.toULong())) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Firma del cliente", style = MaterialTheme.typography.titleMedium)
            Canvas(
                Modifier.fillMaxWidth().height(240.dp).background(Color.White).onSizeChanged { size.value = it }
                    .pointerInput(Unit) {
                        // On end or cancel the stroke is copied with toList before current is
                        // cleared; adding current itself would leave an emptied list in segments.
                        detectDragGestures(
                            onDragStart = { current.clear(); current.add(it) },
                            onDragEnd = { segments.add(current.toList()); current.clear() },
                            onDragCancel = { segments.add(current.toList()); current.clear() },
                        ) { change, _ -> current.add(change.position) }
                    }
            ) { drawer.invoke(this) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss) { Text("Cancelar") }
                TextButton(onClick = { segments.clear(); current.clear() }) { Text("Borrar") }
                // Disabled until a stroke is finished and the canvas has been measured, since a
                // zero size cannot make a bitmap.
                Button(
                    enabled = segments.isNotEmpty() && size.value != IntSize.Zero,
                    onClick = {
                        val bitmap = Bitmap.createBitmap(size.value.width, size.value.height, Bitmap.Config.ARGB_8888)
                        val image = bitmap.asImageBitmap()
                        CanvasDrawScope().draw(density, layoutDirection, Canvas(image), Size(image.width.toFloat(), image.height.toFloat())) {
                            // A new ARGB bitmap starts transparent, so white is painted first to
                            // match the on-screen background.
                            drawRect(Color.White)
                            drawer.invoke(this as DrawScope)
                        }
                        val dir = File(context.filesDir, "photos").apply { mkdirs() }
                        val file = File(dir, "firma_${UUID.randomUUID()}.png")
                        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        onSaved(Uri.fromFile(file))
                    },
                ) { Text("Guardar") }
            }
        }
    }
}
