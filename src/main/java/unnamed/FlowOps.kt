/*
 * Gathers top-level helpers for several screens. It has thin wrappers over internal Compose
 * animation, snapshot, text-field, SQLite and serialization calls, which the file-level
 * suppressions make callable from here. It has Compose pieces for order, ticket, connection and
 * settings screens, all coloured from LocalPaymentColors. It also has plain string formatters for
 * serials, ticket codes, dates and elapsed times. Palette colours are Longs, and each is turned
 * into a Color through toULong at the point of drawing. ConnectionStatusBanner hands known run
 * states to OnuRunStateLabel and offline alarms to IconLabel. OrderDetailCard prepares every
 * string before passing them to OrderCards.orderCard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:JvmName("FlowOps")

package unnamed

import android.database.SQLException
import android.view.View
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.PowerOff
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.sqlite.throwSQLiteException
import com.android.system.nexus_isp.data.model.TicketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch

/**
 * Delegates to androidx.sqlite's throwSQLiteException, which raises an SQLiteException built from
 * this result code and message.
 */
fun throwSqlError(code: Int, message: String) {
    throwSQLiteException(code, message)
}

/** Converts a long holding an unsigned value to a double. */
fun ulongToDouble(value: Long): Double {
    val upper = (value ushr 11).toDouble() * 2048.0
    val lower = (value and 0x7FF).toDouble()
    return upper + lower
}

/**
 * Copies the scope's current frame (value, velocity, frame times and running flag) into the state,
 * so code that reads the state sees this frame.
 */
fun <T, V : AnimationVector> syncAnimationState(snapshot: AnimationScope<T, V>, controller: AnimationState<T, V>) {
    snapshot.updateState(controller)
}

/**
 * The whole row is the toggle target with Role.Switch. The Switch inside is display-only. The new
 * Boolean is dropped and onCheckedChange is called with no argument, so the caller must flip its
 * own state.
 */
@Composable
fun IconTextCard(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    val paymentColors = LocalPaymentColors.current
    // Keyed on onCheckedChange, so the adapter lambda is rebuilt only when the callback itself
    // changes.
    val callbackRef: (Boolean) -> Unit = remember(onCheckedChange) { { _ -> onCheckedChange() } }
    // Clip comes before toggleable, so the press indication is drawn inside the clipped shape. The
    // 56dp minimum keeps the row a usable touch height even with a one-line title.
    val cardMod = Modifier.fillMaxWidth().heightIn(min = 56.dp).clip(CardShapes.rounded)
    val modifier1 = cardMod.toggleable(value = checked, role = Role.Switch, onValueChange = callbackRef)

    Row(modifier1, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = Color(paymentColors.textSecondary.toULong()))

        Spacer(Modifier.width(16.dp))

        // Weight with fill=true gives the text column all remaining width, which pushes the switch
        // to the row's end.
        Column(Modifier.weight(1.0f, true)) {
            val labelStyle = MaterialTheme.typography.titleMedium
            Text(title, color = Color(paymentColors.textPrimary.toULong()), style = labelStyle)

            if (subtitle != null) {
                val subStyle = MaterialTheme.typography.bodyMedium
                Text(subtitle, color = Color(paymentColors.textSecondary.toULong()), style = subStyle)
            }
        }
        Spacer(Modifier.width(12.dp))

        val pairs44 = SwitchDefaults.colors(
            checkedThumbColor = Color(paymentColors.onPrimary.toULong()),
            checkedTrackColor = Color(paymentColors.primary.toULong()),
            checkedBorderColor = Color(paymentColors.primary.toULong()),
            uncheckedThumbColor = Color(paymentColors.outline.toULong()),
            uncheckedTrackColor = Color(paymentColors.surface.toULong()),
            uncheckedBorderColor = Color(paymentColors.outline.toULong()),
        )

        // A null onCheckedChange leaves the switch without its own click handling, so taps go to
        // the row's toggleable.
        Switch(checked, null, colors = pairs44)
    }
}

/**
 * Small coloured icon-and-text pair used by ConnectionStatusBanner and OnuRunStateLabel. The Long
 * colour is treated as a packed Color value.
 */
@Composable
fun IconLabel(
    icon: ImageVector,
    label: String,
    color: Long,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(14.0.dp), tint = Color(color.toULong()))

        Spacer(Modifier.width(4.0.dp))
        val textStyle = MaterialTheme.typography.bodySmall

        Text(label, color = Color(color.toULong()), fontWeight = FontWeight.Medium, style = textStyle)
    }
}

