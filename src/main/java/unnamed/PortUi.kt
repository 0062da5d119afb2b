/*
 * Static helpers on a companion object, exposed to Java through @JvmStatic, that draw a NAP box
 * port map in Jetpack Compose and supply small utilities for coroutines, animation specs, theme
 * attributes, index checks and little-endian, zlib-compressed byte streams. On the screen path,
 * PortScreen asks the PortViewModel to load the box, reads its state, guards Back with a
 * confirmation dialog while the test state is "disabled", and hands the body to PortSlotContent.
 * NapBoxView fills numbering gaps and splits the ports into an upper and a lower level, PortLevel
 * lays each level out in rows of four, and PortCell colours each port through portColors, whose
 * precedence (selected, reserved, occupied, free) PortLegend and the cell's spoken state follow as
 * well. All colours come from LocalPaymentColors. The byte helpers pair up: writeUInt and readUInt
 * use the same little-endian order, and deflate writes the zlib format that readCompressed
 * inflates.
 */
package unnamed

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.animation.AnimationUtils
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.MoneyOff
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.PauseCircleOutline
import androidx.compose.material.icons.outlined.Power
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import androidx.core.os.HandlerCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import com.android.system.nexus_isp.data.model.CajaNapPuerto
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** A palette colour (a packed `Color.value` in a Long, see PaymentColors) as a Compose Color. */
private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * Holds no instance members; everything lives in the companion, so callers use PortUi.x from
 * Kotlin or static calls from Java.
 */
abstract class PortUi {
    companion object {
        @JvmField
        var firstCachedIcon: ImageVector? = null

        @JvmField
        var secondCachedIcon: ImageVector? = null

        @JvmField
        var thirdCachedIcon: ImageVector? = null

        @JvmField
        var fourthCachedIcon: ImageVector? = null

        @JvmField
        var nearMeIconCache: ImageVector? = null

        @JvmField
        val scratch = IntArray(2)

        /**
         * Resolving the attribute's resource id through ContextCompat applies the context's theme
         * to the colour state list; the TypedArray's own getColorStateList is the fallback when
         * the attribute is absent, holds a plain colour (resource id 0), or ContextCompat returns
         * null.
         */
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ContextCompat.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Same order as getColorStateList: a resource id is loaded through ContextCompat with the
         * context's theme, and TypedArray.getDrawable is used when there is no id or that load
         * returns null.
         */
        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ContextCompat.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        /**
         * Matching is case-insensitive but exact otherwise: "En Mora" lowercases to "en mora" and
         * gets the money-off icon, while "activo " with a trailing space matches nothing and falls
         * through to the help icon.
         */
        @JvmStatic
        fun iconForStatus(status: String?): ImageVector {
            // Locale.ROOT keeps lowercasing independent of the device language, so letters such as
            // "I" map the same way on every locale.
            val normalized = status?.lowercase(Locale.ROOT)
            when (normalized) {
                "para_retiro", "para retiro" -> return Icons.Outlined.RemoveCircleOutline
                "en mora", "en_mora", "mora" -> return Icons.Outlined.MoneyOff
                "activo" -> return Icons.Outlined.CheckCircle
                "suspendido", "suspension" -> return Icons.Outlined.PauseCircleOutline
                "retirado", "baja" -> {
                    // The power icon (material-icons' Outlined.Power, built once and cached).
                    return Icons.Outlined.Power
                }
            }
            // Null and unmatched statuses get the help icon (AutoMirrored.Outlined.HelpOutline).
            return Icons.AutoMirrored.Outlined.HelpOutline
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            // kotlinx.coroutines' CoroutineContext.job: it throws IllegalStateException ("Current
            // context doesn't contain Job in it: ...") when the context has no job.
            return context.job
        }

        /**
         * Reads one control point of a cubic-bezier string; a non-numeric part throws
         * NumberFormatException, and an index past the array throws. All four values, the y
         * coordinates included, must lie in 0..1 inclusive, so a curve that overshoots (for
         * example a y of 1.2) is rejected here.
         */
        @JvmStatic
        fun parseControlPoint(index: Int, parts: Array<String>): Float {
            val value = parts[index].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }
            return value
        }

        @JvmStatic
        fun nearMeIcon(): ImageVector {
            // material-icons' Outlined.NearMe, built on first call and kept afterwards.
            return Icons.Outlined.NearMe
        }

