// The first commit's text of PortUi.kt, unchanged and not built: decompiled Kotlin that hands the
// composer to composable calls itself, which Kotlin's Compose compiler refuses. The built
// src/main/java/unnamed/PortUi.kt is this file written as @Composable functions with the same logic,
// texts and comments; the library copies it holds are left to the served libraries (docs/names.md).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import com.android.system.nexus_isp.data.model.CajaNapPuerto
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class PortUi {
    companion object {
        @JvmField
        var firstCachedIcon: IconVector? = null

        @JvmField
        var secondCachedIcon: IconVector? = null

        @JvmField
        var thirdCachedIcon: IconVector? = null

        @JvmField
        var fourthCachedIcon: IconVector? = null

        /**
         * Filled by nearMeIcon on its first call. The field has no synchronization, so concurrent
         * first calls may each build an icon, and the last assignment is kept.
         */
        @JvmField
        var nearMeIconCache: IconVector? = null

        @JvmField
        val marker = Marker(1)

        /**
         * Built once when the companion initializes, so every caller shares this instance and its
         * fixed key.
         */
        @JvmField
        val firstComposable = KeyedComposable(-514835659, SwitchLambda(19), false)

        @JvmField
        val secondComposable = KeyedComposable(502721969, SwitchLambda(20), false)

        @JvmField
        val scratch = IntArray(2)

        @JvmField
        val EMPTY_DESCRIPTORS = emptyArray<Descriptor>()

        @JvmField
        val defaults = DefaultValues()

        /**
         * Resolves a color attribute in two steps. A resource reference is loaded through
         * SharedHelpers.colorStateList. If the attribute holds no reference, or that loader
         * returns null, the TypedArray resolves the value itself. That can still give null when
         * the attribute is absent.
         */
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            // When the attribute is absent, both steps are skipped and the TypedArray's own lookup
            // gives the result.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                // A resource id of 0 means the value is not a resource reference, so the
                // TypedArray's own lookup handles it.
                if (resourceId != 0) {
                    val list = SharedHelpers.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            // This follows the same resolution order as getColorStateList, but for drawables.
            if (array.hasValue(index)) {
                // The default of 0 doubles as the marker for "not a reference", because 0 is never
                // a valid resource id.
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ViewHelpers.drawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            // Reached for absent attributes, inline values, and references that ViewHelpers could
            // not load.
            return array.getDrawable(index)
        }

        /**
         * Maps a status string to an icon. Matching is exact after lowercasing, so "Activo"
         * matches "activo" but " activo" with a leading space falls through to the help icon.
         * Several spellings share one icon: "en mora", "en_mora" and "mora" all give the overdue
         * icon. Only the power and help icons are built and cached here. The others come from
         * their helper classes.
         */
        @JvmStatic
        fun iconForStatus(status: String?): IconVector {
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            val normalized = status?.lowercase(Locale.ROOT)
            // A null status makes normalized null, which matches no branch and reaches the help
            // icon.
            when (normalized) {
                "para_retiro", "para retiro" -> return SharedHelpers.retireIcon()
                "en mora", "en_mora", "mora" -> return Layouts.overdueIcon()
                "activo" -> return StatusIcons.activeIcon()
                "suspendido", "suspension" -> return SharedHelpers.suspendedIcon()
                "retirado", "baja" -> {
                    // The power icon is built once and then reused from PowerIconHolder.icon.
                    val cached = PowerIconHolder.icon
                    if (cached != null) {
                        return cached
                    }
                    // Its second argument is false, as for the near-me and link icons. Only the
                    // help icon passes true.
                    val builder = VectorBuilder("Outlined.Power", false)
                    val fill = SolidFill(UiColor.BLACK)
                    val path = PathCommands(0.toByte(), 1)
                    path.moveTo(16.0f, 9.0f)
                    path.verticalLineToRelative(4.66f)
                    path.lineToRelative(-3.5f, 3.51f)
                    path.verticalLineTo(19.0f)
                    path.horizontalLineToRelative(-1.0f)
                    path.verticalLineToRelative(-1.83f)
                    path.lineTo(8.0f, 13.65f)
                    path.verticalLineTo(9.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.moveToRelative(0.0f, -6.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineTo(8.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(-0.01f)
                    path.curveTo(6.9f, 6.99f, 6.0f, 7.89f, 6.0f, 8.98f)
                    path.verticalLineToRelative(5.52f)
                    path.lineTo(9.5f, 18.0f)
                    path.verticalLineToRelative(3.0f)
                    path.horizontalLineToRelative(5.0f)
                    path.verticalLineToRelative(-3.0f)
                    path.lineToRelative(3.5f, -3.51f)
                    path.verticalLineTo(9.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.verticalLineTo(3.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    val icon = builder.build()
                    // Cached before returning, so every later "retirado" or "baja" lookup gets
                    // this same instance.
                    PowerIconHolder.icon = icon
                    return icon
                }
            }
            // Null and unmatched statuses get the help icon, which is cached in Surfaces.helpIcon.
            val cached = Surfaces.helpIcon
            if (cached != null) {
                return cached
            }
            // Its second argument is true only for this AutoMirrored help icon.
            val builder = VectorBuilder("AutoMirrored.Outlined.HelpOutline", true)
            val fill = SolidFill(UiColor.BLACK)
            val path = PathCommands(0.toByte(), 1)
            path.moveTo(11.0f, 18.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            path.moveTo(12.0f, 20.0f)
            path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
            path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
            path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
            path.close()
            path.moveTo(12.0f, 6.0f)
            path.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
            path.curveToRelative(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
            path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            // The cache lives on Surfaces, so any other reader of Surfaces.helpIcon sees this
            // instance once it is built.
            Surfaces.helpIcon = icon
            return icon
        }

        /**
         * Looks the element up under SharedConstants.JOB_KEY and casts it. An entry that is
         * present but is not a TaskJob throws ClassCastException before the failure call is
         * reached.
         */
        @JvmStatic
        fun requireJob(context: TaskContext): TaskJob {
            val job = context.get(SharedConstants.JOB_KEY) as TaskJob?
            if (job != null) {
                return job
            }
            // failWithValue must not return. Nothing follows it in a function that has to yield a
            // TaskJob.
            ErrorHelpers.failWithValue(context, "Current context doesn't contain Job in it: ")
        }

        /**
         * Parses one bezier coordinate. Text that is not a number throws NumberFormatException
         * from toFloat before the range check. The check is inclusive, so 0 and 1 pass and 1.01
         * fails.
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
        fun nearMeIcon(): IconVector {
            // Built on first call and kept in nearMeIconCache afterwards.
            val cached = nearMeIconCache
            if (cached != null) {
                return cached
            }
            // Follows the same build-once pattern as the power and help icons, but its cache is
            // this companion's own nearMeIconCache.
            val builder = VectorBuilder("Outlined.NearMe", false)
            val fill = SolidFill(UiColor.BLACK)
            val path = PathCommands(0.toByte(), 1)
            path.moveTo(17.27f, 6.73f)
            path.lineToRelative(-4.24f, 10.13f)
            path.lineToRelative(-1.32f, -3.42f)
            path.lineToRelative(-0.32f, -0.83f)
            path.lineToRelative(-0.82f, -0.32f)
            path.lineToRelative(-3.43f, -1.33f)
            path.lineToRelative(10.13f, -4.23f)
            path.moveTo(21.0f, 3.0f)
            path.lineTo(3.0f, 10.53f)
            path.verticalLineToRelative(0.98f)
            path.lineToRelative(6.84f, 2.65f)
            path.lineTo(12.48f, 21.0f)
            path.horizontalLineToRelative(0.98f)
            path.lineTo(21.0f, 3.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            // Assigned only after a complete build, so the cache never holds a half-built icon.
            nearMeIconCache = icon
            return icon
        }

        @JvmStatic
        fun withMode(source: ValueSource, flags: Int): ModeWrapper {
            // Bit 1 of flags selects mode 1, otherwise mode 2. For example, flags 3 gives 1 and
            // flags 1 gives 2.
            val mode = if ((flags and 2) != 0) 1 else 2
            return ModeWrapper(source, mode)
        }

        @JvmStatic
        fun scheduleFocus(node: FocusNode) {
            // The owner must be a ComposeOwnerView with that focus owner type. Anything else
            // throws ClassCastException.
            val scheduler = ((ViewHelpers.requireOwner(node) as ComposeOwnerView).focusOwner as androidx.compose.ui.focus.b).g
            scheduler.schedule(scheduler.pending, node)
        }

        @JvmStatic
        fun invokeOnCompletion(job: TaskJob, onCancelling: Boolean, handler: CompletionHandler, mask: Int): Disposable {
            var cancelling = onCancelling
            var invokeImmediately = false
            // Bit 0 of mask forces cancelling to false, and bit 1 forces invokeImmediately to
            // true. Unset bits keep onCancelling and false.
            if ((mask and 1) != 0) {
                cancelling = false
            }
            if ((mask and 2) != 0) {
                invokeImmediately = true
            }
            // JobSupportBase jobs take the handler directly. Other jobs receive it wrapped in an
            // adapter.
            if (job is JobSupportBase) {
                return job.attachHandler(cancelling, invokeImmediately, handler)
            }
            // ReferenceAdapter presents handler as a function reference to
            // CompletionHandlerBase.invoke(Throwable), so a job that accepts only that form still
            // calls the same handler. cancelling and invokeImmediately are passed through
            // unchanged, as on the direct path.
            return job.invokeOnCompletion(
                cancelling,
                invokeImmediately,
                ReferenceAdapter(1, handler, CompletionHandlerBase::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 6)
            )
        }

        /**
         * A context without a job counts as active.
         */
        @JvmStatic
        fun isActive(context: TaskContext): Boolean {
            val job = context.get(SharedConstants.JOB_KEY) as TaskJob?
            if (job != null) {
                return job.isActive()
            }
            return true
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The check is inclusive, so a font scale of exactly 1.3 counts as large.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun isFunctionCall(value: String, name: String): Boolean {
            // For example, ("cubic-bezier(0,0,1,1)", "cubic-bezier") is true, while a value with a
            // trailing space is false.
            return value.startsWith(name + "(") && value.endsWith(")")
        }

        /**
         * Chooses by ordinal, so reordering the LazyMode constants changes which holder is built.
         */
        @JvmStatic
        fun lazyOf(mode: LazyMode, initializer: Callback): LazyValue {
            val uninitialized = SharedConstants.UNINITIALIZED
            when (mode.ordinal) {
                // Ordinal 0 gets the synchronized holder, which takes the initializer in its
                // constructor. Ordinals 1 and 2 get holders whose fields are set one by one.
                0 -> return SynchronizedLazyValue(initializer)
                1 -> {
                    val lazy = PublicationLazyValue()
                    lazy.initializer = initializer
                    // The UNINITIALIZED sentinel marks the value as not yet computed.
                    lazy.value = uninitialized
                    return lazy
                }
                2 -> {
                    val lazy = UnsafeLazyValue()
                    lazy.initializer = initializer
                    lazy.value = uninitialized
                    return lazy
                }
            }
            // Reached only for an ordinal beyond 2.
            Throws.noWhenBranchMatched()
        }

        /**
         * Gives the same holder as lazyOf with ordinal 0, without going through the mode switch.
         */
        @JvmStatic
        fun lazy(initializer: Callback): SynchronizedLazyValue {
            return SynchronizedLazyValue(initializer)
        }

        @JvmStatic
        fun minusKey(element: TaskContextElement, key: TaskContextKey): TaskContext {
            // Removing the element's own key leaves the empty context. Any other key leaves the
            // element unchanged.
            return if (ComposeKit.areEqual(element.key, key)) EmptyContext.INSTANCE else element
        }

        @JvmStatic
        fun plusContext(element: TaskContextElement, context: TaskContext): TaskContext {
            // Adding to the empty context returns the element without folding.
            if (context === EmptyContext.INSTANCE) {
                return element
            }
            // The fold starts from element. Each step runs SwitchLambda case 21 on the accumulated
            // context and the next element of context. The cast assumes that step returns a
            // TaskContext.
            return context.fold(element, SwitchLambda(21)) as TaskContext
        }

        /**
         * Builds the range label from list order, not from the numeric minimum and maximum. It
         * returns "" for no ports, the name alone for one port, and "1-4" for ports 1 to 4.
         */
        @JvmStatic
        fun portRange(ports: List<*>): String {
            if (ports.isEmpty()) {
                return ""
            }
            if (ports.size == 1) {
                // puerto is used exactly as stored, so a port named "01" shows as "01".
                return (CollectionOps.first(ports) as CajaNapPuerto).puerto
            }
            // Only the first and last entries are read, so ports in the order 3, 1, 2 give "3-2".
            return Strings.concatThree(
                (CollectionOps.first(ports) as CajaNapPuerto).puerto,
                "-",
                (CollectionOps.last(ports) as CajaNapPuerto).puerto
            )
        }

        @JvmStatic
        fun readLocal(map: LocalValueMap, local: LocalKey): Any? {
            val stored = map.get(local)
            // Falls back to the local's default holder when the map has no entry. Either way, the
            // holder reads against the map.
            return ((stored ?: local.defaultHolder()) as ValueHolder).read(map)
        }

        /**
         * Loops because read may return fewer bytes than asked. Ending before count bytes throws
         * rather than returning a short array, and count 0 returns an empty array.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, count: Int): ByteArray {
            val bytes = ByteArray(count)
            var offset = 0
            while (offset < count) {
                // Each read asks only for the bytes still missing. With count 10 and a first read
                // of 4, the second read asks for 6 bytes starting at offset 4.
                val read = stream.read(bytes, offset, count - offset)
                if (read < 0) {
                    // The message names the requested count, not how many bytes arrived before the
                    // end.
                    Throws.illegalState(Strings.withNumber(count, "Not enough bytes to read: "))
                }
                offset += read
            }
            return bytes
        }

        /**
         * Inflates exactly compressedSize input bytes into a buffer of uncompressedSize bytes. It
         * throws IllegalStateException if the stream ends early, the data is malformed, the byte
         * count does not match, or the deflate stream is not complete.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readCompressed(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            // The no-argument Inflater expects a zlib header, the same format that deflate below
            // produces.
            val inflater = Inflater()
            return try {
                // The output buffer is sized up front from the caller's uncompressedSize. Each
                // inflate call is limited to the space left in it.
                val result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                // The loop also stops when a preset dictionary is needed. The finished check below
                // then rejects the data.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    // A read may return fewer than 2048 bytes, and each chunk is fed to the
                    // inflater as it arrives.
                    val read = stream.read(buffer)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(buffer, 0, read)
                    // This is the output space still free. Once the result buffer is full, inflate
                    // returns 0 and the loop relies on the input count to end.
                    val remaining = uncompressedSize - totalBytesInflated
                    try {
                        // inflate returns the number of bytes it wrote at totalBytesInflated, so
                        // the sum moves the write position forward for the next chunk.
                        totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining)
                        // Input is counted only after a successful inflate, so the error message
                        // reports bytes actually consumed.
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        // Only the message of the DataFormatException is carried over, not the
                        // exception itself.
                        throw IllegalStateException(e.message)
                    }
                }
                // The count must match exactly, so a read that returns bytes past compressedSize
                // also fails here.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                // finished() turns true only after the deflate stream's end marker. Data that is
                // cut short still fails here, even when its byte count matched.
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
                result
            } finally {
                // end() frees the inflater's native memory on every path, including each throw
                // above.
                inflater.end()
            }
        }

        /**
         * Reads count bytes little-endian. For example, bytes 0x34 and 0x12 give 0x1234 (4660).
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readUInt(stream: InputStream, count: Int): Long {
            // readBytes throws on a short stream, so the loop below always has count bytes to work
            // with.
            val bytes = readBytes(stream, count)
            var value = 0L
            for (index in 0 until count) {
                // Masking with 0xff stops sign extension, so byte -1 adds 255 rather than -1. With
                // count 8, a high top bit makes the Long negative.
                value += (bytes[index].toLong() and 0xffL) shl (index * 8)
            }
            return value
        }

        @JvmStatic
        fun focusTransactions(node: FocusNode): FocusTransactions {
            // This makes the same cast as scheduleFocus and fails the same way for other owners.
            return ((ViewHelpers.requireOwner(node) as ComposeOwnerView).focusOwner as androidx.compose.ui.focus.b).h
        }

        @JvmStatic
        fun resolveInteger(context: Context, attr: Int, defaultValue: Int): Int {
            // A null TypedValue also leads to defaultValue.
            val value = UiDefaults.resolveAttribute(context, attr)
            // Type 16 is TypedValue.TYPE_INT_DEC. Hex integers, references and every other type
            // return defaultValue.
            if (value != null && value.type == 16) {
                return value.data
            }
            return defaultValue
        }

        /**
         * Turns a motion easing theme attribute into a TimeInterpolator. The attribute may be a
         * "cubic-bezier(x1,y1,x2,y2)" string, a "path(...)" string of SVG path data, or any other
         * string, which is loaded as an interpolator resource. A missing attribute gives the
         * default, and a resolved attribute of any non-string type throws.
         */
        @JvmStatic
        fun resolveInterpolator(context: Context, attr: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator {
            // Passing true to resolveAttribute follows references, so value holds the final value,
            // not the intermediate attribute.
            val value = TypedValue()
            // An attribute that does not resolve returns the default without any error.
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultInterpolator
            }
            // Type 3 is TypedValue.TYPE_STRING.
            if (value.type == 3) {
                // value.string is a CharSequence. toString gives plain text for the prefix and
                // suffix checks and for substring.
                val text = value.string.toString()
                if (!isFunctionCall(text, "cubic-bezier") && !isFunctionCall(text, "path")) {
                    // An @interpolator reference resolves to a string value with its resourceId
                    // set, so any string without either function form is loaded as a resource by
                    // that id.
                    return AnimationUtils.loadInterpolator(context, value.resourceId)
                }
                if (isFunctionCall(text, "cubic-bezier")) {
                    // Skipping 13 characters drops "cubic-bezier(", and the last character dropped
                    // is ")". For example, "cubic-bezier(0.4,0,0.2,1)" yields the parts 0.4, 0,
                    // 0.2 and 1.
                    val parts = text.substring(13, text.length - 1).split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Exactly four points are required. Each one is range-checked by
                    // parseControlPoint.
                    if (parts.size == 4) {
                        // The four values go to Interpolators.cubic in string order. A value
                        // outside 0..1 throws before the interpolator is built.
                        return Interpolators.cubic(
                            parseControlPoint(0, parts),
                            parseControlPoint(1, parts),
                            parseControlPoint(2, parts),
                            parseControlPoint(3, parts)
                        )
                    }
                    // Reached for any count other than four. "cubic-bezier()" leaves one empty
                    // part, which dropLastWhile removes, so the message reports 0. A trailing
                    // comma, as in "cubic-bezier(0,0,1,1,)", leaves an empty last part that is
                    // dropped, so that string still counts as four.
                    Throws.illegalArgumentWithCount(
                        parts.size,
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                    )
                }
                if (isFunctionCall(text, "path")) {
                    // Skipping 5 characters drops "path(", leaving SVG path data for the
                    // interpolator curve.
                    val pathData = text.substring(5, text.length - 1)
                    val path = Path()
                    // Parsing runs outside the try. Only applying the nodes to the Path gets the
                    // "Error in parsing" message with the data string.
                    val nodes = PathParsing.parse(pathData)
                    // Malformed path data is reported with the data string in the message.
                    try {
                        PathNode.applyTo(nodes, path)
                    } catch (e: RuntimeException) {
                        ErrorHelpers.failWithCause("Error in parsing " + pathData, e)
                    }
                    return Interpolators.fromPath(path)
                }
                Throws.illegalArgument("Invalid motion easing type: " + text)
            }
            // Any attribute type other than string is rejected, even when the attribute resolved.
            Throws.illegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN throws. Values beyond the Int range clamp to its limits, and the rest round half
            // up, so 2.5 gives 3 and -2.5 gives -2.
            if (!value.isNaN()) {
                // The bound is Int.MAX_VALUE as a double. The comparison is strict, so exactly
                // that value still goes through Math.round.
                if (value > 2.147483647E09) {
                    return Int.MAX_VALUE
                }
                if (value < -2.147483648E09) {
                    return Int.MIN_VALUE
                }
                // Math.round on a Double returns a Long. After the two clamps it fits in an Int,
                // so toInt keeps its value.
                return Math.round(value).toInt()
            }
            Throws.illegalArgument("Cannot round NaN value.")
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (!value.isNaN()) {
                // Math.round on a Float already saturates at the Int limits, so no clamp is
                // needed.
                return Math.round(value)
            }
            Throws.illegalArgument("Cannot round NaN value.")
        }

        /**
         * Lays out a row of two equal-width buttons: "Cancelar" as a secondary button, then label
         * as a primary button with a link icon. It follows the protocol every composable in this
         * class uses. It opens a restart group and folds each argument's change bits into dirty.
         * It skips the body when everything reads as unchanged. Otherwise it emits layout nodes,
         * and at the end it registers a lambda that reruns the call.
         */
        @JvmStatic
        fun LinkActionsRow(
            label: String,
            enabled: Boolean,
            busy: Boolean,
            onCancel: Callback,
            onConfirm: Callback,
            composer: UiComposer,
            changed: Int
        ) {
            // The group key is fixed, so the composer matches this call's slots to the same call
            // on every recomposition.
            composer.startRestartGroup(271963787)
            // The label is never compared here, so its slot comes only from changed. Enabled is
            // compared only when the caller left its bits zero.
            val dirty = (if ((changed and 0x30) == 0) changed or (if (composer.changedBoolean(enabled)) 32 else 16) else changed) or
                (if (composer.changedBoolean(busy)) 256 else 128) or
                (if (composer.changedInstance(onCancel)) 2048 else 1024) or
                (if (composer.changedInstance(onConfirm)) 16384 else 8192)
            // Each argument owns a three-bit slot, with 2, 16, 128, 1024 and 8192 meaning "same"
            // and twice that meaning "changed". Skipping needs every "same" bit set (sum 9362) and
            // bit 0 clear (mask 0x2493 = 9363).
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.INSTANCE
                val modifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                val rowPolicy = Rows.measurePolicy(SpacedArrangement(8.0f), Alignments.TOP, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposeSupport.materialize(composer, modifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                // The pattern is startReusableNode, then createNode on first insertion or useNode
                // afterwards, then the setter updates, then a matching end(true). Every layout
                // node in this class repeats this pairing, and breaking the order misaligns the
                // node tree.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                // The composite key is written only for a new node or when the remembered key
                // differs, so unchanged nodes skip the update.
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyCompositeKey(keyHash, composer, keyHash, setCompositeKey)
                }
                Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized)
                val rowScope = RowScopeImpl.INSTANCE
                // The cancel button is never disabled or busy here. (dirty shr 6) and 0x70 moves
                // onCancel's bits (1024 or 2048) down to 16 or 32, the button's second slot, where
                // it receives onCancel.
                Buttons.secondaryButton(
                    "Cancelar", onCancel, rowScope.weight(root, 1.0f, true), null, false, false, 0, composer,
                    ((dirty shr 6) and 0x70) or 6, 120
                )
                // The link icon is built on first use and cached in ComposeSupport.linkIcon.
                var icon = ComposeSupport.linkIcon
                if (icon == null) {
                    val builder = VectorBuilder("Outlined.Link", false)
                    val fill = SolidFill(UiColor.BLACK)
                    val path = PathCommands(0.toByte(), 1)
                    path.moveTo(17.0f, 7.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.curveToRelative(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f)
                    path.reflectiveCurveToRelative(-1.35f, 3.0f, -3.0f, 3.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                    path.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                    path.close()
                    path.moveTo(11.0f, 15.0f)
                    path.lineTo(7.0f, 15.0f)
                    path.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                    path.reflectiveCurveToRelative(1.35f, -3.0f, 3.0f, -3.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(11.0f, 7.0f)
                    path.lineTo(7.0f, 7.0f)
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                    path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    path.moveTo(8.0f, 11.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(8.0f, 13.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    ComposeSupport.linkIcon = icon
                }
                val weighted = rowScope.weight(root, 1.0f, true)
                // Shifting left by 9 moves enabled's slot (16 or 32) to 8192 or 16384 under mask
                // 0xe000. It moves busy's slot (128 or 256) to 65536 or 131072 under mask 0x70000.
                // Those are primaryButton's fifth and sixth slots. Shifting right by 9 moves
                // onConfirm's 8192 or 16384 down to 16 or 32, the second slot.
                val shifted = dirty shl 9
                Buttons.primaryButton(
                    label, onConfirm, weighted, icon, enabled, busy, 0, composer,
                    6 or ((dirty shr 9) and 0x70) or (0xe000 and shifted) or (shifted and 0x70000), 64
                )
                // Closes the row node opened by startReusableNode above.
                composer.end(true)
            }
            // When a restart scope exists, it reruns this call with the same arguments and the
            // original changed bits.
            val scope = composer.endRestartGroup()
            // endRestartGroup returns null when nothing read in this group can invalidate it. In
            // that case no restart lambda is stored.
            if (scope != null) {
                scope.updater = LinkActionsRowRestart(label, enabled, busy, onCancel, onConfirm, changed)
            }
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (!value.isNaN()) {
                // Math.round on a Double already saturates at the Long limits.
                return Math.round(value)
            }
            Throws.illegalArgument("Cannot round NaN value.")
        }

        /**
         * The screen for one NAP box. It reads the view model state and launches a load effect
         * keyed by title. While the status is "disabled" it intercepts back to show a reconnect
         * warning dialog. It then hosts a scaffold whose top bar gets the back action and whose
         * body is ContentLambda over the state, the view model, the title and the palette.
         */
        @JvmStatic
        fun PortScreen(
            title: String,
            viewModel: NapViewModel,
            onBack: Callback,
            boxId: Int,
            layout: String,
            portCount: Int,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-557407891)
            // Every argument is compared unconditionally and ORed into changed. Unlike PortLevel,
            // bits the caller already set do not replace a comparison.
            val dirtyBase = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changedInstance(viewModel)) 32 else 16) or
                (if (composer.changedInstance(onBack)) 256 else 128) or
                (if (composer.changedInt(boxId)) 2048 else 1024) or
                (if (composer.changed(layout)) 16384 else 8192)
            val dirty = (if (composer.changedInt(portCount)) 131072 else 65536) or dirtyBase
            // The portCount slot adds 131072 or 65536. Skipping needs 74898 (9362 + 65536) under
            // mask 0x12493, with bit 0 clear.
            if ((0x12493 and dirty) != 74898 || !composer.skipping()) {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                // state() is read once per composition of the body, and every decision below uses
                // this one snapshot.
                val state = viewModel.state()
                // This holds the viewModel slot. 32 means the comparison above saw a different
                // instance.
                val viewModelBits = dirty and 0x70
                // The load effect is rebuilt when title, viewModel, boxId, layout or portCount
                // changed. onBack does not take part.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or
                    ((if (viewModelBits != 32 && !composer.changedInstance(viewModel)) 0 else 1) or
                        (if ((dirty and 0x1c00) == 2048) 1 else 0) or
                        (if ((0xe000 and dirty) == 16384) 1 else 0) or
                        (if ((0x70000 and dirty) == 131072) 1 else 0))
                var effect = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (invalid != 0 || effect === empty) {
                    // The effect captures viewModel, boxId, layout, portCount and title. A new
                    // block is stored whenever any of these changed, even though only title is
                    // passed as the key.
                    effect = LoadEffect(viewModel, boxId, layout, portCount, title, null)
                    composer.updateRememberedValue(effect)
                }
                // Only title is passed as the effect key.
                ComposeKit.launchedEffect(composer, effect as SuspendBlock, title)
                // The comparison is exact and case-sensitive. Only "disabled" turns on back
                // interception and the reconnect warning.
                val disabled = state.status == "disabled"
                var dialogState = composer.rememberedValue()
                if (dialogState === empty) {
                    // The dialog flag is remembered once and starts false, so it survives
                    // recomposition.
                    dialogState = States.mutableState(false, SharedConstants.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(dialogState)
                }
                val showDialog = dialogState as MutableValue
                // This is the first port whose name equals selectedPort. When none matches it
                // stays null, and the message falls back to "este cliente".
                var selected: CajaNapPuerto? = null
                for (candidate in state.ports) {
                    if (ComposeKit.areEqual((candidate as CajaNapPuerto).puerto, state.selectedPort)) {
                        selected = candidate
                        break
                    }
                }
                val disabledChanged = composer.changedBoolean(disabled)
                val onBackBits = dirty and 0x380
                // The back action is rebuilt when disabled flips or onBack changed.
                val backInvalid = disabledChanged or (onBackBits == 256)
                var backAction = composer.rememberedValue()
                if (backInvalid || backAction === empty) {
                    backAction = BackAction(disabled, onBack, showDialog)
                    composer.updateRememberedValue(backAction)
                }
                val handleBack = backAction as Callback
                var openDialog = composer.rememberedValue()
                if (openDialog === empty) {
                    // Remembered once with no change check. It captures only showDialog, which is
                    // itself remembered once and keeps its identity. The closeDialog setter below
                    // works the same way.
                    openDialog = StateSetter(showDialog, 27)
                    composer.updateRememberedValue(openDialog)
                }
                // The back handler is active only while the screen is disabled. Pressing back then
                // opens the dialog.
                BackHandling.backHandler(disabled, openDialog as Callback, composer, 48, 0)
                if (showDialog.value as Boolean) {
                    // Both branches open a group so that the single end call below always closes
                    // one.
                    composer.startReplaceGroup(-1393801295)
                    val clientName = selected?.cliente_nombre ?: "este cliente"
                    // A selected port whose cliente_nombre is null also falls back to "este
                    // cliente", because ?: covers both a null port and a null name.
                    val message = Strings.joinThree(
                        "Apagaste la ONU de ", clientName,
                        " para probar el cable y todav\u00eda no la has reconectado. Si sales ahora se queda sin servicio."
                    )
                    // The reconnect action is rebuilt when the selected port or the view model
                    // changes.
                    val reconnectInvalid = composer.changed(selected) or (viewModelBits == 32 || composer.changedInstance(viewModel))
                    var reconnect = composer.rememberedValue()
                    if (reconnectInvalid || reconnect === empty) {
                        // ReconnectAction may receive a null selected port when no name matched.
                        val action = ReconnectAction(selected, showDialog, viewModel, 5, false)
                        composer.updateRememberedValue(action)
                        reconnect = action
                    }
                    val onReconnect = reconnect as Callback
                    // The exit action depends only on onBack.
                    val exitInvalid = if (onBackBits == 256) 1 else 0
                    var exit = composer.rememberedValue()
                    if (exitInvalid != 0 || exit === empty) {
                        exit = ExitAction(onBack, showDialog, 1)
                        composer.updateRememberedValue(exit)
                    }
                    val onExit = exit as Callback
                    var closeDialog = composer.rememberedValue()
                    if (closeDialog === empty) {
                        closeDialog = StateSetter(showDialog, 28)
                        composer.updateRememberedValue(closeDialog)
                    }
                    // onReconnect and onExit are the dialog's two actions, labeled "Reconectar"
                    // and "Salir así". closeDialog is passed separately as its own callback.
                    Dialogs.confirmDialog(
                        "El cliente sigue desconectado", message, "Reconectar", onReconnect, onExit, "Salir as\u00ed",
                        false, false, false, closeDialog as Callback, null, composer, 805503366, 0, 1472
                    )
                } else {
                    composer.startReplaceGroup(-1399849643)
                }
                composer.end(false)
                val background = palette.background
                // The scaffold uses palette.background. The top bar and the body are built through
                // ComposeKit.composableLambda under fixed keys, with TopBarContent getting
                // handleBack.
                Scaffolds.scaffold(
                    null,
                    ComposeKit.composableLambda(-462475223, TopBarContent(title, handleBack, 1, 0.toByte()), composer),
                    null, null, null, 0, background, 0L, null,
                    ComposeKit.composableLambda(-1815683842, ContentLambda(state, viewModel, title, palette), composer),
                    composer, 805306416, 445
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updater = PortScreenRestart(title, viewModel, onBack, boxId, layout, portCount, changed)
            }
        }

        // Records an int argument of the current operation; each slot may be set once.
        @JvmStatic
        fun pushIntArgument(stack: OpStack, index: Int, value: Int) {
            // The mask is an Int, so index must stay below 32. Kotlin masks the shift count, so
            // index 32 would alias bit 0.
            val bit = 1 shl index
            val mask = stack.pushedIntMask
            // A set bit means this index was already written for the current operation, so a
            // second push of the same index fails rather than overwriting the first value.
            if ((mask and bit) != 0) {
                StackErrors.fail("Already pushed argument " + stack.currentOperation().intParamName(index))
            }
            stack.pushedIntMask = bit or mask
            // The current operation's arguments sit at the top of intArgs. For example, with size
            // 10 and 3 int arguments, index 1 writes slot 8.
            stack.intArgs[stack.intArgsSize - stack.currentOperation().intCount + index] = value
        }

        /**
         * Renders one info line: an optional icon in textMuted followed by a spacer, a label in
         * textMuted with bodySmall, a spacer, and the value in bodyMedium. The value is colored
         * with valueColor or the accent, semi-bold when emphasized, and weighted to take the rest
         * of the row.
         */
        @JvmStatic
        fun InfoRow(
            icon: IconVector?,
            label: String,
            value: String,
            valueColor: UiColor?,
            emphasized: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-902459524)
            // The label is never compared here, so its slot comes only from changed.
            val dirtyBase = (if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed) or
                (if (composer.changed(value)) 256 else 128)
            // Bit 8 of defaults means valueColor takes its default (null). Bit 0x10 means
            // emphasized takes its default (false).
            val colorDefault = defaults and 8
            var color: UiColor?
            var dirty: Int
            if (colorDefault != 0) {
                // A defaulted color fills its slot with 0xc00, which includes bit 1024, so it
                // never prevents skipping.
                dirty = dirtyBase or 0xc00
                color = valueColor
            } else {
                color = valueColor
                dirty = dirtyBase or (if (composer.changed(valueColor)) 2048 else 1024)
            }
            var bold = emphasized
            val boldDefault = defaults and 0x10
            if (boldDefault != 0) {
                // A defaulted emphasized flag fills its slot with 0x6000, which contains 8192, so
                // it also reads as unchanged.
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(bold)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved only when the body runs, not when the call is skipped.
                color = if (colorDefault != 0) null else color
                if (boldDefault != 0) {
                    bold = false
                }
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                val root = ModifierRoot.INSTANCE
                val modifier = androidx.compose.foundation.layout.c.g(
                    androidx.compose.foundation.layout.c.d(root, 1.0f), 32.0f, Float.NaN
                )
                val vertical = Alignments.CENTER_VERTICALLY
                val rowPolicy = Rows.measurePolicy(UiDefaults.START, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposeSupport.materialize(composer, modifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyCompositeKey(keyHash, composer, keyHash, setCompositeKey)
                }
                Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized)
                // The icon and its spacer are emitted only for a non-null icon. The two replace
                // groups use different keys, so the composer treats the two cases as different
                // content.
                if (icon != null) {
                    composer.startReplaceGroup(-1765523988)
                    IconViews.icon(
                        (dirty and 0xe) or 0x1b0, 0, palette.textMuted, composer, icon,
                        androidx.compose.foundation.layout.c.k(root, 16.0f), null
                    )
                    Layouts.spacer(composer, androidx.compose.foundation.layout.c.o(6.0f))
                } else {
                    composer.startReplaceGroup(-1790901270)
                }
                composer.end(false)
                val typeLocal = TypeScaleLocal.LOCAL
                val labelStyle = (composer.consume(typeLocal) as TypeScale).bodySmall
                Texts.text(label, null, palette.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65530)
                Layouts.spacer(composer, androidx.compose.foundation.layout.c.o(12.0f))
                val valueStyle = (composer.consume(typeLocal) as TypeScale).bodyMedium
                // A null color falls back to palette.accent.
                val textColor = if (color != null) color.value else palette.accent
                val weight = if (bold) TextWeights.SEMI_BOLD else TextWeights.NORMAL
                if (!(1.0f > 0.0)) {
                    Throws.requirementFailed(ComposeHelpers.formatFloat("invalid weight ", 1.0f, "; must be greater than zero"))
                }
                // The value text takes all remaining row width through a weight of 1 with fill.
                Texts.text(
                    value,
                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                    textColor, 0L, null, weight, 0L, TextAlignment(6), 0L, 0, false, 0, 0, valueStyle, composer,
                    (dirty shr 6) and 0xe, 0, 64984
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On the body path the restart carries the resolved color and bold. The original
                // defaults bits go with them, so a rerun resolves the defaults again the same way.
                scope.updater = InfoRowRestart(icon, label, value, color, bold, changed, defaults)
            }
        }

        // Records an object argument of the current operation; each slot may be set once.
        @JvmStatic
        fun pushObjectArgument(stack: OpStack, index: Int, value: Any?) {
            val bit = 1 shl index
            val mask = stack.pushedObjectMask
            // Object and int arguments keep separate masks, so int index 0 and object index 0 can
            // both be pushed for one operation.
            if ((mask and bit) != 0) {
                StackErrors.fail("Already pushed argument " + stack.currentOperation().objectParamName(index))
            }
            stack.pushedObjectMask = bit or mask
            // Object arguments use the same top-of-array layout as int arguments, and index must
            // likewise stay below 32.
            stack.objectArgs[stack.objectArgsSize - stack.currentOperation().objectCount + index] = value
        }

        @JvmStatic
        fun newJob(): JobInstance {
            return JobInstance(null)
        }

        @JvmStatic
        fun springWithDefaults(mask: Int, visibilityThreshold: Any?): SpringConfig {
            // Stiffness comes only from the mask: bit 1 gives 1500, otherwise 400. Bit 2 drops the
            // threshold.
            val stiffness = if ((mask and 2) != 0) 1500.0f else 400.0f
            // For example, mask 6 gives stiffness 1500 and no threshold, and mask 0 keeps 400 and
            // the given threshold.
            val threshold = if ((mask and 4) != 0) null else visibilityThreshold
            return SpringConfig(1.0f, stiffness, threshold)
        }

        @JvmStatic
        fun LegendItem(color: Long, label: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1876170711)
            // Only color is compared. The label's slot comes from changed, and PortLegend passes
            // 48, whose bit 16 marks it as unchanged. This gives 18 under mask 0x13.
            if (((changed or (if (composer.changedLong(color)) 4 else 2)) and 0x13) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val vertical = Alignments.CENTER_VERTICALLY
                val rowPolicy = Rows.measurePolicy(UiDefaults.START, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val root = ModifierRoot.INSTANCE
                val materialized = ComposeSupport.materialize(composer, root)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyCompositeKey(keyHash, composer, keyHash, setCompositeKey)
                }
                Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized)
                // A box filled with color and clipped by Shapes.rounded(3.0f), followed by a
                // spacer and the label in the palette accent.
                Boxes.box(
                    androidx.compose.foundation.a.a(
                        clip(androidx.compose.foundation.layout.c.k(root, 14.0f), Shapes.rounded(3.0f)),
                        color,
                        BasicShapes.RECTANGLE
                    ),
                    composer, 0
                )
                Layouts.spacer(composer, androidx.compose.foundation.layout.c.o(6.0f))
                val labelStyle = (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).bodySmall
                Texts.text(
                    label, null, (composer.consume(PaletteLocal.LOCAL) as Palette).accent, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 6, 0, 65530
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // LegendItemRestart takes changed first. The other restart lambdas here take it
                // after the arguments.
                scope.updater = LegendItemRestart(changed, label, color)
            }
        }

        /**
         * Adds one entry per part. A WrappedPart adds its wrapped value, and any other part is
         * wrapped in a PartAdapter. The CompositePart check runs first, so a part of both types
         * never reaches the WrappedPart branch.
         */
        @JvmStatic
        fun collectParts(part: Part, out: ArrayList<Any?>) {
            if (part is CompositePart) {
                throw NullPointerException()
            }
            if (part is WrappedPart) {
                out.add(part.wrapped)
                return
            }
            out.add(PartAdapter(part))
        }

        /**
         * Draws the NAP box as one card with an upper and a lower level of port cells. Ports are
         * laid out by their numeric name, and missing numbers are filled with free placeholders.
         */
        @JvmStatic
        fun NapBoxView(
            ports: List<*>,
            selectedPort: String,
            onSelect: ValueCallback,
            layout: String,
            portCount: Int,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-182925579)
            // ports is compared by instance, so a new list with equal contents still counts as
            // changed.
            val dirtyBase = changed or (if (composer.changedInstance(ports)) 4 else 2)
            val selectedChanged = composer.changed(selectedPort)
            val minimumCapacity = 16
            val dirty = dirtyBase or (if (selectedChanged) 32 else 16) or
                (if (composer.changedInstance(onSelect)) 256 else 128) or
                (if (composer.changed(layout)) 2048 else 1024) or
                (if (composer.changedInt(portCount)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                // The map's capacity comes from MapSizing.mapCapacity and is raised to at least
                // 16.
                val capacity = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(ports, 10))
                val initialCapacity = if (capacity >= 16) capacity else minimumCapacity
                val byNumber = LinkedHashMap<Int, Any?>(initialCapacity)
                // Ports are keyed by their number. A name that is not a number goes under key 0.
                // When two ports share a number, the later one replaces the earlier, so only one
                // port per number reaches the filled range.
                for (port in ports) {
                    val number = StringParsing.toIntOrNull((port as CajaNapPuerto).puerto)
                    byNumber[number ?: 0] = port
                }
                // highest is null only when there are no ports, and then max is portCount. Ports
                // named "1" and "9" with portCount 8 give max 9, so the range can grow past
                // portCount.
                val highest = CollectionOps.maxOrNull(byNumber.keys) as Int?
                val max = Math.max(portCount, highest ?: 0)
                val ordered: List<*>
                // Gaps are filled only when fewer distinct numbers exist than the range holds.
                // Ports "1" and "3" with portCount 4 give 1, a free placeholder 2, then 3, then a
                // free placeholder 4. With all eight numbers present for portCount 8, the sorted
                // branch runs instead.
                if (max > 0 && byNumber.size < max) {
                    val range: IntSteps = IntSpan(1, max, 1)
                    val filled = ArrayList<Any?>(CollectionSizes.sizeOrDefault(range, 10))
                    val rangeIterator: IntStepIterator = range.iterator()
                    while (rangeIterator.hasMore) {
                        val number = rangeIterator.nextInt()
                        var port = byNumber[number] as CajaNapPuerto?
                        if (port == null) {
                            // A placeholder gets the missing number as its name and ocupado false.
                            // Its other fields keep CajaNapPuerto's defaults.
                            port = CajaNapPuerto(puerto = number.toString(), ocupado = false)
                        }
                        filled.add(port)
                    }
                    // Ports whose number is missing or outside 1..max cannot take a slot. They are
                    // kept and placed ahead of the numbered range.
                    val extras = ArrayList<Any?>()
                    for (port in ports) {
                        val number = StringParsing.toIntOrNull((port as CajaNapPuerto).puerto)
                        val value = number ?: 0
                        // With max 8, ports named "0", "abc" or "12" fail this test and go to
                        // extras.
                        if (1 <= value && value <= max) {
                            continue
                        }
                        extras.add(port)
                    }
                    ordered = CollectionOps.plus(extras, filled)
                } else {
                    // With no gaps, or when max is 0, every port is kept, duplicates included, and
                    // ordered by PortComparator.
                    ordered = CollectionOps.sortedWith(ports, PortComparator(13))
                }
                val levels: ValuePair
                // In "2x4" the upper level takes the second half and the lower level the first.
                // With 8 ports the upper level is 5-8 and the lower is 1-4. With 7 ports the upper
                // level takes the last 4.
                if (ComposeKit.areEqual(layout, "2x4")) {
                    val half = ordered.size / 2
                    levels = ValuePair(CollectionOps.drop(half, ordered), CollectionOps.take(half, ordered))
                } else if (ComposeKit.areEqual(layout, "1x8")) {
                    // Every port goes to the upper level and the lower level is empty, so only one
                    // PortLevel is drawn.
                    levels = ValuePair(ordered, EmptyListHolder.INSTANCE)
                } else {
                    // Any other layout gives the upper level the larger half. For example, 7 ports
                    // split into 4 upper and 3 lower.
                    val half = (ordered.size + 1) / 2
                    levels = ValuePair(CollectionOps.take(half, ordered), CollectionOps.drop(half, ordered))
                }
                val upper = levels.first as List<*>
                val lower = levels.second as List<*>
                // The labels follow list order, so extras and placeholders at the ends show up in
                // them. Ports "x", "1" and "3" with portCount 4 order as x, 1, 2, 3, 4, and in the
                // default layout the labels read "x-2" and "3-4".
                val upperRange = portRange(upper)
                val lowerRange = portRange(lower)
                val root = ModifierRoot.INSTANCE
                val cardClip = clip(androidx.compose.foundation.layout.c.d(root, 1.0f), Shapes.rounded(18.0f))
                val surface = palette.surface
                val rectangle = BasicShapes.RECTANGLE
                val cardModifier = androidx.compose.foundation.layout.b.i(
                    Borders.border(
                        androidx.compose.foundation.a.a(cardClip, surface, rectangle), 1.0f,
                        palette.outline, Shapes.rounded(18.0f)
                    ),
                    0.0f, 14.0f, 1
                )
                val top = UiDefaults.TOP
                val start = Alignments.START
                val columnPolicy = Columns.measurePolicy(top, start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ComposeSupport.materialize(composer, cardModifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The setter references are read once here and reused for the card, header and
                // levels nodes below.
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
                Updaters.set(composer, setLocalMap, columnLocalMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKey(columnKeyHash, composer, columnKeyHash, setCompositeKey)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updaters.set(composer, setModifier, columnMaterialized)
                val headerModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.a.a(
                        clip(
                            androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.d(root, 1.0f), 14.0f, 0.0f, 2),
                            ShapeDefaults.ROUNDED
                        ),
                        palette.accent, rectangle
                    ),
                    0.0f, 8.0f, 1
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ComposeSupport.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, boxPolicy)
                Updaters.set(composer, setLocalMap, boxLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeHelpers.applyCompositeKey(boxKeyHash, composer, boxKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, boxMaterialized)
                val headerColor = palette.textStrong
                val typeLocal = TypeScaleLocal.LOCAL
                // The header is the literal "CAJA NAP" in bold titleSmall, with letter spacing
                // taken from labelSmall.
                Texts.text(
                    "CAJA NAP", null, headerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copy(
                        (composer.consume(typeLocal) as TypeScale).titleSmall, 0L, 0L, null, FontWeights.BOLD,
                        (composer.consume(typeLocal) as TypeScale).labelSmall.span.letterSpacing, 0L, null, 16777055
                    ),
                    composer, 6, 0, 65530
                )
                // Closes only the header box. The card column stays open until the last two
                // end(true) calls.
                composer.end(true)
                Layouts.spacer(composer, androidx.compose.foundation.layout.c.f(root, 16.0f))
                val levelsModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.c.d(root, 1.0f), 12.0f, 0.0f, 2
                )
                val levelsPolicy = Columns.measurePolicy(SpacedArrangement(10.0f), start, composer, 6)
                val levelsKeyHash = composer.compoundKeyHash
                val levelsLocalMap = composer.currentLocalMap()
                val levelsMaterialized = ComposeSupport.materialize(composer, levelsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, levelsPolicy)
                Updaters.set(composer, setLocalMap, levelsLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), levelsKeyHash)) {
                    ComposeHelpers.applyCompositeKey(levelsKeyHash, composer, levelsKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, levelsMaterialized)
                // Each level is drawn only when it has ports, with its range in the title. The two
                // filled branches use different group keys, while both empty branches share one
                // key.
                if (!upper.isEmpty()) {
                    composer.startReplaceGroup(1207159391)
                    // (dirty shl 3) and 0x1f80 moves selectedPort's slot into PortLevel's third
                    // slot (128 or 256) and onSelect's into its fourth (1024 or 2048). Title and
                    // ports stay zero, so PortLevel compares those itself.
                    PortLevel(
                        "Nivel Superior (" + upperRange + ", entran por la izquierda)", upper, selectedPort, onSelect,
                        composer, (dirty shl 3) and 0x1f80
                    )
                } else {
                    composer.startReplaceGroup(1178316929)
                }
                composer.end(false)
                if (!lower.isEmpty()) {
                    composer.startReplaceGroup(1207329147)
                    PortLevel(
                        "Nivel Inferior (" + lowerRange + ", entran por la derecha)", lower, selectedPort, onSelect,
                        composer, (dirty shl 3) and 0x1f80
                    )
                } else {
                    composer.startReplaceGroup(1178316929)
                }
                composer.end(false)
                // The first end(true) closes the levels column and the second closes the card
                // column, in reverse of the order they were opened.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updater = NapRestartLambda(ports, selectedPort, onSelect, layout, portCount, changed)
            }
        }

        @JvmStatic
        fun tweenSpec(duration: Int, delay: Int, easing: EasingCurve?, mask: Int): TweenConfig {
            // Bit 0 resets duration to 300, bit 1 resets delay to 0, and bit 2 resets easing to
            // EasingDefaults.DEFAULT.
            val resolvedDuration = if ((mask and 1) != 0) 300 else duration
            val resolvedDelay = if ((mask and 2) != 0) 0 else delay
            val resolvedEasing = if ((mask and 4) != 0) EasingDefaults.DEFAULT else easing
            // For example, mask 7 ignores all three arguments and gives 300, 0 and
            // EasingDefaults.DEFAULT.
            return TweenConfig(resolvedDuration, resolvedDelay, resolvedEasing)
        }

        /**
         * Draws a level title in textMuted with labelMedium, then the ports in rows of four
         * equal-width cells, with spacers filling out a short last row.
         */
        @JvmStatic
        fun PortLevel(
            title: String,
            ports: List<*>,
            selectedPort: String,
            onSelect: ValueCallback,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1307640731)
            // Each slot is compared only when the caller left its bits zero.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(ports)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(selectedPort)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            }
            // Four slots: 2 + 16 + 128 + 1024 = 1170, with bit 0 clear under mask 0x493.
            if ((dirty and 0x493) == 1170 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                val titleStyle = (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).labelMedium
                val titleColor = palette.textMuted
                val root = ModifierRoot.INSTANCE
                // (dirty and 0xe) passes title's own change bits on as the first slot of the text
                // call.
                Texts.text(
                    title, androidx.compose.foundation.layout.b.k(root, 2.0f, 0.0f, 0.0f, 0.0f, 14), titleColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, (dirty and 0xe) or 0x30, 0, 65528
                )
                // Ports are drawn four per row in list order. Only the last row can be short.
                for (row in CollectionOps.chunked(4, ports) as ArrayList<List<*>>) {
                    val rowModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                    val rowPolicy = Rows.measurePolicy(SpacedArrangement(6.0f), Alignments.TOP, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposeSupport.materialize(composer, rowModifier)
                    val nodeFactory = UiNodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy)
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap)
                    val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                    if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelpers.applyCompositeKey(keyHash, composer, keyHash, setCompositeKey)
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized)
                    composer.startReplaceGroup(-308092119)
                    val rowScope = RowScopeImpl.INSTANCE
                    for (item in row) {
                        val port = item as CajaNapPuerto
                        var selectionChanged = false
                        // Selection is decided by name equality, so in the sorted path, where
                        // duplicates are kept, cells with the same name all show as selected.
                        val isSelected = ComposeKit.areEqual(selectedPort, port.puerto)
                        // 2048 in this slot means onSelect was seen as changed. NapBoxView passes
                        // these bits already shifted into place, so in that case PortLevel does
                        // not compare onSelect itself.
                        if ((dirty and 0x1c00) == 2048) {
                            selectionChanged = true
                        }
                        // The select action is rebuilt when onSelect changed or the port itself
                        // differs.
                        val invalid = selectionChanged or composer.changed(port)
                        var action = composer.rememberedValue()
                        if (invalid || action === Slots.EMPTY) {
                            // Each cell's action takes its own remembered slot, read in loop
                            // order, so the number and order of ports decide which slot belongs to
                            // which cell.
                            action = SelectAction(3, onSelect, port)
                            composer.updateRememberedValue(action)
                        }
                        // Passing 0 leaves every slot to PortCell's own comparison.
                        PortCell(port, isSelected, action as Callback, rowScope.weight(root, 1.0f, true), composer, 0)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-308080716)
                    // Empty weighted cells keep short rows aligned to four columns.
                    val missing = 4 - row.size
                    for (index in 0 until missing) {
                        Layouts.spacer(composer, rowScope.weight(root, 1.0f, true))
                    }
                    composer.end(false)
                    composer.end(true)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // PortLevel uses NapRestartLambda's five-argument constructor. NapBoxView uses the
                // six-argument one.
                scope.updater = NapRestartLambda(title, ports, selectedPort, onSelect, changed)
            }
        }

        /**
         * Builds a fresh map that holds only the provided values. A value enters when it may
         * override or when the parent lacks that local. The previous holder is handed over so
         * update can reuse it.
         */
        @JvmStatic
        fun updateLocals(values: Array<ProvidedLocalValue>, parent: LocalValueMap, previous: LocalValueMap): LocalValueMap {
            val empty = LocalValueMap.EMPTY
            val builder = LocalMapBuilder(empty)
            builder.base = empty
            for (provided in values) {
                val local = provided.local
                // A local that cannot override and that the parent already has is skipped, so the
                // parent's value stays in effect for it.
                if (provided.canOverride || !parent.containsKey(local)) {
                    // update gets this local's holder from previous, or null when previous has
                    // none, so an existing holder can be reused.
                    builder.put(local, local.update(provided, previous.get(local) as ValueHolder?))
                }
            }
            return builder.build()
        }

        /**
         * Shows a title with a "Sección n de total" caption above a row of total equal segments
         * colored done, current or idle. The whole block is exposed to accessibility through one
         * semantics description.
         */
        @JvmStatic
        fun SectionProgress(
            total: Int,
            current: Int,
            done: LinkedHashSet<Int>,
            title: String,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(320360873)
            // done is compared by instance, so a set changed in place reads as unchanged. The
            // modifier is never compared, so its slot comes only from changed.
            val dirty = changed or (if (composer.changedInt(total)) 4 else 2) or
                (if (composer.changedInt(current)) 32 else 16) or
                (if (composer.changedInstance(done)) 256 else 128) or
                (if (composer.changed(title)) 2048 else 1024)
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                // current is zero-based. For example, current 2 with total 5 reads "Sección 3 de
                // 5".
                val caption = Strings.formatPair(current + 1, "Secci\u00f3n ", " de ", total)
                val fullWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                // The semantics block is rebuilt when title, caption or done changes.
                val invalid = ((dirty and 0x1c00) == 2048) or composer.changed(caption) or composer.changedInstance(done)
                var describe = composer.rememberedValue()
                if (invalid || describe === Slots.EMPTY) {
                    describe = SemanticsBlock(title, caption, done, 8)
                    composer.updateRememberedValue(describe)
                }
                val semanticsBlock = describe as ValueCallback
                // Clear-and-set replaces the semantics of every child, so accessibility reads only
                // this block.
                val described = fullWidth.then(ClearAndSetSemanticsElement(semanticsBlock))
                val columnPolicy = Columns.measurePolicy(UiDefaults.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ComposeSupport.materialize(composer, described)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
                Updaters.set(composer, setLocalMap, columnLocalMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKey(columnKeyHash, composer, columnKeyHash, setCompositeKey)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updaters.set(composer, setModifier, columnMaterialized)
                val root = ModifierRoot.INSTANCE
                val headerModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                val vertical = Alignments.CENTER_VERTICALLY
                val headerPolicy = Rows.measurePolicy(UiDefaults.START, vertical, composer, 48)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocalMap = composer.currentLocalMap()
                val headerMaterialized = ComposeSupport.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, headerPolicy)
                Updaters.set(composer, setLocalMap, headerLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposeHelpers.applyCompositeKey(headerKeyHash, composer, headerKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, headerMaterialized)
                val typeLocal = TypeScaleLocal.LOCAL
                val titleStyle = (composer.consume(typeLocal) as TypeScale).labelMedium
                val titleColor = palette.accent
                val rowScope = RowScopeImpl.INSTANCE
                // (dirty shr 9) and 0xe moves title's slot (1024 or 2048) down to 2 or 4, the text
                // call's first slot.
                Texts.text(
                    title, rowScope.weight(root, 1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, (dirty shr 9) and 0xe, 0, 65528
                )
                val captionStyle = (composer.consume(typeLocal) as TypeScale).labelSmall
                Texts.text(caption, null, palette.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
                composer.end(true)
                Layouts.spacer(composer, androidx.compose.foundation.layout.c.f(root, 6.0f))
                val barModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                val barPolicy = Rows.measurePolicy(SpacedArrangement(3.0f), Alignments.TOP, composer, 6)
                val barKeyHash = composer.compoundKeyHash
                val barLocalMap = composer.currentLocalMap()
                val barMaterialized = ComposeSupport.materialize(composer, barModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, barPolicy)
                Updaters.set(composer, setLocalMap, barLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), barKeyHash)) {
                    ComposeHelpers.applyCompositeKey(barKeyHash, composer, barKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, barMaterialized)
                composer.startReplaceGroup(-323290174)
                // There is one equal-width segment per section. Done takes precedence over
                // current, so with done {0} and current 0 the first segment shows the done color.
                for (index in 0 until total) {
                    // With total 3, current 1 and done {0}, segment 0 takes the done color,
                    // segment 1 takes palette.selected, and segment 2 takes palette.outline. A
                    // current outside 0 to total - 1 highlights no segment.
                    val color = if (done.contains(index)) palette.statusColors.done else if (index == current) palette.selected else palette.outline
                    Boxes.box(
                        androidx.compose.foundation.a.a(
                            clip(androidx.compose.foundation.layout.c.f(rowScope.weight(root, 1.0f, true), 5.0f), ShapeDefaults.PILL),
                            color,
                            BasicShapes.RECTANGLE
                        ),
                        composer, 0
                    )
                }
                composer.end(false)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updater = SectionProgressRestart(total, current, done, title, modifier, changed)
            }
        }

        /**
         * Writes count bytes little-endian and drops higher bits. For example, 0x12345 with count
         * 2 writes 0x45 and then 0x23.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt(stream: ByteArrayOutputStream, value: Long, count: Int) {
            val bytes = ByteArray(count)
            for (index in 0 until count) {
                // shr on a Long keeps the sign, so a negative value fills the higher bytes with
                // 0xff. For example, -1 with count 2 writes 0xff twice.
                bytes[index] = ((value shr (index * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        /**
         * Puts ContentLambda kind 5 for one port inside a card. The card's content is built
         * through ComposeKit.composableLambda under a fixed key.
         */
        @JvmStatic
        fun PortDetailCard(port: CajaNapPuerto, state: NapUiState, viewModel: NapViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(535138128)
            // Three slots: 2 + 16 + 128 = 146, with bit 0 clear under mask 0x93.
            if ((((if (composer.changed(port)) 4 else 2) or changed or
                    (if (composer.changedInstance(state)) 32 else 16) or
                    (if (composer.changedInstance(viewModel)) 256 else 128)) and 0x93) == 146 && composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                Surfaces.card(
                    null, 0.0f,
                    ComposeKit.composableLambda(576309225, ContentLambda(port, palette, state, viewModel, 5), composer),
                    composer, 384, 3
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updater = DetailRestart(port, state, viewModel, changed, 4)
            }
        }

        /**
         * Only the low 16 bits survive. For example, 70000 is written as 4464.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt16(stream: ByteArrayOutputStream, value: Int) {
            // count 2 writes the low byte first, so 0x1234 becomes 0x34 then 0x12.
            writeUInt(stream, value.toLong(), 2)
        }

        /**
         * Draws one port cell: a tab box above a body box. The body centers the port name and, for
         * occupied ports, the active icon. The cell is clickable and describes its state in
         * semantics. The colors come from portColors, so the cells match PortLegend's swatches.
         */
        @JvmStatic
        fun PortCell(
            port: CajaNapPuerto,
            selected: Boolean,
            onClick: Callback,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(929928805)
            // All four arguments are compared even when changed already holds their bits.
            // PortLevel passes 0, so every slot comes from these comparisons.
            val dirty = changed or (if (composer.changed(port)) 4 else 2) or
                (if (composer.changedBoolean(selected)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024)
            // Four slots must read "same" (1170) for PortCell to skip.
            if ((dirty and 0x493) == 1170 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val palette = composer.consume(PaletteLocal.LOCAL) as Palette
                val occupied = port.ocupado
                // Kept for the semantics check below, where 32 means selected differs from the
                // last composition.
                val selectedBits = dirty and 0x70
                // With selected true the selected pair is used, even for an occupied port.
                val colors = portColors(occupied, selected, composer)
                val background = (colors.first as UiColor).value
                val content = (colors.second as UiColor).value
                val stateLabel: String
                // Selection takes precedence over occupancy, matching the color order in
                // portColors.
                if (selected) {
                    stateLabel = "seleccionado"
                } else if (port.ocupado) {
                    stateLabel = "ocupado"
                } else {
                    stateLabel = "libre"
                }
                val center = Alignments.CENTER_HORIZONTALLY
                val clipped = clip(modifier, ShapeDefaults.ROUNDED)
                val role = UiRole(0)
                // The click wrapper is rebuilt only when onClick changed.
                val clickInvalid = if ((dirty and 0x380) == 256) 1 else 0
                var click = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (clickInvalid != 0 || click === empty) {
                    click = ClickAction(1, onClick)
                    composer.updateRememberedValue(click)
                }
                val clickable = androidx.compose.foundation.a.d(clipped, false, null, role, click as Callback, 3)
                // Semantics are rebuilt when the port, its state label or the selection changes.
                val semanticsInvalid = ((dirty and 0xe) == 4) or composer.changed(stateLabel) or (selectedBits == 32)
                var describe = composer.rememberedValue()
                if (semanticsInvalid || describe === empty) {
                    describe = PortSemantics(port, stateLabel, selected)
                    composer.updateRememberedValue(describe)
                }
                val cellModifier = androidx.compose.foundation.layout.b.g(
                    SemanticsSupport.semantics(clickable, false, describe as ValueCallback), 2.0f
                )
                val columnPolicy = Columns.measurePolicy(UiDefaults.TOP, center, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ComposeSupport.materialize(composer, cellModifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
                Updaters.set(composer, setLocalMap, columnLocalMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeHelpers.applyCompositeKey(columnKeyHash, composer, columnKeyHash, setCompositeKey)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updaters.set(composer, setModifier, columnMaterialized)
                // This is the small tab above the body, 14 wide and 10 tall, with only its top
                // corners rounded.
                val tab = clip(
                    androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.o(14.0f), 10.0f),
                    CornerShape(DpCorner(3.0f), DpCorner(3.0f), DpCorner(0.0f), DpCorner(0.0f))
                )
                // The tab uses the accent at 0.75 alpha in every state, so the tab itself never
                // shows selection.
                val tabColor = UiColor.withAlpha(0.75f, palette.accent)
                val rectangle = BasicShapes.RECTANGLE
                Boxes.box(androidx.compose.foundation.a.a(tab, tabColor, rectangle), composer, 0)
                val root = ModifierRoot.INSTANCE
                // Selected cells get a 3-wide accent border. Other cells get a zero-width border
                // in their own background color.
                val body = Borders.border(
                    androidx.compose.foundation.a.a(
                        clip(
                            androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(root, 1.0f), 52.0f),
                            Shapes.rounded(7.0f)
                        ),
                        background, rectangle
                    ),
                    if (selected) 3.0f else 0.0f,
                    if (selected) palette.accent else background,
                    Shapes.rounded(7.0f)
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ComposeSupport.materialize(composer, body)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, boxPolicy)
                Updaters.set(composer, setLocalMap, boxLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeHelpers.applyCompositeKey(boxKeyHash, composer, boxKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, boxMaterialized)
                val innerPolicy = Columns.measurePolicy(UiDefaults.CENTER, center, composer, 54)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentLocalMap()
                val innerMaterialized = ComposeSupport.materialize(composer, root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, innerPolicy)
                Updaters.set(composer, setLocalMap, innerLocalMap)
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), innerKeyHash)) {
                    ComposeHelpers.applyCompositeKey(innerKeyHash, composer, innerKeyHash, setCompositeKey)
                }
                Updaters.set(composer, setModifier, innerMaterialized)
                val number = port.puerto
                val numberStyle = TextLook.copy(
                    (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).titleMedium, 0L, 0L, null, FontWeights.BOLD,
                    0L, 0L, null, 16777183
                )
                Texts.text(
                    number, null, content, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 1, 0, numberStyle,
                    composer, 0, 3072, 56826
                )
                // Occupied ports also show the active icon in the content color.
                if (port.ocupado) {
                    composer.startReplaceGroup(452198299)
                    IconViews.icon(432, 0, content, composer, StatusIcons.activeIcon(), androidx.compose.foundation.layout.c.k(root, 14.0f), null)
                } else {
                    composer.startReplaceGroup(419552230)
                }
                composer.end(false)
                // These close the inner column, then the body box, then the cell column, innermost
                // first.
                composer.end(true)
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updater = CellRestart(port, selected, onClick, modifier, changed, 1)
            }
        }

        /**
         * Takes no arguments, so it skips whenever changed is 0 and the composer allows it.
         */
        @JvmStatic
        fun PortLegend(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-689023231)
            if (changed == 0 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c.d(ModifierRoot.INSTANCE, 1.0f)
                val rowPolicy = Rows.measurePolicy(SpacedArrangement(16.0f), Alignments.TOP, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposeSupport.materialize(composer, modifier)
                val nodeFactory = UiNodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap)
                val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || !ComposeKit.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyCompositeKey(keyHash, composer, keyHash, setCompositeKey)
                }
                Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized)
                // Swatches come from the same portColors as the cells, so the legend matches them.
                LegendItem((portColors(false, false, composer).first as UiColor).value, "Libre", composer, 48)
                LegendItem((portColors(true, false, composer).first as UiColor).value, "Ocupado", composer, 48)
                LegendItem((portColors(false, true, composer).first as UiColor).value, "Seleccionado", composer, 48)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart reuses SwitchLambda with case 22 and the original changed value,
                // because PortLegend has no other arguments to carry.
                scope.updater = SwitchLambda(changed, 22)
            }
        }

        // Suspends until the lifecycle has reached the started state.
        @JvmStatic
        suspend fun awaitStarted(lifecycle: LifecycleHost) {
            // An already started or resumed lifecycle returns without suspending.
            if (lifecycle.currentState().compareTo(LifecycleState.STARTED) >= 0) {
                return
            }
            var observer: StateObserver? = null
            try {
                // The observer is kept outside the block so that the finally step can remove it.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val task = CancellableTask(1, ComposeSupport.intercepted(continuation))
                    task.initCancellability()
                    val startObserver = StartObserver(task)
                    // observer is assigned before addObserver, so the finally step removes it even
                    // if addObserver itself throws.
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                    // The block's return value decides the outcome. The suspension marker suspends
                    // the caller until the task is resumed, and any other value returns at once.
                    task.result()
                }
            } finally {
                // The observer is removed whether the wait resumed or was cancelled. It stays null
                // only if registration never happened.
                val registered = observer
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        @JvmStatic
        fun elementNames(descriptor: Descriptor): Set<*> {
            // Named descriptors supply their names directly. Otherwise the names are collected,
            // and duplicates collapse into one.
            if (descriptor is NamedDescriptor) {
                return descriptor.names()
            }
            // The set is sized to the element count. Its iteration order does not follow element
            // indexes.
            val names = HashSet<Any?>(descriptor.elementCount())
            val count = descriptor.elementCount()
            for (index in 0 until count) {
                names.add(descriptor.elementName(index))
            }
            return names
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes run from 0 to size - 1.
            if (index >= 0 && index < size) {
                return
            }
            // For example, index 3 with size 3 fails here.
            Throws.indexOutOfBounds(Strings.formatPair(index, "index: ", ", size: ", size))
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is accepted as a position.
            if (index >= 0 && index <= size) {
                return
            }
            // For example, index 4 with size 3 fails, while index 3 with size 3 passes.
            Throws.indexOutOfBounds(Strings.formatPair(index, "index: ", ", size: ", size))
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked first and reported as IndexOutOfBoundsException. An inverted
            // range is an IllegalArgumentException, while fromIndex == toIndex is an accepted
            // empty range.
            if (fromIndex < 0 || toIndex > size) {
                // For example, fromIndex 2 and toIndex 5 with size 4 fail here, while 3 and 1 with
                // size 4 pass this check and fail below as an inverted range.
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex <= toIndex) {
                return
            }
            Throws.illegalArgument(Strings.formatPair(fromIndex, "fromIndex: ", " > toIndex: ", toIndex))
        }

        @JvmStatic
        fun clip(modifier: UiModifier, shape: UiShape): UiModifier {
            return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clipped(modifier: UiModifier): UiModifier {
            return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        // Returns the cell background and content colors for a port.
        @JvmStatic
        fun portColors(occupied: Boolean, selected: Boolean, composer: UiComposer): ValuePair {
            val palette = composer.consume(PaletteLocal.LOCAL) as Palette
            val content: Long
            // Dark themes use the background color for content, light themes use textStrong.
            if (palette.isDark) {
                content = palette.background
            } else {
                content = palette.textStrong
            }
            // Selection is checked before occupancy, so a selected port always uses onSelected for
            // content instead of the theme-based content color.
            if (selected) {
                return ValuePair(UiColor(palette.selected), UiColor(palette.onSelected))
            }
            if (occupied) {
                return ValuePair(UiColor(palette.occupied), UiColor(content))
            }
            return ValuePair(UiColor(palette.free), UiColor(content))
        }

        @JvmStatic
        fun toDescriptorArray(list: List<*>?): Array<Descriptor> {
            var items = list
            // Null and empty input both return the shared EMPTY_DESCRIPTORS, so nothing is
            // allocated.
            if (items == null || items.isEmpty()) {
                items = null
            }
            if (items != null) {
                // The unchecked cast does not check the elements. An element that is not a
                // Descriptor makes toTypedArray throw ArrayStoreException when it is copied into
                // the typed array.
                @Suppress("UNCHECKED_CAST")
                return (items as List<Descriptor>).toTypedArray()
            }
            return EMPTY_DESCRIPTORS
        }

        /**
         * Compresses at level 1 (Deflater.BEST_SPEED) into zlib format, as readCompressed expects.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            val deflater = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                // Closing the stream finishes the deflate data before the bytes are read out.
                DeflaterOutputStream(stream, deflater).use { it.write(data) }
            } finally {
                // Closing a DeflaterOutputStream does not end a deflater passed in, so it is ended
                // here.
                deflater.end()
            }
            return stream.toByteArray()
        }

        @JvmStatic
        fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: ScaleMode): Double {
            // For example, src 100x50 into dst 200x200 gives ratios 2.0 and 4.0. Ordinal 0 returns
            // 4.0 and ordinal 1 returns 2.0. A zero source size yields infinity.
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            when (mode.ordinal) {
                // The larger ratio makes the scaled source cover the destination in both
                // directions. The smaller ratio, used for ordinal 1, makes it fit inside.
                0 -> return Math.max(widthRatio, heightRatio)
                1 -> return Math.min(widthRatio, heightRatio)
            }
            Throws.noWhenBranchMatched()
        }

        /**
         * API 28 and above have Handler.createAsync. Older levels reach the async constructor
         * through reflection.
         */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                // The (Looper, Callback, boolean) constructor is called with a null callback and
                // true for the async flag.
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown by the constructor itself are unwrapped and rethrown
                // unchanged.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                // A checked cause is wrapped in a RuntimeException, because this function declares
                // no checked exceptions.
                throw RuntimeException(cause)
            } catch (e: ReflectiveOperationException) {
                // When reflection itself fails, this falls back to an ordinary synchronous
                // Handler.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        /**
         * A context without a job never throws here.
         */
        @JvmStatic
        fun ensureActive(context: TaskContext) {
            val job = context.get(SharedConstants.JOB_KEY) as TaskJob?
            if (job != null && !job.isActive()) {
                // Unlike isActive, which returns false for an inactive job, this throws the job's
                // own cancellation exception.
                throw job.cancellationException()
            }
        }

        /**
         * The element acts as a one-entry context. It returns itself for its own key and null for
         * any other key.
         */
        @JvmStatic
        fun getElement(element: TaskContextElement, key: TaskContextKey): TaskContextElement? {
            if (ComposeKit.areEqual(element.key, key)) {
                return element
            }
            return null
        }

        /**
         * wrapper.array must be a TypedArray. Anything else throws ClassCastException before the
         * first lookup.
         */
        @JvmStatic
        fun getTintColorStateList(context: Context, wrapper: TypedArrayWrapper, index: Int): ColorStateList? {
            // This uses the same order as getColorStateList, except that the fallback goes through
            // the wrapper.
            val array = wrapper.array as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = SharedHelpers.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return wrapper.getColorStateList(index)
        }
    }
}