/**
 * Draws at most one status block. A key that OnuRunState.find recognises wins outright. Otherwise
 * only a status of "offline" (trimmed, any case) draws anything, and every other status draws
 * nothing.
 */
@Composable
fun ConnectionStatusBanner(
    statusKey: String?,
    status: String?,
    alarm: String?,
    since: String?,
) {
    val paymentColors = LocalPaymentColors.current
    // Null status and alarm become empty strings, so the checks below need no null handling.
    val statusLower = status?.trim()?.lowercase(Locale.ROOT) ?: ""
    val capLower = alarm?.trim()?.lowercase(Locale.ROOT) ?: ""

    // A recognised status key is drawn by OnuRunStateLabel and returns early.
    val knownStatus = OnuRunState.find(statusKey)
    if (knownStatus != null) {
        OnuRunStateLabel(knownStatus)
        return
    }

    // Offline is the only status that falls through. For example, "Online" or a null status
    // returns here with nothing drawn.
    if (statusLower != "offline") {
        return
    }

    // Checks are ordered. Any alarm containing "dying" is treated as power loss even if it also
    // contains "los". Without "los" or "lofi" (including an empty alarm), the generic offline
    // label in error colour is shown. Otherwise the fibre-signal label is used.
    val statusInfo = when {
        capLower.contains("dying", false) -> Triple("APAGADA · sin luz en la casa", paymentColors.textSecondary, Icons.Outlined.PowerOff)
        !capLower.contains("los", false) && !capLower.contains("lofi", false) -> Triple("ONU fuera de línea", paymentColors.error, Icons.Outlined.CloudOff)
        else -> Triple("SIN SEÑAL · LOS (fibra)", paymentColors.error, Icons.Outlined.Warning)
    }

    val labelTxt = statusInfo.first
    val iconTint = statusInfo.second
    val iconVec = statusInfo.third

    Column(verticalArrangement = Arrangement.spacedBy(2.0.dp), horizontalAlignment = Alignment.Start) {
        IconLabel(iconVec, labelTxt, iconTint)

        val rawTimestamp = since?.trim() ?: ""

        var durationText: String? = null

        // At least 16 characters are needed for "yyyy-MM-dd HH:mm". Anything after minute
        // precision is cut off, and a 'T' separator becomes a space so ISO-style text also parses.
        // The date is read in the device's default time zone.
        if (rawTimestamp.length >= 16) {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                val normalized = rawTimestamp.substring(0, 16).replace('T', ' ')
                val parsedDate = inputFormat.parse(normalized)

                if (parsedDate != null) {
                    val spanMillis = System.currentTimeMillis() - parsedDate.time
                    // Negative spans from timestamps in the future are clamped to 0 minutes.
                    val elapsedMinutes = (spanMillis / 60000L).coerceAtLeast(0L)

                    // For example, 45 minutes gives "45 min", 135 gives "2 h 15 min" and 1500
                    // gives "1 d 1 h".
                    val delta = when {
                        elapsedMinutes < 60L -> "$elapsedMinutes min"
                        elapsedMinutes < 1440L -> "${elapsedMinutes / 60L} h ${elapsedMinutes % 60L} min"
                        else -> "${elapsedMinutes / 1440L} d ${(elapsedMinutes % 1440L) / 60L} h"
                    }

                    durationText = "desde " + SimpleDateFormat("dd/MM HH:mm", Locale.US).format(parsedDate) + " · hace " + delta
                }
            } catch (_: Exception) {
                // Any parse failure just drops the duration line; the status label above is still
                // drawn.
                durationText = null
            }
        }

        if (durationText != null) {
            val theme = MaterialTheme.typography
            Text(durationText, color = Color(paymentColors.textSecondary.toULong()), style = theme.bodyMedium)
        }
    }
}

/**
 * A run state the ONU reports that needs no outage time ([OnuRunState]): its label in its colour
 * with its icon, drawn as the offline labels of [ConnectionStatusBanner] are.
 */
@Composable
fun OnuRunStateLabel(state: OnuRunState) {
    // The colour is resolved against the current palette, so it follows the palette provided at
    // this point.
    val paymentColors = LocalPaymentColors.current
    IconLabel(state.icon, state.label, state.color(paymentColors))
}