        /**
         * Mask bit 0 forces onCancelling to false and bit 1 forces invokeImmediately to true; with
         * neither bit, invokeImmediately stays false. For example mask 3 registers a handler that
         * runs on final completion and runs at once if the job has already completed. Disposing
         * the returned handle removes the registration.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle {
            var cancelling = onCancelling
            var invokeImmediately = false
            if ((mask and 1) != 0) {
                cancelling = false
            }
            if ((mask and 2) != 0) {
                invokeImmediately = true
            }
            // Job.invokeOnCompletion itself gives JobSupport jobs the handler directly.
            return job.invokeOnCompletion(cancelling, invokeImmediately, handler)
        }

        /**
         * kotlinx.coroutines reports true for a context that has no Job, so this only returns
         * false once a Job in the context is cancelled or complete.
         */
        @JvmStatic
        fun isActive(context: CoroutineContext): Boolean {
            return context.isActive
        }

        /**
         * The bound is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * True for text of the form name(...), e.g. "cubic-bezier(0.4,0,0.2,1)" with name
         * "cubic-bezier"; "path()" also matches, with an empty argument list.
         */
        @JvmStatic
        fun isFunctionCall(value: String, name: String): Boolean {
            return value.startsWith(name + "(") && value.endsWith(")")
        }

        /**
         * Chooses by mode (kotlin's lazy(mode, initializer)).
         */
        @JvmStatic
        fun lazyOf(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
            return kotlin.lazy(mode, initializer)
        }

        /**
         * Uses kotlin's default mode, LazyThreadSafetyMode.SYNCHRONIZED, so the initializer runs
         * at most once even when several threads read the value together.
         */
        @JvmStatic
        fun lazy(initializer: () -> Any?): Lazy<Any?> {
            return kotlin.lazy(initializer)
        }