/**
 * A null modifier falls back to Modifier. The Boolean state starts false and is kept across
 * recompositions. It is passed with the list and palette to TicketScreenLambda, which is invoked
 * as the section card's content using the current composer.
 */
@Composable
fun ItemListSection(list: List<Any>, modifier: Modifier?) {
    val paymentColors = LocalPaymentColors.current
    val mutableState: MutableState<Boolean> = remember { mutableStateOf(false) }

    val contentLayout = TicketScreenLambda(list, paymentColors, mutableState, 8)
    SectionCards.sectionCard(modifier ?: Modifier, 8.0f) { contentLayout.invoke(this, currentComposer, 0) }
}

/**
 * One timeline row. The left column has a fixed 24dp width so the dots of consecutive events line
 * up vertically.
 */
@Composable
fun TicketEventItem(
    event: TicketEvent,
    isLast: Boolean,
) {
    val paymentColors = LocalPaymentColors.current

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // Timeline connector: a dot, followed by a line unless this is the last event
        Column(Modifier.width(24.0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The clip to CircleShape is what makes the dot round, because the background below is
            // filled with RectangleShape.
            val dotModifier = Modifier.padding(top = 6.0.dp).size(10.0.dp).clip(CircleShape)
            val dotColor = Color(paymentColors.primary.toULong())
            val elementShape = RectangleShape
            Box(dotModifier.background(dotColor, elementShape))

            // Each non-last event draws a fixed 36dp connector line under its dot, so the line
            // does not stretch with taller event text.
            if (!isLast) {
                val lineModifier = Modifier.width(2.0.dp).height(36.0.dp)
                Box(lineModifier.background(Color(paymentColors.divider.toULong()), elementShape))
            }
        }

        Spacer(Modifier.width(8.0.dp))

        Column(Modifier.padding(bottom = 12.0.dp)) {
            val rawLabel = event.label
            val labelStyle = MaterialTheme.typography.labelLarge
            Text(rawLabel, color = Color(paymentColors.textPrimary.toULong()), style = labelStyle)

            val rawDate = event.date
            var formattedDate: String? = null

            // A null or blank date draws no date line at all.
            if (rawDate != null && !rawDate.isBlank()) {
                formattedDate = rawDate
            }

            if (formattedDate != null) {
                var shownDate: String = formattedDate
                try {
                    // A date such as "yyyy-MM-dd HH:mm:ss" is shown as "dd/MM/yyyy HH:mm". If
                    // parsing fails, the exception is swallowed and the raw text is shown
                    // unchanged.
                    val inputFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val outputFmt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    val parsedDate = inputFmt.parse(shownDate)
                    if (parsedDate != null) {
                        shownDate = outputFmt.format(parsedDate)
                    }
                } catch (_: Exception) {}

                val dateStyle = MaterialTheme.typography.bodyMedium
                Text(shownDate, color = Color(paymentColors.textSecondary.toULong()), style = dateStyle)
            }

            val rawNote = event.note
            var formattedNote: String? = null
            // A blank note is skipped, just like a blank date.
            if (rawNote != null && !rawNote.isBlank()) {
                formattedNote = rawNote
            }

            if (formattedNote != null) {
                val noteStyle = MaterialTheme.typography.bodyMedium
                Text(formattedNote, color = Color(paymentColors.textPrimary.toULong()), style = noteStyle)
            }
        }
    }
}

/**
 * Turns raw order fields into display strings (elapsed time, readable type, formatted schedule,
 * priority tag, GPS hint). Layout is left to OrderCards.orderCard.
 */
@Composable
fun OrderDetailCard(
    code: String,
    title: String,
    type: String,
    statusCode: Int,
    priority: String?,
    subtitle: String?,
    scheduledAt: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ServiceCategory?,
    contactName: String? = null,
    connectionState: String? = null,
    plan: String? = null,
    zone: String? = null,
    address: String? = null,
    startedAt: String?,
    hasGps: Boolean? = null,
    progress: Float? = null,
) {
    val paymentColors = LocalPaymentColors.current
    val lowerStatus = connectionState?.trim()?.lowercase(Locale.ROOT) ?: ""

    // The elapsed line exists only for status code 3 with a non-blank start time; every other case
    // passes null to the header. Spans stop at hours, so 150 minutes reads "2 h 30 min". Future
    // start times clamp to 0, and unparsable text gives null.
    val pending = if (statusCode == 3 && startedAt != null && !startedAt.isBlank()) {
        try {
            val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startedAt.trim())
            if (parsedDate != null) {
                val delta = ((System.currentTimeMillis() - parsedDate.time) / 60000L).coerceAtLeast(0L)
                val span = if (delta < 60L) "$delta min" else "${delta / 60L} h ${delta % 60L} min"
                "En curso desde " + SimpleDateFormat("HH:mm", Locale.US).format(parsedDate) + " · hace $span"
            } else null
        } catch (_: Exception) { null }
    } else null

    // The header colour always comes from status 3, the same code that produces the "En curso"
    // line above.
    val labelEnCurso = StatusBadges.stateColor(3, paymentColors)
    // Matching is trimmed and case-insensitive, and accepts the spelling with or without accents.
    // An unknown type is shown as passed, untrimmed.
    val displayTitle = when (type.trim().lowercase(Locale.ROOT)) {
        "instalacion", "instalación" -> "Instalación"
        "reconexion", "reconexión" -> "Reconexión"
        "migracion", "migración" -> "Migración"
        "traslado" -> "Traslado"
        else -> type
    }

    // Shows "yyyy-MM-dd[ HH:mm]" as "dd/MM/yyyy[ h:mm a. m./p. m.]"
    val fixedDate = (scheduledAt ?: "").trim().let { raw ->
        if (raw.isEmpty()) "" else {
            // The date is reordered to dd/MM/yyyy and the hour is put on a 12-hour clock. Hour 00
            // becomes 12 a. m., 12 becomes 12 p. m. and 13 becomes 1 p. m. Minutes stay two
            // digits. Text without a time gives the date alone, and text that doesn't match is
            // shown unchanged.
            val match = Regex("^(\\d{4})-(\\d{2})-(\\d{2})(?:[ T](\\d{2}):(\\d{2}))?").find(raw)
            if (match != null) {
                val dateValue = "${match.groupValues[3]}/${match.groupValues[2]}/${match.groupValues[1]}"
                val timeRaw = match.groupValues[4]
                val mins = match.groupValues[5]
                if (timeRaw.isNotEmpty()) {
                    val hours = timeRaw.toIntOrNull() ?: return@let dateValue
                    val raw12 = if (hours == 0) 12 else if (hours > 12) hours - 12 else hours
                    val suffix = if (hours < 12) "a. m." else "p. m."
                    "$dateValue $raw12:$mins $suffix"
                } else dateValue
            } else raw
        }
    }

    // Requires a non-null priority. A blank one gives no tag; any other value becomes "Prioridad "
    // followed by it.
    val tagPrioridad = priority!!.takeIf { !it.isBlank() }?.let { "Prioridad $it" }

    // hasGps false hides the icon. null shows the icon untinted with "Ubicación". true tints it
    // with primary and labels it as having GPS.
    val subIcon = if (hasGps == false) null else Icons.Outlined.LocationOn
    val subTint = if (hasGps == true) paymentColors.primary else null
    val subLabel = if (hasGps == true) "Tiene ubicación GPS" else "Ubicación"

    // Header, badge and details are passed as composable slots. Each receives only the values
    // computed above.
    OrderCards.orderCard(
        code, statusCode, variant, title, displayTitle, subtitle, fixedDate, tagPrioridad, onClick, modifier,
        header = { OrderCards.orderCardHeader(progress, pending, labelEnCurso) },
        badge = { OrderCards.connectionBadge(lowerStatus) },
        subIcon = subIcon, subTint = subTint, subLabel = subLabel,
        details = { OrderCards.orderDetails(contactName, connectionState, plan, address, zone) },
    )
}

/**
 * Suspends until the animation ends. The block receives each frame's value and velocity.
 */
suspend fun animateValue(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float,
    spec: AnimationSpec<Float>,
    block: (Float, Float) -> Unit
) {
    animate(initialValue, targetValue, initialVelocity, spec, block)
}

/**
 * Runs [source] frame by frame on [controller]. A start time of [Long.MIN_VALUE]
 * takes the start time from the first frame.
 */
suspend fun <T, V : AnimationVector> runAnimationLoop(
    controller: AnimationState<T, V>,
    source: Animation<T, V>,
    startTimeNanos: Long,
    onFrame: (AnimationScope<T, V>) -> Unit
) {
    // Suspends until the animation finishes or the coroutine is cancelled, calling onFrame with
    // the scope on every frame.
    controller.animate(source, startTimeNanos, onFrame)
}