        /**
         * On a single element this yields EmptyCoroutineContext when the key is the element's own
         * key, and the element unchanged otherwise.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return element.minusKey(key)
        }

        /**
         * Elements of the right-hand context win: a Job in context replaces a Job carried by
         * element, since both share a key.
         */
        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return element + context
        }

        /**
         * Uses the first and last entries in list order, not the smallest and largest numbers:
         * ports "1".."4" give "1-4", a single port "5" gives "5", and an empty list gives the
         * empty string.
         */
        @JvmStatic
        fun portRange(ports: List<CajaNapPuerto>): String {
            if (ports.isEmpty()) {
                return ""
            }
            if (ports.size == 1) {
                return ports.first().puerto
            }
            return ports.first().puerto + "-" + ports.last().puerto
        }

        /**
         * InputStream.read may return fewer bytes than asked, so the loop keeps reading until
         * count bytes are in; an end of stream (-1) before that throws IllegalStateException. A
         * count of 0 returns an empty array without reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, count: Int): ByteArray {
            val bytes = ByteArray(count)
            var offset = 0
            while (offset < count) {
                val read = stream.read(bytes, offset, count - offset)
                if (read < 0) {
                    throw IllegalStateException("Not enough bytes to read: $count")
                }
                offset += read
            }
            return bytes
        }

        /**
         * Inflates zlib data (a default Inflater expects the zlib header) straight into a buffer
         * of exactly uncompressedSize bytes, feeding the input in chunks of up to 2048 bytes. With
         * compressedSize 5000 and a stream that fills every read, the chunks are 2048, 2048 and
         * 904. The loop stops when the inflater finishes, asks for a dictionary, or compressedSize
         * bytes have been fed; the checks after it turn any mismatch into IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readCompressed(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            return try {
                val result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(buffer)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(buffer, 0, read)
                    // Each inflate call writes from the current output offset into whatever room
                    // is left in result, so output from successive chunks lands back to back.
                    val remaining = uncompressedSize - totalBytesInflated
                    try {
                        totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining)
                        // The read count is added only after a chunk inflates without error; a
                        // DataFormatException (corrupt data) is rethrown as IllegalStateException
                        // with the same message.
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                // Catches an inflater that finished before all compressedSize bytes were fed, as
                // well as a stop caused by needsDictionary.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                // Reaching here with every input byte fed but the inflater unfinished means the
                // data was cut short or result had too little room for the output.
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
                result
            } finally {
                // end() frees the inflater's native memory on every path, including the exceptions
                // thrown above.
                inflater.end()
            }
        }

        /**
         * Little-endian: byte i is shifted left by 8*i bits. Bytes 0x34, 0x12 with count 2 give
         * 0x1234, which is 4660. Masking with 0xff stops a negative byte from sign-extending into
         * the higher bits. With count 8 and the top bit set the result wraps to a negative Long.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readUInt(stream: InputStream, count: Int): Long {
            val bytes = readBytes(stream, count)
            var value = 0L
            for (index in 0 until count) {
                value += (bytes[index].toLong() and 0xffL) shl (index * 8)
            }
            return value
        }

        /**
         * Resolves a motion easing theme attribute to an interpolator; an attribute the theme does
         * not define yields defaultInterpolator. Only string values are accepted
         * (TypedValue.TYPE_STRING is 3), either as cubic-bezier(x1,y1,x2,y2), as path(svg path
         * data), or as another string that is loaded as an interpolator resource by its resource
         * id; any other value type throws IllegalArgumentException.
         */
        @JvmStatic
        fun resolveInterpolator(context: Context, attr: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator {
            val value = TypedValue()
            // The final true resolves references, so an attribute pointing at another attribute or
            // resource gives the value at the end of that chain.
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultInterpolator
            }
            if (value.type == 3) {
                val text = value.string.toString()
                if (!isFunctionCall(text, "cubic-bezier") && !isFunctionCall(text, "path")) {
                    // A string that is neither function form is taken as a reference to an
                    // @interpolator resource, whose resolved value is a string with resourceId
                    // set, so it is loaded by that id.
                    return AnimationUtils.loadInterpolator(context, value.resourceId)
                }
                if (isFunctionCall(text, "cubic-bezier")) {
                    // Index 13 is the length of "cubic-bezier(" and the last character is the
                    // closing parenthesis, so "cubic-bezier(0.2,0,0,1)" yields ["0.2", "0", "0",
                    // "1"]. dropLastWhile removes trailing empty parts, so a trailing comma still
                    // gives four.
                    val parts = text.substring(13, text.length - 1).split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size == 4) {
                        return PathInterpolatorCompat.create(
                            parseControlPoint(0, parts),
                            parseControlPoint(1, parts),
                            parseControlPoint(2, parts),
                            parseControlPoint(3, parts)
                        )
                    }
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.size
                    )
                }
                if (isFunctionCall(text, "path")) {
                    // Index 5 skips "path(" and the closing parenthesis is dropped, leaving the
                    // raw SVG path data for PathParser.
                    val pathData = text.substring(5, text.length - 1)
                    val path = Path()
                    val nodes = PathParser.createNodesFromPathData(pathData)
                    // Errors while turning the parsed nodes into a Path are rethrown with the
                    // offending path data in the message.
                    try {
                        PathParser.PathDataNode.nodesToPath(nodes, path)
                    } catch (e: RuntimeException) {
                        throw RuntimeException("Error in parsing " + pathData, e)
                    }
                    return PathInterpolatorCompat.create(path)
                }
                throw IllegalArgumentException("Invalid motion easing type: " + text)
            }
            throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN throws. Values beyond the Int range clamp to its limits, and the rest round half
            // up, so 2.5 gives 3 and -2.5 gives -2 (kotlin.math's roundToInt).
            return value.roundToInt()
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            // NaN throws; Math.round on a Float already saturates at the Int limits.
            return value.roundToInt()
        }

        /**
         * Two equal-width buttons side by side: "Cancelar" calling onCancel, and a confirm button
         * with the given label and a link icon calling onConfirm, which alone receives the enabled
         * and busy flags.
         */
        @JvmStatic
        @Composable
        fun LinkActionsRow(
            label: String,
            enabled: Boolean,
            busy: Boolean,
            onCancel: () -> Unit,
            onConfirm: () -> Unit,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Buttons.labeledButton("Cancelar", onCancel, Modifier.weight(1.0f, true))
                // The link icon (material-icons' Outlined.Link) is built on first use and cached.
                val icon = Icons.Outlined.Link
                Buttons.labeledButton(label, onConfirm, Modifier.weight(1.0f, true), icon, enabled, busy)
            }
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            // NaN throws; Math.round on a Double already saturates at the Long limits.
            return value.roundToLong()
        }

        /**
         * The NAP box port map (nav case 2): [code], [ticketId], [clientName] and [installationId]
         * are the nav arguments; the box is loaded for them and drawn by PortSlotContent case 4.
         * While the client is switched off for the cable test, Back asks before leaving.
         */
        @JvmStatic
        @Composable
        fun PortScreen(
            code: String,
            viewModel: PortViewModel,
            onBack: () -> Unit,
            ticketId: Int,
            clientName: String,
            installationId: Int,
        ) {
            val palette = LocalPaymentColors.current
            // The state is read once per composition; the values below are all derived from this
            // one snapshot.
            val state = viewModel.state
            // Only the code is passed as the effect key: the box is loaded again when the code
            // changes, with the other nav arguments as they are then.
            LaunchedEffect(code) {
                viewModel.load(code, ticketId, clientName, installationId)
            }
            // Only the exact string "disabled" counts as the client being switched off for the
            // test; any other value lets Back leave at once.
            val disabled = state.testState == "disabled"
            val showDialog = remember { mutableStateOf(false) }
            // The selected port is found by matching its puerto string against state.selectedPort;
            // null when nothing is selected or the selected port is not in the list.
            val selected: CajaNapPuerto? = state.ports.firstOrNull { it.puerto == state.selectedPort }
            // Used by the top bar's back arrow. Keyed on disabled and onBack so the remembered
            // lambda is rebuilt whenever the test state flips, rather than keeping the value it
            // had when first created.
            val handleBack: () -> Unit = remember(disabled, onBack) {
                {
                    if (disabled) {
                        showDialog.value = true
                    } else {
                        onBack()
                    }
                }
            }
            // System Back is intercepted only while disabled; otherwise it is left to the handlers
            // outside this screen, which matches handleBack calling onBack directly.
            BackHandler(disabled) { showDialog.value = true }
            if (showDialog.value) {
                // Falls back to a generic "este cliente" when no port is selected, so the message
                // never shows a null name.
                val name = selected?.cliente_nombre ?: "este cliente"
                val message = "Apagaste la ONU de " + name +
                    " para probar el cable y todav\u00eda no la has reconectado. Si sales ahora se queda sin servicio."
                // Keyed on selected so the remembered lambda captures the current port. It closes
                // the dialog first, then re-enables the client in viewModelScope, so the call
                // keeps running even if this composable leaves the composition. With no selected
                // port it only closes the dialog and nothing is re-enabled.
                val onReconnect: () -> Unit = remember(selected, viewModel) {
                    {
                        showDialog.value = false
                        if (selected != null) {
                            val clienteId = selected.cliente_id
                            viewModel.viewModelScope.launch { enableClient(viewModel, clienteId) }
                        }
                    }
                }
                // Leaves the screen with the client still disconnected; the dialog flag is cleared
                // first so it is not shown again if the screen stays composed.
                val onExit: () -> Unit = remember(onBack) {
                    {
                        showDialog.value = false
                        onBack()
                    }
                }
                // Dismissing the dialog (outside tap or Back) just hides it and stays on the
                // screen, so neither reconnecting nor leaving happens.
                ConfirmDialog(
                    "El cliente sigue desconectado", message, "Reconectar", onReconnect, onExit, "Salir as\u00ed",
                    onDismissRequest = { showDialog.value = false },
                )
            }
            // The body is drawn by PortSlotContent, which receives the whole state, the view
            // model, the box code and the palette, and is invoked with the Scaffold's inner
            // padding.
            Scaffold(
                topBar = { TopBarContent(code, handleBack) },
                containerColor = color(palette.background),
            ) { padding ->
                PortSlotContent(state, viewModel, code, palette).invoke(padding, currentComposer, 0)
            }
        }

        /** The port screen's top bar: [title] (the box code) and a back arrow that calls [onBack]. */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        private fun TopBarContent(title: String, onBack: () -> Unit) {
            val palette = LocalPaymentColors.current
            // Long box codes stay on one line and are cut with an ellipsis; container, title and
            // arrow colours all come from the payment palette.
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Volver")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = color(palette.surface),
                    titleContentColor = color(palette.textPrimary),
                    navigationIconContentColor = color(palette.textPrimary),
                ),
            )
        }

        @JvmStatic
        @JvmName("InfoRow")
        @Composable
        fun InfoRow(
            icon: ImageVector?,
            label: String,
            value: String,
            valueColor: Color? = null,
            emphasized: Boolean = false,
        ) {
            val palette = LocalPaymentColors.current
            Row(
                Modifier.fillMaxWidth().heightIn(min = 32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(16.dp), tint = color(palette.textSecondary))
                    Spacer(Modifier.width(6.dp))
                }
                val typography = MaterialTheme.typography
                Text(label, color = color(palette.textSecondary), style = typography.bodySmall)
                Spacer(Modifier.width(12.dp))
                val textColor = valueColor ?: color(palette.primary)
                val weight = if (emphasized) FontWeight.SemiBold else FontWeight.Normal
                Text(
                    value, Modifier.weight(1.0f, true), color = textColor, fontWeight = weight,
                    textAlign = TextAlign.End, style = typography.bodyMedium,
                )
            }
        }

        /**
         * The job has no parent, so it is not cancelled with any outer scope; it stays active
         * until complete() or cancel() is called on it.
         */
        @JvmStatic
        fun newJob(): CompletableJob {
            return Job()
        }

        /**
         * Damping ratio is fixed at 1, so the spring settles without bouncing. Mask bit 1 chooses
         * stiffness 1500 instead of 400, and bit 2 drops the visibility threshold to null; bit 0
         * changes nothing. Mask 6, for example, gives stiffness 1500 with no threshold.
         */
        @JvmStatic
        fun springWithDefaults(mask: Int, visibilityThreshold: Any?): SpringSpec<Any?> {
            val stiffness = if ((mask and 2) != 0) 1500.0f else 400.0f
            val threshold = if ((mask and 4) != 0) null else visibilityThreshold
            return spring(1.0f, stiffness, threshold)
        }

        /**
         * color is a packed Color.value held in a Long; it is unpacked the same way as the color
         * helper at the top of this file. The swatch is 14dp square with 3dp rounded corners.
         */
        @JvmStatic
        @Composable
        fun LegendItem(color: Long, label: String) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(14.dp).clip(RoundedCornerShape(3.dp)).background(Color(color.toULong()), RectangleShape)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    label, color = color(LocalPaymentColors.current.primary),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        @JvmStatic
        @Composable
        fun NapBoxView(
            ports: List<CajaNapPuerto>,
            selectedPort: String?,
            onSelect: (String) -> Unit,
            layout: String,
            portCount: Int,
        ) {
            val palette = LocalPaymentColors.current
            // Keys each port by its number; a puerto that does not parse as an Int is keyed 0.
            // When two ports share a number, the later one replaces the earlier in the map.
            val byNumber = LinkedHashMap<Int, CajaNapPuerto>()
            for (port in ports) {
                val number = port.puerto.toIntOrNull()
                byNumber[number ?: 0] = port
            }
            val highest = byNumber.keys.maxOrNull()
            // The slot count is the larger of the declared portCount and the highest port number:
            // portCount 8 with ports 1, 3 and 9 gives 9 slots.
            val max = Math.max(portCount, highest ?: 0)
            val ordered: List<CajaNapPuerto>
            // Gap filling runs only when fewer distinct numbers than slots exist. With portCount 8
            // and ports "1" and "3", slots 1 to 8 are built and 2 and 4 through 8 become
            // placeholder free ports. Ports whose number is non-numeric, 0 or negative become
            // extras and are placed before the numbered slots.
            if (max > 0 && byNumber.size < max) {
                val filled = ArrayList<CajaNapPuerto>(max)
                for (number in 1..max) {
                    var port = byNumber[number]
                    if (port == null) {
                        port = CajaNapPuerto(puerto = number.toString(), ocupado = false)
                    }
                    filled.add(port)
                }
                val extras = ArrayList<CajaNapPuerto>()
                for (port in ports) {
                    val number = port.puerto.toIntOrNull()
                    val value = number ?: 0
                    if (1 <= value && value <= max) {
                        continue
                    }
                    extras.add(port)
                }
                ordered = extras + filled
            } else {
                // With no gaps, or when max is 0, every port is kept, duplicates included, and
                // ordered by number.
                ordered = ports.sortedWith(portNumberOrder)
            }
            val levels: Pair<List<CajaNapPuerto>, List<CajaNapPuerto>>
            // "2x4" puts the second half on the upper level: 8 ports give upper 5-8 and lower 1-4,
            // and 9 ports give half 4, so upper holds 5 through 9 and lower 1 through 4. "1x8"
            // keeps everything on the upper level. Any other layout puts the first, larger half on
            // top: 9 ports give upper 1-5 and lower 6-9.
            if (layout == "2x4") {
                val half = ordered.size / 2
                levels = Pair(ordered.drop(half), ordered.take(half))
            } else if (layout == "1x8") {
                levels = Pair(ordered, emptyList())
            } else {
                val half = (ordered.size + 1) / 2
                levels = Pair(ordered.take(half), ordered.drop(half))
            }
            val upper = levels.first
            val lower = levels.second
            // The ranges are taken from each level's list order, so they read as first-last of
            // what is shown on that level.
            val upperRange = portRange(upper)
            val lowerRange = portRange(lower)
            val cardShape = RoundedCornerShape(18.dp)
            // The card clips to 18dp corners, fills with the surface colour and draws a 1dp
            // outline along the same shape, so fill and border line up.
            val cardModifier = Modifier.fillMaxWidth().clip(cardShape)
                .background(color(palette.surface), RectangleShape)
                .border(1.dp, color(palette.outline), cardShape)
                .padding(vertical = 14.dp)
            Column(cardModifier) {
                val headerModifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp)
                    .clip(CardShapes.rounded).background(color(palette.primary), RectangleShape)
                    .padding(vertical = 8.dp)
                Box(headerModifier) {
                    val typography = MaterialTheme.typography
                    Text(
                        "CAJA NAP", color = color(palette.textPrimary),
                        style = typography.titleSmall.copy(
                            fontWeight = FontWeight.Bold, letterSpacing = typography.labelSmall.letterSpacing,
                        ),
                    )
                }
                Spacer(Modifier.height(16.dp))
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // An empty level is skipped entirely, title included, so a "1x8" box shows a
                    // single level and an empty box shows only the header.
                    if (!upper.isEmpty()) {
                        PortLevel(
                            "Nivel Superior (" + upperRange + ", entran por la izquierda)", upper, selectedPort, onSelect,
                        )
                    }
                    if (!lower.isEmpty()) {
                        PortLevel(
                            "Nivel Inferior (" + lowerRange + ", entran por la derecha)", lower, selectedPort, onSelect,
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun tweenSpec(duration: Int, delay: Int, easing: Easing?, mask: Int): TweenSpec<Any?> {
            // Bit 0 resets duration to 300, bit 1 resets delay to 0, and bit 2 resets easing to
            // tween's default, FastOutSlowInEasing.
            val resolvedDuration = if ((mask and 1) != 0) 300 else duration
            val resolvedDelay = if ((mask and 2) != 0) 0 else delay
            // When bit 2 is clear, easing must be non-null; a null easing then throws
            // NullPointerException here.
            val resolvedEasing = if ((mask and 4) != 0) FastOutSlowInEasing else easing!!
            return tween(resolvedDuration, resolvedDelay, resolvedEasing)
        }

        /**
         * Draws a level title, then the ports in rows of four, each cell getting an equal quarter
         * of the row width.
         */
        @JvmStatic
        @Composable
        fun PortLevel(
            title: String,
            ports: List<CajaNapPuerto>,
            selectedPort: String?,
            onSelect: (String) -> Unit,
        ) {
            val palette = LocalPaymentColors.current
            Text(
                title, Modifier.padding(start = 2.dp), color = color(palette.textSecondary),
                style = MaterialTheme.typography.labelMedium,
            )
            for (row in ports.chunked(4)) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (port in row) {
                        // Selection is by puerto string, so two ports sharing a puerto would both
                        // show as selected.
                        val isSelected = selectedPort == port.puerto
                        // Keyed on onSelect and port so each cell keeps a stable click lambda
                        // between recompositions; a tap passes the cell's puerto string back to
                        // onSelect.
                        val action: () -> Unit = remember(onSelect, port) { { onSelect(port.puerto) } }
                        PortCell(port, isSelected, action, Modifier.weight(1.0f, true))
                    }
                    // Empty weighted cells keep short rows aligned to four columns.
                    val missing = 4 - row.size
                    // With six ports the second row holds two cells and gets two spacers, keeping
                    // those cells the same width as in the full row above.
                    for (index in 0 until missing) {
                        Spacer(Modifier.weight(1.0f, true))
                    }
                }
            }
        }

        /**
         * current is zero-based and shown one-based: current 2 with total 5 reads "Sección 3 de
         * 5". Each of the total segments is coloured success when its index is in done, else
         * primary when it is current, else outline, so a finished current section shows as done. A
         * total of 0 draws no segments, and a current outside 0 until total highlights none.
         */
        @JvmStatic
        @Composable
        fun SectionProgress(
            total: Int,
            current: Int,
            done: LinkedHashSet<Int>,
            title: String,
            modifier: Modifier,
        ) {
            val palette = LocalPaymentColors.current
            val caption = "Secci\u00f3n " + (current + 1) + " de " + total
            // Clear-and-set replaces the semantics of every child, so accessibility reads only
            // this block (rebuilt when title, caption or done changes).
            val described = modifier.fillMaxWidth().clearAndSetSemantics {
                contentDescription = "$title, $caption"
                // Spoken as a count only, e.g. "2 completadas", whichever sections those are.
                stateDescription = "${done.size} completadas"
            }
            Column(described) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    val typography = MaterialTheme.typography
                    Text(
                        title, Modifier.weight(1.0f, true), color = color(palette.primary),
                        style = typography.labelMedium,
                    )
                    Text(caption, color = color(palette.textSecondary), style = typography.labelSmall)
                }
                Spacer(Modifier.height(6.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    for (index in 0 until total) {
                        val segment = if (done.contains(index)) palette.success else if (index == current) palette.primary else palette.outline
                        Box(
                            Modifier.weight(1.0f, true).height(5.dp).clip(CircleShape)
                                .background(color(segment), RectangleShape)
                        )
                    }
                }
            }
        }

        /**
         * Writes the low count bytes of value in little-endian order, the inverse of readUInt:
         * 0x1234 with count 2 writes 0x34 then 0x12. Higher bits are dropped, so 70000 (0x11170)
         * with count 2 writes 0x70, 0x11, which reads back as 4464.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt(stream: ByteArrayOutputStream, value: Long, count: Int) {
            val bytes = ByteArray(count)
            for (index in 0 until count) {
                bytes[index] = ((value shr (index * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        /** The detail of the tapped port, in a card: PortSlotContent case 5 draws it. */
        @JvmStatic
        @Composable
        fun PortDetailCard(port: CajaNapPuerto, state: PortUiState, viewModel: PortViewModel) {
            val palette = LocalPaymentColors.current
            SectionCards.sectionCard(Modifier, 8.0f) {
                PortSlotContent(port, palette, state, viewModel, 5).invoke(this, currentComposer, 0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt16(stream: ByteArrayOutputStream, value: Int) {
            // A negative Int keeps only its low 16 bits: -1 is written as 0xFF, 0xFF.
            writeUInt(stream, value.toLong(), 2)
        }

        @JvmStatic
        @Composable
        fun PortCell(
            port: CajaNapPuerto,
            selected: Boolean,
            onClick: () -> Unit,
            modifier: Modifier,
        ) {
            val palette = LocalPaymentColors.current
            val occupied = port.ocupado
            // Background and content colours come from portColors with the same precedence as the
            // spoken label below, so what is seen and what is announced agree.
            val colors = portColors(occupied, selected, port.reservado)
            val background = colors.first
            val content = colors.second
            val stateLabel: String
            // Selection takes precedence over a reservation and occupancy, matching the color
            // order in portColors.
            if (selected) {
                stateLabel = "seleccionado"
            } else if (port.reservado) {
                stateLabel = "reservado"
            } else if (port.ocupado) {
                stateLabel = "ocupado"
            } else {
                stateLabel = "libre"
            }
            val center = Alignment.CenterHorizontally
            val clipped = modifier.clip(CardShapes.rounded)
            // Clipping before clickable bounds the press ripple to the rounded cell shape instead
            // of its rectangular bounds.
            val clickable = clipped.clickable(role = Role.Button, onClick = onClick)
            // Screen readers announce the port and its state, e.g. "Puerto 3, libre", and the
            // selected flag lets them report selection separately.
            val cellModifier = clickable.semantics {
                contentDescription = "Puerto " + port.puerto + ", " + stateLabel
                this.selected = selected
            }.padding(2.dp)
            Column(cellModifier, horizontalAlignment = center) {
                // A small tab, rounded only on its top corners, sits above the port body in the
                // primary colour at 75% opacity.
                val tab = Modifier.width(14.dp).height(10.dp)
                    .clip(RoundedCornerShape(3.dp, 3.dp, 0.dp, 0.dp))
                val tabColor = color(palette.primary).copy(alpha = 0.75f)
                Box(tab.background(tabColor, RectangleShape))
                // A selected cell gets a 3dp primary border; otherwise the border is 0dp wide and
                // matches the background, so it draws nothing visible.
                val body = Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(7.dp))
                    .background(background, RectangleShape)
                    .border(
                        if (selected) 3.dp else 0.dp,
                        if (selected) color(palette.primary) else background,
                        RoundedCornerShape(7.dp),
                    )
                Box(body) {
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = center) {
                        val numberStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                        Text(
                            port.puerto, color = content, textAlign = TextAlign.Center, maxLines = 1,
                            style = numberStyle,
                        )
                        // The check icon marks any occupied port, including one that is selected
                        // or reserved and so coloured differently.
                        if (port.ocupado) {
                            Icon(Icons.Outlined.CheckCircle, null, Modifier.size(14.dp), tint = content)
                        }
                    }
                }
            }
        }

        /**
         * Takes no arguments: the legend of the port colours.
         */
        @JvmStatic
        @Composable
        fun PortLegend() {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The swatches come from portColors itself, so the legend follows any palette
                // change; value.toLong() repacks each Color for LegendItem, and the content colour
                // is not used.
                LegendItem(portColors(false, false).first.value.toLong(), "Libre")
                LegendItem(portColors(true, false).first.value.toLong(), "Ocupado")
                LegendItem(portColors(false, false, true).first.value.toLong(), "Reservado")
                LegendItem(portColors(false, true).first.value.toLong(), "Seleccionado")
            }
        }

        // Suspends until the lifecycle has reached the started state.
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // An already started or resumed lifecycle returns without suspending; otherwise an
            // observer waits for the start and is removed again (lifecycle-runtime's withStarted).
            lifecycle.withStarted { }
        }

        /**
         * Valid element indexes are 0 until size: with size 3, index 2 passes and index 3 throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        /**
         * Unlike checkElementIndex, index equal to size is allowed, as an insertion point at the
         * end: size 3 accepts 0 through 3.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        /**
         * Bounds are checked before order, so fromIndex 2, toIndex 5 with size 4 throws
         * IndexOutOfBoundsException, while fromIndex 3, toIndex 1 with size 4 throws
         * IllegalArgumentException. Equal indexes, such as 2 and 2, pass as an empty range.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex <= toIndex) {
                return
            }
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        @JvmStatic
        fun clip(modifier: Modifier, shape: Shape): Modifier {
            return modifier.clip(shape)
        }

        @JvmStatic
        fun clipped(modifier: Modifier): Modifier {
            // Clips drawing to the layout's own rectangular bounds rather than to a given shape.
            return modifier.clipToBounds()
        }

        // Returns the cell background and content colors for a port.
        @JvmStatic
        @Composable
        fun portColors(occupied: Boolean, selected: Boolean, reserved: Boolean = false): Pair<Color, Color> {
            val palette = LocalPaymentColors.current
            val content: Long
            // On a dark palette the background colour is used as text on the coloured fills, on a
            // light one textPrimary, so the port number contrasts with the success, warning or
            // error fill. A selected port always uses onPrimary instead.
            if (palette.isDark) {
                content = palette.background
            } else {
                content = palette.textPrimary
            }
            if (selected) {
                return Pair(color(palette.primary), color(palette.onPrimary))
            }
            // A port held for an installation shows as reserved, whether or not a client is still on it.
            if (reserved) {
                return Pair(color(palette.warning), color(content))
            }
            if (occupied) {
                return Pair(color(palette.error), color(content))
            }
            return Pair(color(palette.success), color(content))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            // Level 1 is Deflater.BEST_SPEED. A default Deflater writes the zlib format, with
            // header and checksum, which is what readCompressed's Inflater expects.
            val deflater = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                // Closing the DeflaterOutputStream through use finishes the compressed stream,
                // writing its trailer, before toByteArray reads the output. Because the deflater
                // was passed in, that close does not end it, hence the explicit end() below.
                DeflaterOutputStream(stream, deflater).use { it.write(data) }
            } finally {
                deflater.end()
            }
            return stream.toByteArray()
        }

        /**
         * API 28 and above have Handler.createAsync. Older levels reach the async constructor
         * through reflection, falling back to an ordinary Handler (androidx.core's HandlerCompat).
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // Messages posted through an async handler are not held back by the looper's
            // synchronization barriers, such as the one set while a frame is waiting to be drawn.
            return HandlerCompat.createAsync(looper)
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // Throws the Job's CancellationException when the context's Job is cancelled or
            // completed; a context with no Job never throws here.
            context.ensureActive()
        }

        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            @Suppress("UNCHECKED_CAST")
            return element.get(key as CoroutineContext.Key<CoroutineContext.Element>)
        }
    }
}