suspend fun <T, V : AnimationVector> animateTo(
    controller: AnimationState<T, V>,
    target: T,
    spec: AnimationSpec<T>
) {
    // With sequentialAnimation the new run starts from the state's last frame time instead of the
    // next frame. It begins at the state's current value and velocity, so a chained animation
    // continues without a gap.
    controller.animateTo(target, spec, sequentialAnimation = true)
}

/**
 * Advances one frame and publishes it. The state is synced before onFrame runs, so the callback
 * and readers of the state see the same frame.
 */
fun <T, V : AnimationVector> advanceAnimationFrame(
    snapshot: AnimationScope<T, V>,
    frameTimeNanos: Long,
    durationScale: Float,
    source: Animation<T, V>,
    controller: AnimationState<T, V>,
    onFrame: (AnimationScope<T, V>) -> Unit
) {
    // Play time is elapsed wall time divided by the scale. For example, a start of 0, a frame at
    // 32,000,000 ns and a scale of 2 give 16,000,000 ns. A scale of 0 jumps straight to the
    // animation's duration, so it ends on this frame.
    val targetEpoch: Long = if (durationScale == 0.0f) source.durationNanos else ((frameTimeNanos - snapshot.startTimeNanos) / durationScale).toLong()
    snapshot.lastFrameTimeNanos = frameTimeNanos
    snapshot.value = source.getValueFromNanos(targetEpoch)
    snapshot.velocityVector = source.getVelocityVectorFromNanos(targetEpoch)
    // The finish time is this frame's time, and isRunning turning false is what ends the frame
    // loop.
    if (source.isFinishedFromNanos(targetEpoch)) {
        snapshot.finishedTimeNanos = snapshot.lastFrameTimeNanos
        snapshot.isRunning = false
    }
    syncAnimationState(snapshot, controller)
    onFrame.invoke(snapshot)
}

/**
 * Runs one statement on the connection and discards any result rows.
 */
fun useSession(connection: SQLiteConnection, sql: String) {
    connection.execSQL(sql)
}

/**
 * Walks up from the view through its parents and returns null when no owner is set anywhere on
 * that path.
 */
fun getViewModelOwner(view: View): ViewModelStoreOwner? =
    view.findViewTreeViewModelStoreOwner()

fun getThreadSnapshot(): Snapshot? {
    return Snapshot.currentThreadSnapshot
}

/**
 * Returns the MotionDurationScale factor from the context, or 1 when the context carries none.
 */
fun getFontScale(context: CoroutineContext): Float {
    return context.durationScale
}

val paymentsIcon: ImageVector
    get() = Icons.Outlined.Payments

/** Last element of the progression from [start] to [end] with [step]. */
fun alignToStep(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            val endMod = end % step
            val endPos = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            val diff = (endPos - (if (startMod < 0) startMod + step else startMod)) % step
            return end - (if (diff < 0) diff + step else diff)
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negStep = -step
            val startMod = start % negStep
            val startPos = if (startMod < 0) startMod + negStep else startMod
            val endMod = end % negStep
            val diff = (startPos - (if (endMod < 0) endMod + negStep else endMod)) % negStep
            return (if (diff < 0) diff + negStep else diff) + end
        }
    }
    return end
}

val searchIcon: ImageVector
    get() = Icons.Outlined.Search

fun detachSnapshot(te: Snapshot?): Snapshot {
    return Snapshot.makeCurrentNonObservable(te)
}

@Suppress("EXPOSED_PARAMETER_TYPE")
fun updateSelectionHandle(
    value: TextFieldValue,
    engine: TextDelegate,
    layout: TextLayoutResult,
    coordinates: LayoutCoordinates,
    session: TextInputSession,
    hasFocus: Boolean,
    offsetMap: OffsetMapping
) {
    // At the end of the text there is no character at offset, so the rectangle of the
    // character before it is used. The rectangle is reported only while this session is still
    // the active input session, so a stale session cannot move the platform's focus area.
    TextFieldDelegate.notifyFocusedRect(value, engine, layout, coordinates, session, hasFocus, offsetMap)
}

/**
 * Runs qa and calls sa on every state object read during it, with no write observer. Returns qa's
 * result.
 */
fun runWithSnapshot(qa: Function0<Any?>, sa: Function1<Any, Unit>?): Any? {
    return Snapshot.observe(sa, null, qa)
}

/**
 * Returns null for null input or fewer than 8 characters after trimming. Other lengths of 8 or
 * more come back only trimmed and uppercased, with the "SN: " prefix.
 */
fun formatSerialNumber(s: String?): String? {
    var cleanedSerial = s?.trim()?.uppercase(Locale.ROOT) ?: ""
    if (cleanedSerial.length < 8) return null
    // Only a 16-character, all-hex serial is rewritten. Its first 8 hex digits become 4
    // characters, followed by the remaining 8 digits, for 12 characters in total.
    if (cleanedSerial.length == 16) {
        var isHex = true
        for (char in cleanedSerial) {
            if (char !in '0'..'9' && char !in 'A'..'F') {
                isHex = false
                break
            }
        }

        if (isHex) {
            // Decode the first four hex bytes as characters
            val hexDecoded = (0 until 4).map { hexIdx ->
                val start = hexIdx * 2
                cleanedSerial.substring(start, start + 2).toInt(16).toChar()
            }

            val decodedStr = hexDecoded.joinToString("")
            // If any decoded character is not a letter or digit, the original hex serial is kept
            // as it was.
            if (decodedStr.all { Character.isLetterOrDigit(it) }) {
                cleanedSerial = decodedStr + cleanedSerial.substring(8)
            }
        }
    }
    return "SN: $cleanedSerial"
}

suspend fun awaitLifecycleActive(
    owner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) {
    val lifecycleObj = owner.lifecycle
    // Runs block each time the lifecycle reaches STARTED and cancels it when the lifecycle drops
    // below. Suspends until the lifecycle is destroyed.
    lifecycleObj.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

fun restoreSnapshot(te: Snapshot?, te1: Snapshot?, r: Function1<Any, Unit>?) {
    // The second snapshot must not be null; a null throws here.
    Snapshot.restoreNonObservable(te, te1!!, r)
}

/**
 * Finds "TK-" plus digits at the very end of the trimmed text, in any case, and returns it
 * uppercased. For example, "Ticket tk-42 " gives "TK-42". Without a match, the input is returned
 * untrimmed.
 */
fun extractTicketCode(s0: String): String {
    var extracted = s0
    val regex = Regex("TK-\\d+$", RegexOption.IGNORE_CASE)
    val trimmed = extracted.trim()

    val matchStep = regex.find(trimmed)
    if (matchStep != null) {
        val rawCode = matchStep.value
        extracted = rawCode.uppercase(Locale.ROOT)
    }
    return extracted
}

@OptIn(InternalSerializationApi::class)
fun throwMissingFields(seen: Int, required: Int, descriptor: SerialDescriptor) {
    // The missing fields are the bits set in required but not in seen. For example, seen 0b101 and
    // required 0b111 report the field at index 1.
    throwMissingFieldException(seen, required, descriptor)
}

/**
 * The settings (nav case 1): ScreenContentLambda's settings variant in a Scaffold whose back arrow
 * first tries a typed tenant host (connectivityCheck, which puts the old one back when the new one
 * doesn't answer) and leaves once it answers. The Demo section's button leaves the demo, or sets
 * the demo's tenant to try it, then [onDemoAction] opens the log in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun observe(viewModel: SettingsViewModel, onBack: () -> Unit, onDemoAction: () -> Unit) {
    val colors = LocalPaymentColors.current
    val scope = rememberCoroutineScope()
    // The state is captured when the composition runs, so the demo lambda below reads demoActive
    // as of the last recomposition.
    val state = viewModel.getState()
    val content = ScreenContentLambda(
        state,
        viewModel,
        colors,
        {
            // The scope is remembered, so the job survives recomposition but is cancelled when
            // this screen leaves composition. onDemoAction runs only after the reset or the
            // preference write has finished.
            scope.launch {
                if (state.demoActive) DemoRepository(viewModel.preferences).resetDemoIfActive()
                else viewModel.preferences.database.edit { it[MessageEmitter.SUBDOMAIN] = "demo" }
                onDemoAction()
            }
        },
        {},
    )
    // The back action reads isEditing from currentState() at click time rather than from the
    // composed state. While editing, connectivityCheck decides whether to call onBack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Ajustes") },
                navigationIcon = {
                    IconButton(onClick = {
                        scope.launch { if (viewModel.currentState().isEditing) connectivityCheck(viewModel, onBack) else onBack() }
                    }) {
                        // "Volver" is the icon's accessibility description.
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Volver")
                    }
                },
            )
        },
        containerColor = Color(colors.background.toULong()),
    ) { padding ->
        content.invoke(padding, currentComposer, 0)
    }
}
