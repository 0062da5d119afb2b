// The first commit's text of FlowOps.kt, unchanged and not built: decompiled Kotlin that hands the
// composer to composable calls itself, which Kotlin's Compose compiler refuses. The built
// src/main/java/unnamed/FlowOps.kt is this file written as @Composable functions with the same logic,
// texts and comments; the library copies it holds are left to the served libraries (docs/names.md).
package unnamed

import android.content.Context
import android.database.SQLException
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.android.system.nexus_isp.data.model.TicketEvent
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Cache for [paymentsIcon]. */
var paymentsIconCache: VectorIcon? = null

/** Cache for [searchIcon]. */
var searchIconCache: VectorIcon? = null

/**
 * Always throws. The message carries both the code and the text.
 */
fun throwSqlError(code: Int, message: String) {
    // android.database.SQLException is unchecked, so callers need no throws clause; for example
    // code 5 with "busy" gives "Error code: 5, message: busy".
    throw SQLException("Error code: $code, message: $message")
}

/** Converts a long holding an unsigned value to a double. */
fun ulongToDouble(value: Long): Double {
    // The top 53 bits and the low 11 bits are converted separately so that each part fits exactly
    // in a double's mantissa. ushr shifts in zeros, so a negative Long is read as a large unsigned
    // value. For example, -1 gives (2^53 - 1) * 2048 + 2047, which rounds to about 1.8447e19.
    val upper = (value ushr 11).toDouble() * 2048.0
    // 0x7FF keeps the low 11 bits, values 0 to 2047, which are exactly the bits the upper part
    // dropped before being scaled by 2048.
    val lower = (value and 0x7FF).toDouble()
    // For example 4097 gives an upper part of 2 * 2048 = 4096 and a lower part of 1, so the sum is
    // 4097.0.
    return upper + lower
}

/**
 * Velocity is copied element by element into the controller's existing vector, so the snapshot's
 * vector must have at least as many elements.
 */
fun syncAnimationState(snapshot: AnimationSnapshot, controller: AnimationController) {
    // The value is copied before the velocity and timing fields, all from the same snapshot, so
    // the controller ends up matching it field for field.
    controller.valueState.value = snapshot.valueState.value
    val destItemStore = controller.velocity
    val srcStore = snapshot.velocity
    var idx = 0
    // The loop is bounded by the controller's vector, so any extra elements in the snapshot's
    // vector are ignored.
    val endIdx = destItemStore.size()
    while (idx < endIdx) {
        destItemStore.set(idx, srcStore.get(idx))
        idx++
    }
    controller.finishedTimeNanos = snapshot.finishedTimeNanos
    controller.lastFrameTimeNanos = snapshot.lastFrameTimeNanos
    // isRunning follows runningState, which advanceAnimationFrame clears once the source reports
    // it is finished.
    controller.isRunning = snapshot.runningState.value as Boolean
}

/**
 * Draws a clipped card row of icon, a title with an optional subtitle, and a switch; the whole row
 * is toggleable and reports taps through onCheckedChange. checked drives both the row's toggle
 * state and the switch.
 */
fun IconTextCard(
    icon: VectorIcon,
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    composer: Composer2,
    changed: Int
) {
    composer.startRestartGroup(-72759329)
    // Builds the change flags: for each tracked parameter the composer answers changed, and the
    // larger value (4, 256, 2048, 16384) is set when it did, the smaller one when it did not. The
    // caller's own flags are OR-ed in first.
    var modI = (if (composer.changed(icon)) 4 else 2) or changed
    // subtitle is asked about only when the caller's flags leave its 0x180 slot empty; otherwise
    // the caller's bits stand.
    if ((changed and 0x180) == 0) {
        modI = modI or (if (composer.changed(subtitle)) 256 else 128)
    }
    modI = modI or (if (composer.changedBoolean(checked)) 2048 else 1024)
    modI = modI or (if (composer.changedInstance(onCheckedChange)) 16384 else 8192)

    // Skips the body only when no parameter reports a change and the composer allows skipping.
    if ((modI and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Colours come from the PaymentColors composition local, so the row follows whatever
        // palette an ancestor provides.
        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors
        val cardMod = ClipModifiers.clip(
            androidx.compose.foundation.layout.c.g(
                androidx.compose.foundation.layout.c.d(EmptyModifier.INSTANCE, 1.0f),
                56.0f,
                Float.NaN
            ),
            CardShapes.rounded
        )
        val cardRole = SemanticRole(2)

        // The adapter is rebuilt only when onCheckedChange changed, so the toggle keeps a stable
        // callback across recompositions.
        val callbackChanged = (modI and 0xe000) == 16384
        // rememberedValue reads the slot at the composer's current position, so this read and the
        // update below must stay at this point in the call sequence on every composition.
        var callbackRef = composer.rememberedValue()
        // The adapter is also created on first composition, when the slot still holds the EMPTY
        // sentinel.
        if (callbackChanged || callbackRef === ComposerSentinel.EMPTY) {
            callbackRef = CallbackAdapter(3, onCheckedChange)
            composer.updateRememberedValue(callbackRef)
        }
        // The toggle gets the current checked value, the role and the remembered adapter; the cast
        // relies on CallbackAdapter being callable with a Boolean.
        @Suppress("UNCHECKED_CAST")
        val modifier1 = ModifierKit.toggleable(cardMod, ToggleModifier(checked, cardRole, callbackRef as (Boolean) -> Unit, 3))

        val centerAlignment = Alignments.centerVertically
        // The row places children from the start and centres them vertically.
        val rowLayout = RowPolicies.rowPolicy(UiSupport.horizontalStart, centerAlignment, composer, 48)
        val skipGroupHash = composer.compoundKeyHash
        val layoutScope = composer.currentCompositionLocalScope()
        val patchedMod = ModifierKit.materialize(composer, modifier1)

        val nodeFactory = NodeSetters.nodeFactory

        // Opens the row's layout node: a node is created from nodeFactory only while the composer
        // is inserting, and the existing node is reused on later passes. Every startNode in this
        // file is paired with an endReplaceableGroup(true) call.
        composer.startNode()
        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()
        // Measure policy, locals and modifier are pushed into the node on every pass; the same
        // setters follow each startNode in this file.
        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, layoutScope)
        // The compound key hash is written only on insertion or when it differs from the
        // remembered value, so unchanged positions skip the write.
        if (composer.inserting || composer.rememberedValue() != skipGroupHash)
            NodeKit.applyCompoundKeyHash(skipGroupHash, composer, skipGroupHash, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, patchedMod)

        // modI and 0xe forwards only the icon's change bits, in the first slot the icon call
        // reads.
        IconViews.icon(modI and 0xe or 0x30, 4, paymentColors.textSecondary, composer, icon, null, null)

        Widgets.spacer(composer, androidx.compose.foundation.layout.c.o(16.0f))

        if (!(1.0f > 0.0)) {
            Checks.requireFailed("invalid weight " + 1.0f + "; must be greater than zero")
            return
        }
        // Weight 1.0 with fill makes the text column take all the row width left between the icon
        // and the switch.
        val insets = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
        val startAlignment = Alignments.start
        val columnLayout = ColumnPolicies.columnPolicy(UiSupport.verticalTop, startAlignment, composer, 0)
        val skipGroupHash2 = composer.compoundKeyHash
        val layoutScope2 = composer.currentCompositionLocalScope()
        val patchedMod2 = ModifierKit.materialize(composer, insets)

        composer.startNode()
        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()
        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, layoutScope2)
        if (composer.inserting || composer.rememberedValue() != skipGroupHash2)
            NodeKit.applyCompoundKeyHash(skipGroupHash2, composer, skipGroupHash2, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, patchedMod2)

        // The typography local is read once into typographyLocal and consumed again for the
        // subtitle, so both texts follow the same provider.
        val typographyLocal = TypographyLocals.typography
        val labelStyle = (composer.consume(typographyLocal) as TextStyles).titleStyle
        TextViews.text(title, null, paymentColors.textPrimary, 0L, null, null,
            0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65530)

        // Separate group keys for the subtitle and no-subtitle cases keep the slot table
        // consistent when the subtitle appears or disappears.
        if (subtitle != null) {
            composer.startReplaceableGroup(-1054117383)
            val subStyle = (composer.consume(typographyLocal) as TextStyles).bodyStyle
            TextViews.text(subtitle, null, paymentColors.textSecondary, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, subStyle, composer, modI shr 6 and 0xe, 0, 65530)
        } else {
            composer.startReplaceableGroup(-1060988471)
        }

        // Ends the subtitle or empty group; the call with true that follows closes the text column
        // opened above.
        composer.endReplaceableGroup(false)
        composer.endReplaceableGroup(true)
        Widgets.spacer(composer, androidx.compose.foundation.layout.c.o(12.0f))

        // The first entries come straight from AppColors and tokens; the rest lay a token colour
        // at 1.0, 0.12 or 0.38 alpha over the colour scheme's surface, computed anew on every
        // composition.
        val pairs44 = SwitchPalette(
            paymentColors.onPrimary,
            paymentColors.primary,
            paymentColors.primary,
            ColorTokens.token(11, composer),
            paymentColors.outline,
            paymentColors.surface,
            paymentColors.outline,
            ColorTokens.token(39, composer),
            UiKit.compositeOver(ColorValue.withAlpha(1.0f, ColorTokens.token(35, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            UiKit.compositeOver(ColorValue.withAlpha(0.12f, ColorTokens.token(18, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            ColorValue.TRANSPARENT,
            UiKit.compositeOver(ColorValue.withAlpha(0.38f, ColorTokens.token(18, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            UiKit.compositeOver(ColorValue.withAlpha(0.38f, ColorTokens.token(18, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            UiKit.compositeOver(ColorValue.withAlpha(0.12f, ColorTokens.token(39, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            UiKit.compositeOver(ColorValue.withAlpha(0.12f, ColorTokens.token(18, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface),
            UiKit.compositeOver(ColorValue.withAlpha(0.38f, ColorTokens.token(39, composer)), (composer.consume(ColorTokens.colorScheme) as SchemeColors).surface)
        )

        // modI shr 9 and 0xe moves checked's bits from the 0xc00 slot down to the low slot: 2048
        // becomes 4.
        androidx.compose.material3.a.a(checked, null, false, pairs44, composer, modI shr 9 and 0xe or 0x30)
        // Closes the row node opened at the top of the else branch.
        composer.endReplaceableGroup(true)
    }

    // A non-null scope means this group can be recomposed on its own; it is given an
    // IconToggleRowRestart built from the same arguments and the caller's changed value rather
    // than modI.
    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        restartGroup.updateScope = IconToggleRowRestart(icon, title, subtitle, checked, onCheckedChange, changed)
    }
}

/**
 * Draws an icon and a caption-style label side by side, both in color, with a 4-unit spacer
 * between them; the label uses medium weight.
 */
fun IconLabel(
    icon: VectorIcon,
    label: String,
    color: Long,
    composer: Composer2,
    changed: Int
) {
    composer.startRestartGroup(2133053877)
    var modI = changed
    modI = modI or (if (composer.changed(icon)) 4 else 2)
    modI = modI or (if (composer.changed(label)) 32 else 16)
    modI = modI or (if (composer.changedLong(color)) 256 else 128)

    // Worked case: with changed = 0 and no parameter changed, modI is 2 | 16 | 128 = 146 and the
    // mask keeps all of it, so the body may be skipped. A changed icon sets 4 instead of 2, giving
    // 148, and 148 and 0x93 = 144, so the body runs.
    if ((modI and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val centerAlignment = Alignments.centerVertically
        val rowLayout = RowPolicies.rowPolicy(UiSupport.horizontalStart, centerAlignment, composer, 48)
        val skipGroupHash = composer.compoundKeyHash
        val layoutScope = composer.currentCompositionLocalScope()
        val emptyModifier = EmptyModifier.INSTANCE
        val patchedModifier = ModifierKit.materialize(composer, emptyModifier)
        val nodeFactory = NodeSetters.nodeFactory

        composer.startNode()
        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()
        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, layoutScope)
        if (composer.inserting || composer.rememberedValue() != skipGroupHash)
            NodeKit.applyCompoundKeyHash(skipGroupHash, composer, skipGroupHash, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, patchedModifier)

        // Keeps icon's bits in the low slot and moves color's bits three places left into 0x1c00;
        // a changed color (256) becomes 2048 there.
        val descOnly = (modI and 0xe) or 0x1b0 or ((modI shl 3) and 0x1c00)
        IconViews.icon(descOnly, 0, color, composer, icon, androidx.compose.foundation.layout.c.k(emptyModifier, 14.0f), null)

        Widgets.spacer(composer, androidx.compose.foundation.layout.c.o(4.0f))
        val textStyle = (composer.consume(TypographyLocals.typography) as TextStyles).captionStyle
        // Moves label's bits (0x70) down three places into the low slot and keeps color's bits at
        // 0x380, so the text call sees both the label and colour flags.
        val descLabel = ((modI shr 3) and 0xe) or 0x30000 or (modI and 0x380)

        TextViews.text(label, null, color, 0L, null, FontWeights.MEDIUM, 0L, null, 0L, 0, false,
            0, 0, textStyle, composer, descLabel, 0, 65498)

        // Closes the row node opened above.
        composer.endReplaceableGroup(true)
    }

    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        restartGroup.updateScope = IconLabelRestart(icon, label, color, changed)
    }
}

/**
 * Shows a banner for a connection status: a key StatusLookup recognises is drawn by StatusViews;
 * otherwise only an offline status draws an icon row with a label chosen from the alarm text and,
 * when since parses, an elapsed-time line.
 */
fun ConnectionStatusBanner(
    statusKey: String?,
    status: String?,
    alarm: String?,
    since: String?,
    composer: Composer2,
    changed: Int
) {
    composer.startRestartGroup(315444452)
    var modI = changed
    modI = modI or (if (composer.changed(statusKey)) 4 else 2)
    modI = modI or (if (composer.changed(status)) 32 else 16)
    modI = modI or (if (composer.changed(alarm)) 256 else 128)
    modI = modI or (if (composer.changed(since)) 2048 else 1024)

    // With changed = 0 and none of the four strings changed, modI is 2 | 16 | 128 | 1024 = 1170,
    // which the mask keeps whole, so the body may be skipped.
    if ((modI and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors
        // Null status or alarm becomes an empty string, so the comparisons below never see null
        // and an absent alarm gives the generic offline label.
        val statusLower = status?.trim()?.lowercase(Locale.ROOT) ?: ""
        val capLower = alarm?.trim()?.lowercase(Locale.ROOT) ?: ""

        // A recognised status key is drawn by StatusViews and returns early. Every early return
        // has to end the restart group and set its own update scope, because the shared one at the
        // bottom is not reached.
        val knownStatus = StatusLookup.find(statusKey)
        if (knownStatus != null) {
            composer.startReplaceableGroup(17586230)
            StatusViews.knownStatus(statusKey, null, composer, modI and 0xe or 0x30)
            composer.endReplaceableGroup(false)

            val restartGroup = composer.endRestartGroup()
            if (restartGroup != null) {
                // Each exit passes its own number, 0 here, 1 and 2 below, as ConnectionBanner's
                // fifth argument, next to the same four strings and the caller's changed value.
                restartGroup.updateScope = ConnectionBanner(changed, statusKey, status, alarm, 0, since)
            }
            return
        }

        // An empty group with a key different from the known-status group keeps the slot layout of
        // the two paths apart.
        composer.startReplaceableGroup(11181630)
        composer.endReplaceableGroup(false)

        // Apart from known keys, the banner shows only the "offline" status. Any other status
        // draws nothing.
        if (statusLower != "offline") {
            // No row is drawn, but the restart scope is still set so a later status change can
            // recompose this call.
            val restartGroup = composer.endRestartGroup()
            if (restartGroup != null) {
                restartGroup.updateScope = ConnectionBanner(changed, statusKey, status, alarm, 1, since)
            }
            return
        }

        // The alarm text picks the label: "dying" is checked first and wins. Then text with
        // neither "los" nor "lofi" gives the generic offline label. Only "los" or "lofi" text
        // falls through to fibre signal loss.
        val statusInfo = when {
            // Both strings are already lower case here, so an alarm text written as "DYING" still
            // matches "dying".
            TextKit.includes(capLower, "dying", false) -> GpsLocation("APAGADA · sin luz en la casa", ColorValue(paymentColors.textSecondary), Widgets.powerOffIcon())
            // An empty alarm, from a null or blank input, contains neither substring and lands
            // here.
            !TextKit.includes(capLower, "los", false) && !TextKit.includes(capLower, "lofi", false) -> GpsLocation("ONU fuera de línea", ColorValue(paymentColors.error), Sections.offlineIcon())
            else -> GpsLocation("SIN SEÑAL · LOS (fibra)", ColorValue(paymentColors.error), UiSupport.signalLossIcon())
        }

        // GpsLocation is used as a three-part holder of label, tint wrapped in ColorValue, and
        // icon, unpacked here with casts.
        val labelTxt = statusInfo.first as String
        val iconTint = (statusInfo.second as ColorValue).value
        val iconVec = statusInfo.third as VectorIcon

        // The column spaces its children 2 units apart: the status row and the optional
        // elapsed-time line.
        val columnLayout = ColumnPolicies.columnPolicy(SpacedArrangement(2.0f), Alignments.start, composer, 6)
        val compositeKey = composer.compoundKeyHash
        val fallbackScope = composer.currentCompositionLocalScope()
        val patchedMod = ModifierKit.materialize(composer, EmptyModifier.INSTANCE)
        val nodeFactory = NodeSetters.nodeFactory

        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, fallbackScope)
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            NodeKit.applyCompoundKeyHash(compositeKey, composer, compositeKey, NodeSetters.setCompoundKeyHash)
        }
        NodeUpdater.set(composer, NodeSetters.setModifier, patchedMod)

        UiKit.statusRow(0, 4, iconTint, composer, iconVec, null, labelTxt)

        // since is trimmed before its length is checked, so surrounding spaces do not count toward
        // the 16 characters.
        val rawTimestamp = since?.trim() ?: ""

        var durationText: String? = null

        // At least "yyyy-MM-dd HH:mm" (16 characters) is needed. Seconds or a zone after that are
        // cut off, and an ISO 'T' separator is turned into a space so the same pattern parses it.
        if (rawTimestamp.length >= 16) {
            try {
                // The formatter works in the device's default time zone, so the elapsed time
                // treats since as a time in that zone.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                // Only the first 16 characters are kept before the T is replaced, so a value with
                // seconds and a zone suffix is reduced to date, hour and minute.
                val normalized = rawTimestamp.substring(0, 16).replace('T', ' ')
                val parsedDate = inputFormat.parse(normalized)

                if (parsedDate != null) {
                    // Integer division by 60000 below drops partial minutes, so 59 seconds show as
                    // 0 min.
                    val spanMillis = System.currentTimeMillis() - parsedDate.time
                    // Clamped at 0 so a start time slightly in the future does not show negative
                    // minutes.
                    val elapsedMinutes = (spanMillis / 60000L).coerceAtLeast(0L)

                    // For example, 45 minutes gives "45 min", 95 gives "1 h 35 min" and 1500 gives
                    // "1 d 1 h".
                    val delta = when {
                        elapsedMinutes < 60L -> "$elapsedMinutes min"
                        elapsedMinutes < 1440L -> "${elapsedMinutes / 60L} h ${elapsedMinutes % 60L} min"
                        else -> "${elapsedMinutes / 1440L} d ${(elapsedMinutes % 1440L) / 60L} h"
                    }

                    // The line reads "desde", the day, month and time in dd/MM HH:mm, then "·
                    // hace" and the span, for example ending in "hace 1 h 35 min".
                    durationText = "desde " + SimpleDateFormat("dd/MM HH:mm", Locale.US).format(parsedDate) + " · hace " + delta
                }
            } catch (_: Exception) {
                // Any exception from parsing or formatting hides the line instead of failing the
                // composition.
                durationText = null
            }
        }

        // The two branches use different group keys so the composer can tell them apart when the
        // time starts or stops parsing.
        if (durationText == null) {
            composer.startReplaceableGroup(1712684140)
            composer.endReplaceableGroup(false)
        } else {
            composer.startReplaceableGroup(1712684141)
            val theme = composer.consume(TypographyLocals.typography) as TextStyles
            TextViews.text(durationText, null, paymentColors.textSecondary, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, theme.bodyStyle, composer, 0, 0, 65530)
            composer.endReplaceableGroup(false)
        }

        // Closes the banner column node.
        composer.endReplaceableGroup(true)
    }

    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        restartGroup.updateScope = ConnectionBanner(changed, statusKey, status, alarm, 2, since)
    }
}

/**
 * Reads the store's current entry and hands it to a scaffold filled by three composable lambdas:
 * one built from onBack, one from the entry, store and onBack, and a content lambda that also gets
 * the colours, onAction and a remembered fallback click.
 */
fun ScreenContainer(
    store: StateStore,
    onBack: () -> Unit,
    onAction: () -> Unit,
    composer: Composer2,
    changed: Int
) {
    composer.startRestartGroup(1508844719)
    var modI = changed
    // Parameters are compared with changedInstance, so a new lambda or store object counts as a
    // change even if it behaves the same.
    modI = modI or (if (composer.changedInstance(store)) 4 else 2)
    modI = modI or (if (composer.changedInstance(onBack)) 32 else 16)
    modI = modI or (if (composer.changedInstance(onAction)) 256 else 128)

    // With changed = 0 and no instance changed, modI is 2 | 16 | 128 = 146, so the body may be
    // skipped.
    if ((modI and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()

        // The entry is read on every pass that runs the body and captured by two of the lambdas.
        val navEntry = store.currentEntry()
        val activityContext = composer.consume(AndroidCompositionLocals_androidKt.b) as Context?
        val actHost = activityContext as? ActivityHost
        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors

        val checkHost = composer.changedInstance(actHost)
        // The store counts as changed when its flag slot already reads 4 or the composer reports a
        // new instance.
        val checkStore = (modI and 0xe) == 4 || composer.changedInstance(store)

        var fallbackClick = composer.rememberedValue()
        // The fallback click is rebuilt when the store or host changes. actHost is null when the
        // context is not an ActivityHost.
        if (checkStore || checkHost || fallbackClick === ComposerSentinel.EMPTY) {
            fallbackClick = HostCallback(9, actHost, store)
            // Stored at the current slot so later passes get the same callback until the store or
            // host changes.
            composer.updateRememberedValue(fallbackClick)
        }

        // Each composable lambda has a fixed key, so the composer can match its content across
        // passes; the fallback click is cast to a no-argument callback for the content lambda.
        @Suppress("UNCHECKED_CAST")
        ScaffoldKit.scaffold(
            null,
            ComposeKit.composableLambda(-846911637, TopBarContent(4, onBack), composer),
            ComposeKit.composableLambda(-677767862, ScreenLambdas(navEntry, store, onBack, 10), composer),
            null,
            null,
            0,
            paymentColors.background,
            0L,
            null,
            ComposeKit.composableLambda(1510851392, ScreenContent(navEntry, store, paymentColors, onAction, fallbackClick as () -> Unit), composer),
            composer,
            805306800,
            441
        )
    }

    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        // The restart lambda receives the three arguments and the caller's changed value.
        restartGroup.updateScope = ScreenLambdas(store, onBack, onAction, changed, 11)
    }
}

/**
 * Shows list in a section whose content lambda gets the list, the colours and a remembered boolean
 * state.
 */
fun ItemListSection(list: List<Any>, modifier: Modifier2?, composer: Composer2, changed: Int) {
    composer.startRestartGroup(-1729199688)
    val checkKey = if (composer.changedInstance(list)) 4 else 2
    var mod = modifier

    // 0x30 fills the modifier slot without asking the composer. With changed = 0 and list
    // unchanged, 2 | 0x30 and 0x13 gives 18 and the body may be skipped; a changed list gives 4 |
    // 0x30 and 0x13 = 16, so it runs.
    if (((checkKey or changed or 0x30) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors
        var mutableState = composer.rememberedValue()
        // Created once with false and then reused on every recomposition, so the flag survives
        // until this call leaves the composition.
        if (mutableState === ComposerSentinel.EMPTY) {
            mutableState = StateFactory.createState(false, ContextKeys.structuralPolicy)
            composer.updateRememberedValue(mutableState)
        }

        // ListContent gets the remembered state object itself, so a value it writes is still there
        // on the next pass.
        @Suppress("UNCHECKED_CAST")
        val contentLayout = ComposeKit.composableLambda(1518430673, ListContent(list, paymentColors, mutableState as MutableState2<Boolean>, 8), composer)
        val emptyModifier = EmptyModifier.INSTANCE
        Sections.section(emptyModifier, 8.0f, contentLayout, composer, 438, 0)
        mod = emptyModifier
    }

    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        // mod holds the modifier last used by this call and is passed to the restart lambda with
        // list and the caller's changed value.
        restartGroup.updateScope = RestartLambdas(list, mod, changed, 16)
    }
}

/**
 * Draws one timeline entry: a dot with a connector line on the left, and on the right the event's
 * label, its date when present and its note when present.
 */
fun TicketEventItem(
    event: TicketEvent,
    isLast: Boolean,
    composer: Composer2,
    changed: Int
) {
    composer.startRestartGroup(-172624205)
    var modI = changed or (if (composer.changed(event)) 4 else 2)
    modI = modI or (if (composer.changedBoolean(isLast)) 32 else 16)

    // With changed = 0 and neither argument changed, modI is 2 | 16 = 18, so the body may be
    // skipped.
    if ((modI and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors

        val emptyModifier = EmptyModifier.INSTANCE
        val rowModifier = androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f)
        val topAlign = Alignments.top
        val rowLayout = RowPolicies.rowPolicy(UiSupport.horizontalStart, topAlign, composer, 0)
        val compositeKey = composer.compoundKeyHash
        val layoutScope = composer.currentCompositionLocalScope()
        val patchedMod = ModifierKit.materialize(composer, rowModifier)

        val nodeFactory = NodeSetters.nodeFactory

        // Outer row node: holds the connector column, a spacer and the text column, and is closed
        // by the last endReplaceableGroup(true) before the restart group ends.
        composer.startNode()

        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()

        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, layoutScope)
        if (composer.inserting || composer.rememberedValue() != compositeKey)
            NodeKit.applyCompoundKeyHash(compositeKey, composer, compositeKey, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, patchedMod)

        // Timeline connector: a dot, followed by a line unless this is the last event
        val centerAlign48 = Alignments.centerHorizontally
        val connectorMod = androidx.compose.foundation.layout.c.o(24.0f)
        val topArrangement = UiSupport.verticalTop
        val connectorLayout = ColumnPolicies.columnPolicy(topArrangement, centerAlign48, composer, 48)
        val connectorHash = composer.compoundKeyHash
        val connectorScope = composer.currentCompositionLocalScope()
        val connectorModFinal = ModifierKit.materialize(composer, connectorMod)

        // Connector column node, closed by the second of the two end calls after the isLast
        // branch.
        composer.startNode()
        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()

        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, connectorLayout)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, connectorScope)
        if (composer.inserting || composer.rememberedValue() != connectorHash)
            NodeKit.applyCompoundKeyHash(connectorHash, composer, connectorHash, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, connectorModFinal)

        val dotModifier = ClipModifiers.clip(
            androidx.compose.foundation.layout.c.k(
                androidx.compose.foundation.layout.b.k(emptyModifier, 0.0f, 6.0f, 0.0f, 0.0f, 13),
                10.0f
            ),
            RoundShapes.circle
        )
        // The dot uses the accent colour and the connector line below uses divider; both are
        // filled with the rectangle shape, and the dot's modifier is clipped to a circle.
        val dotColor = paymentColors.accent
        val elementShape = UiKit.rectangleShape
        Boxes.box(androidx.compose.foundation.a.a(dotModifier, dotColor, elementShape), composer, 0)

        // The connector line below the dot is drawn only between events, not after the last one.
        if (!isLast) {
            // Different keys for the two branches let the composer tell a pass with the line from
            // one without it when isLast changes.
            composer.startReplaceableGroup(-39051919)
            val lineModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.o(2.0f), 36.0f)
            Boxes.box(androidx.compose.foundation.a.a(lineModifier, paymentColors.divider, elementShape), composer, 0)
        } else {
            composer.startReplaceableGroup(-43754743)
        }

        // Ends the isLast group, then closes the connector column.
        composer.endReplaceableGroup(false)
        composer.endReplaceableGroup(true)

        // 8-unit gap between the connector and the text column.
        Widgets.spacer(composer, androidx.compose.foundation.layout.c.o(8.0f))

        val bottomPadding = androidx.compose.foundation.layout.b.k(emptyModifier, 0.0f, 0.0f, 0.0f, 12.0f, 7)
        val colLayout2 = ColumnPolicies.columnPolicy(topArrangement, Alignments.start, composer, 0)
        val compKey2 = composer.compoundKeyHash
        val scope2 = composer.currentCompositionLocalScope()
        val padMod = ModifierKit.materialize(composer, bottomPadding)

        // Text column node: label, optional date and optional note stacked from the top.
        composer.startNode()
        if (composer.inserting) composer.createNode(nodeFactory)
        else composer.useNode()

        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, colLayout2)
        NodeUpdater.set(composer, NodeSetters.setLocalMap, scope2)
        if (composer.inserting || composer.rememberedValue() != compKey2)
            NodeKit.applyCompoundKeyHash(compKey2, composer, compKey2, NodeSetters.setCompoundKeyHash)
        NodeUpdater.set(composer, NodeSetters.setModifier, padMod)

        // The label is always drawn, even when empty.
        val rawLabel = event.label
        val labelStyle = (composer.consume(TypographyLocals.typography) as TextStyles).labelStyle
        TextViews.text(rawLabel, null, paymentColors.textPrimary, 0L, null, null,
            0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530)

        val rawDate = event.date
        var formattedDate: String? = null

        // Null or blank dates and notes are left out, with no empty row.
        if (rawDate != null && !rawDate.isBlank()) {
            formattedDate = rawDate
        }

        if (formattedDate == null) {
            // Empty group when there is no date; its key differs from the date branch so the two
            // cases stay apart in the slot table.
            composer.startReplaceableGroup(37703057)
        } else {
            composer.startReplaceableGroup(37703058)
            var shownDate: String = formattedDate
            try {
                // Both formatters use the device's default locale and time zone, and are created
                // anew on each pass that reaches this branch.
                val inputFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val outputFmt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                // A date that does not parse as "yyyy-MM-dd HH:mm:ss" is shown as it arrived.
                val parsedDate = inputFmt.parse(shownDate)
                if (parsedDate != null) {
                    // A date in "yyyy-MM-dd HH:mm:ss" form comes out as "dd/MM/yyyy HH:mm",
                    // dropping the seconds and reordering day, month and year.
                    shownDate = outputFmt.format(parsedDate)
                }
            } catch (_: Exception) {}

            val dateStyle = (composer.consume(TypographyLocals.typography) as TextStyles).bodyStyle
            TextViews.text(shownDate, null, paymentColors.textSecondary, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65530)
        }

        // Ends the date group, whichever branch opened it.
        composer.endReplaceableGroup(false)

        val rawNote = event.note
        var formattedNote: String? = null
        if (rawNote != null && !rawNote.isBlank()) {
            formattedNote = rawNote
        }

        if (formattedNote == null) {
            composer.startReplaceableGroup(37956885)
        } else {
            composer.startReplaceableGroup(37956886)
            val noteStyle = (composer.consume(TypographyLocals.typography) as TextStyles).bodyStyle
            TextViews.text(formattedNote, null, paymentColors.textPrimary, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530)
        }

        // Ends the note group, then the text column, then the outer row.
        composer.endReplaceableGroup(false)
        composer.endReplaceableGroup(true)
        composer.endReplaceableGroup(true)
    }

    val restartGroup = composer.endRestartGroup()
    if (restartGroup != null) {
        // The restart lambda gets event, isLast and the caller's changed value.
        restartGroup.updateScope = TicketEventRestart(event, isLast, changed)
    }
}

/**
 * Draws an order card: a header lambda with progress and an in-progress line, a status badge from
 * connectionState, a location line driven by hasGps, and detail lines for contact, connection
 * state, plan, address and zone. Bits 0x400 through 0x20000 of defaults mark parameters that take
 * their default, which is null.
 */
fun OrderDetailCard(
    code: String,
    title: String,
    type: String,
    statusCode: Int,
    priority: String?,
    subtitle: String?,
    scheduledAt: String?,
    onClick: () -> Unit,
    modifier: Modifier2?,
    variant: CardVariant?,
    contactName: String?,
    connectionState: String?,
    plan: String?,
    zone: String?,
    address: String?,
    startedAt: String?,
    hasGps: Boolean?,
    progress: Float?,
    composer: Composer2,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(66805250)
    // First flag set, three bits per parameter in declaration order from code (0xe) to onClick
    // (0x1c00000); 0x6000000 fills the next slot without asking the composer.
    var modI = changed or (if (composer.changed(code)) 4 else 2) or (if (composer.changed(title)) 32 else 16)
    modI = modI or (if (composer.changed(type)) 256 else 128)
    modI = modI or (if (composer.changedInt(statusCode)) 2048 else 1024)
    modI = modI or (if (composer.changed(priority)) 16384 else 8192) or (if (composer.changed(subtitle)) 131072 else 65536)
    modI = modI or (if (composer.changed(scheduledAt)) 1048576 else 524288)
    modI = modI or (if (composer.changedInstance(onClick)) 8388608 else 4194304) or 0x6000000

    // Second set of change flags, starting with the parameters that have defaults
    val cond400 = (defaults and 0x400) != 0
    // A defaulted parameter gets 6 in its slot without being compared; otherwise 4 or 2 as in the
    // first set. Each condN below works the same way for its slot.
    var modI2 = if (cond400) 6 else if (composer.changed(contactName)) 4 else 2

    val cond800 = (defaults and 0x800) != 0
    if (cond800) {
        modI2 = modI2 or 0x30
    } else {
        modI2 = modI2 or (if (composer.changed(connectionState)) 32 else 16)
    }

    val cond1000 = (defaults and 0x1000) != 0
    if (cond1000) {
        modI2 = modI2 or 0x180
    } else {
        modI2 = modI2 or (if (composer.changed(plan)) 256 else 128)
    }

    val cond2000 = (defaults and 0x2000) != 0
    if (cond2000) {
        modI2 = modI2 or 0xc00
    } else {
        modI2 = modI2 or (if (composer.changed(zone)) 2048 else 1024)
    }

    val cond4000 = (defaults and 0x4000) != 0
    if (cond4000) {
        modI2 = modI2 or 0x6000
    } else {
        modI2 = modI2 or (if (composer.changed(address)) 16384 else 8192)
    }
    // startedAt has no defaults bit here and is always compared.
    modI2 = modI2 or (if (composer.changed(startedAt)) 131072 else 65536)

    val cond10000 = (defaults and 0x10000) != 0
    if (cond10000) {
        modI2 = modI2 or 0x180000
    } else {
        modI2 = modI2 or (if (composer.changed(hasGps)) 1048576 else 524288)
    }

    val cond20000 = (defaults and 0x20000) != 0
    if (cond20000) {
        modI2 = modI2 or 0xc00000
    } else {
        modI2 = modI2 or (if (composer.changed(progress)) 8388608 else 4194304)
    }

    var resolveS6 = contactName
    var resolveS7 = connectionState
    var resolveS8 = plan
    var resolveS9 = zone
    var resolveS10 = address
    var resolveB1 = hasGps
    var resolveF = progress
    var resolvedModifier = modifier

    // Skips only when no tracked parameter of either flag set reports a change and the composer
    // allows skipping.
    if ((modI and 0x12492493) == 306783378 && (modI2 and 0x492493) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Defaulted parameters are forced to null here, whatever value the caller passed in their
        // position.
        if (cond400) resolveS6 = null
        if (cond800) resolveS7 = null
        if (cond1000) resolveS8 = null
        if (cond2000) resolveS9 = null
        if (cond4000) resolveS10 = null
        if (cond10000) resolveB1 = null
        if (cond20000) resolveF = null

        val paymentColors = composer.consume(ThemeLocals.PaymentColors) as AppColors
        // connectionState, trimmed and lower-cased, drives the status badge; null gives an empty
        // string.
        val lowerStatus = resolveS7?.trim()?.lowercase(Locale.ROOT) ?: ""

        // The elapsed line is shown only for status 3 with a start time that parses as "yyyy-MM-dd
        // HH:mm:ss". There is no day unit here, so 1500 minutes gives "25 h 0 min". A parse
        // failure hides the line.
        val pending = if (statusCode == 3 && startedAt != null && !startedAt.isBlank()) {
            try {
                val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startedAt.trim())
                if (parsedDate != null) {
                    // Negative spans are clamped to 0 minutes; 75 minutes gives "1 h 15 min", so
                    // the line reads "En curso desde" plus HH:mm and "· hace 1 h 15 min".
                    val delta = ((System.currentTimeMillis() - parsedDate.time) / 60000L).coerceAtLeast(0L)
                    val span = if (delta < 60L) "$delta min" else "${delta / 60L} h ${delta % 60L} min"
                    "En curso desde " + SimpleDateFormat("HH:mm", Locale.US).format(parsedDate) + " · hace $span"
                } else null
            } catch (_: Exception) { null }
        } else null

        // Colour for the in-progress state, passed to the header lambda with the pending line.
        val labelEnCurso = ComposeKit.statusColor(TicketStatus.EN_CURSO, composer)
        // Spanish type names are matched with or without accents, ignoring case and surrounding
        // spaces. An unknown type is shown exactly as given.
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
                // Only the start is matched, so trailing seconds or a zone are ignored. The time
                // part is optional.
                val match = Regex("^(\\d{4})-(\\d{2})-(\\d{2})(?:[ T](\\d{2}):(\\d{2}))?").find(raw)
                // Groups 1 to 3 are year, month and day; 4 and 5 are hour and minute and are empty
                // strings when no time follows the date.
                if (match != null) {
                    // Reordered as day/month/year from the captured strings, keeping their leading
                    // zeros.
                    val dateValue = "${match.groupValues[3]}/${match.groupValues[2]}/${match.groupValues[1]}"
                    val timeRaw = match.groupValues[4]
                    val mins = match.groupValues[5]
                    if (timeRaw.isNotEmpty()) {
                        // If the hour cannot be read as a number, only the date is shown.
                        val hours = timeRaw.toIntOrNull() ?: return@let dateValue
                        // 12-hour clock: hour 0 shows as 12 a. m., hour 12 as 12 p. m., and hour
                        // 13 as 1 p. m.
                        val raw12 = if (hours == 0) 12 else if (hours > 12) hours - 12 else hours
                        // Minutes keep their two captured digits, so an hour of 09 with minutes 05
                        // gives "9:05 a. m." after the date.
                        val suffix = if (hours < 12) "a. m." else "p. m."
                        "$dateValue $raw12:$mins $suffix"
                    } else dateValue
                } else raw
            }
        }

        // Throws if priority is null. Blank priority gives no tag.
        val tagPrioridad = priority!!.takeIf { !it.isBlank() }?.let { "Prioridad $it" }

        // Each composable lambda gets a fixed key and captures the values it draws, so the card's
        // slots can be matched across passes.
        val cardBuilder = ComposeKit.composableLambda(342188067, OrderCardHeader(resolveF, paymentColors, pending, labelEnCurso), composer)
        val badge = ComposeKit.composableLambda(2105268594, StatusBadge(lowerStatus, paymentColors, 3), composer)

        // hasGps false hides the icon, true tints it with accent, and null shows the icon untinted
        // with the plain label.
        val subIcon = if (resolveB1 == false) null else IconKit.locationIcon()
        // Only an explicit true tints the icon and changes the label; false and null both keep
        // "Ubicación".
        val subTint = if (resolveB1 == true) ColorValue(paymentColors.accent) else null
        val subLabel = if (resolveB1 == true) "Tiene ubicación GPS" else "Ubicación"

        // Arguments go in the order contact, connection state, plan, address, zone: resolveS10
        // comes before resolveS9.
        val dataLines = ComposeKit.composableLambda(-1010526883, OrderDetails(resolveS6, resolveS7, resolveS8, resolveS10, resolveS9, paymentColors), composer)

        resolvedModifier = EmptyModifier.INSTANCE
        UiKit.orderCard(
            code, statusCode, variant, title, displayTitle, subtitle, fixedDate, tagPrioridad, onClick, resolvedModifier,
            cardBuilder, badge, subIcon, subTint, subLabel, null, dataLines, composer,
            (modI and 0xe) or ((modI shr 6) and 0x70) or 0x180 or ((modI shl 6) and 0x1c00) or (modI and 0x70000) or
                (0xe000000 and (modI shl 3)) or 0x30000000,
            1572918,
            32768
        )
    }

    val groupEnd = composer.endRestartGroup()
    if (groupEnd != null) {
        // The restart scope keeps the resolved values, so a later recomposition sees the same
        // nulls for defaulted parameters.
        groupEnd.updateScope = OrderCardRestart(
            code, title, type, statusCode, priority, subtitle, scheduledAt, onClick, resolvedModifier, variant,
            resolveS6, resolveS7, resolveS8, resolveS9, resolveS10, startedAt, resolveB1, resolveF, changed, defaults
        )
    }
}

/**
 * Animates a float from initialValue to targetValue with spec, starting at initialVelocity and
 * calling block on each frame; the start time is taken from the first frame. It returns when the
 * animation finishes, and cancellation is rethrown by runAnimationLoop.
 */
suspend fun animateValue(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float,
    spec: AnimationSpec2,
    block: ComposeLambda
) {
    val converter = Converters.floatConverter
    val velocityVector = FloatVector(initialVelocity)
    // velocityVector is the same object given to the controller below, so both start from the same
    // initial velocity.
    val animation = TargetAnimation(spec, converter, initialValue, targetValue, velocityVector)
    runAnimationLoop(
        AnimationController(converter, initialValue, velocityVector, 56),
        animation,
        Long.MIN_VALUE,
        SnapshotCallback(block, 1)
    )
}

/**
 * Runs [source] frame by frame on [controller]. A start time of [Long.MIN_VALUE]
 * takes the start time from the first frame.
 */
suspend fun runAnimationLoop(
    controller: AnimationController,
    source: AnimationSource,
    startTimeNanos: Long,
    onFrame: (AnimationSnapshot) -> Unit
) {
    val policyKey = Alignments.infinitePolicyKey
    // Value and velocity at play time 0 seed the first snapshot.
    val startVal = source.valueAt(0L)
    val startVelocity = source.velocityAt(0L)
    val refHolder = AnimationRefHolder()
    try {
        // Long.MIN_VALUE means no start time is known yet. The first frame callback then fixes the
        // start time from the clock instead of from the caller.
        if (startTimeNanos == Long.MIN_VALUE) {
            val fontScale = getFontScale(coroutineContext)
            val frameObj = AnimationFrame(refHolder, startVal, source, startVelocity, controller, fontScale, onFrame)
            if (source.isInfinite()) {
                if (coroutineContext[policyKey] != null) throw ClassCastException()
                UiSupport.frameClock(coroutineContext).withFrame(frameObj)
            } else {
                val wrapped = ScaledFrame(frameObj, 3)
                UiSupport.frameClock(coroutineContext).withFrame(wrapped)
            }
        } else {
            // With a known start time, the snapshot takes that time as both its start and its last
            // frame time, and its first frame is computed at once at play time 0.
            val snapshot = AnimationSnapshot(
                startVal, source.typeConverter(), startVelocity, startTimeNanos,
                source.targetValue(), startTimeNanos, CancelAction(controller, 1)
            )
            val fontScale = getFontScale(coroutineContext)
            advanceAnimationFrame(snapshot, startTimeNanos, fontScale, source, controller, onFrame)
            // Stored only after the first frame has been applied, so the loop below starts from a
            // snapshot that has already updated the controller.
            refHolder.value = snapshot
        }

        // Frames are awaited until a frame marks the snapshot as finished.
        while ((refHolder.value as AnimationSnapshot).runningState.value as Boolean) {
            // The duration scale is read for every frame rather than once at start.
            val currentFontScale = getFontScale(coroutineContext)
            val loop = FrameLoop(refHolder, currentFontScale, source, controller, onFrame)
            if (source.isInfinite()) {
                if (coroutineContext[policyKey] != null) throw ClassCastException()
                UiSupport.frameClock(coroutineContext).withFrame(loop)
            } else {
                val wrapped = ScaledFrame(loop, 3)
                UiSupport.frameClock(coroutineContext).withFrame(wrapped)
            }
        }
    } catch (e: CancellationException) {
        (refHolder.value as AnimationSnapshot?)?.runningState?.value = false
        // isRunning is cleared only while the controller's last frame time still equals this
        // snapshot's, so a controller whose frame time has since moved on keeps its flag.
        val lastState = refHolder.value as AnimationSnapshot?
        if (lastState != null && lastState.lastFrameTimeNanos == controller.lastFrameTimeNanos) {
            controller.isRunning = false
        }
        // Rethrown so the cancellation still reaches the caller's coroutine.
        throw e
    }
}

/**
 * Continues from the controller's current value, velocity and last frame time, so a new target
 * picks up where the running motion left off.
 */
suspend fun animateTo(
    controller: AnimationController,
    target: Float?,
    spec: VectorSpec
) {
    // IGNORE as the frame callback means frames only update the controller, through
    // advanceAnimationFrame.
    val ignoreFrames = NoOpCallbacks.IGNORE
    val currentValue = controller.valueState.value
    val converter = controller.converter
    val velocity = controller.velocity
    // Passing the controller's lastFrameTimeNanos as the start time makes the first frame be
    // computed at once at play time 0, unless that time is Long.MIN_VALUE.
    runAnimationLoop(
        controller,
        TargetAnimation(spec, converter, currentValue, target, velocity),
        controller.lastFrameTimeNanos,
        ignoreFrames
    )
}

/**
 * Computes one frame from the elapsed frame time and copies the result to the controller before
 * notifying onFrame. That order lets onFrame read the updated controller.
 */
fun advanceAnimationFrame(
    snapshot: AnimationSnapshot,
    frameTimeNanos: Long,
    durationScale: Float,
    source: AnimationSource,
    controller: AnimationController,
    onFrame: (AnimationSnapshot) -> Unit
) {
    // Play time is wall time divided by the duration scale: 32 ms elapsed at scale 2.0 gives 16 ms
    // of play time. A scale of 0 jumps straight to the end of the animation.
    val targetEpoch: Long = if (durationScale == 0.0f) source.durationNanos() else ((frameTimeNanos - snapshot.startTimeNanos) / durationScale).toLong()
    // Time, value and velocity are written to the snapshot before the finished check and before
    // the controller copy, so both see this frame's results.
    snapshot.lastFrameTimeNanos = frameTimeNanos
    snapshot.valueState.value = source.valueAt(targetEpoch)
    snapshot.velocity = source.velocityAt(targetEpoch)
    // Finishing is recorded with this frame's time, and clearing runningState ends the loop in
    // runAnimationLoop.
    if (source.isFinishedAt(targetEpoch)) {
        snapshot.finishedTimeNanos = snapshot.lastFrameTimeNanos
        snapshot.runningState.value = false
    }
    syncAnimationState(snapshot, controller)
    onFrame.invoke(snapshot)
}

/**
 * Prepares sql, steps it once and discards the step result, so it only suits statements whose rows
 * are not needed.
 */
fun useSession(connection: SqlConnection, sql: String) {
    // use closes the statement even when step throws.
    connection.prepare(sql).use { statement ->
        statement.step()
    }
}

/**
 * Walks from view up through its parents and returns the first owner found, or null if none has
 * one.
 */
fun getViewModelOwner(view: View): StoreOwner? =
    SequenceKit.firstItem(
        SequenceKit.mapNonNull(SequenceKit.chain(view, ViewTreeLambdas.parentOf), ViewTreeLambdas.ownerOf)
    ) as StoreOwner?

fun getThreadSnapshot(): StateSnapshot? {
    // The cast is to a nullable type, so null is returned when the holder is empty.
    return SnapshotKit.currentSnapshot.get() as StateSnapshot?
}

/**
 * Reads the duration scale from the coroutine context. It is 1.0 when the context has none, and a
 * negative value is rejected.
 */
fun getFontScale(context: CoroutineContext): Float {
    // A scale of 0.5 is returned as is; with no scale element in the context 1.0 is used.
    val fontVal = (context[ContextKeys.durationScaleKey] as DurationScale?)?.scaleFactor() ?: 1.0f
    if (fontVal >= 0.0f) return fontVal
    Checks.stateFailed("negative scale factor")
    // Reached only if stateFailed returns.
    return 0.0f
}

/**
 * Outlined payments icon built on first read: an outer rounded card, an inner rectangle, a circle
 * of radius 3 centred on (10, 10), and an L-shaped edge along the right and bottom.
 */
val paymentsIcon: VectorIcon
    get() {
        // Built on first read and cached, so later reads return the same object.
        val cached = paymentsIconCache
        if (cached != null) return cached

        val vector = ImageVector2("Outlined.Payments", false)
        val fillType = VectorDefaults.defaultFillType
        val fill = SolidFill(ColorValue.BLACK)
        val pathBuilder = PathCommands(0.toByte(), 1)

        pathBuilder.moveTo(19.0f, 14.0f)
        pathBuilder.verticalLineTo(6.0f)
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.curveTo(1.9f, 4.0f, 1.0f, 4.9f, 1.0f, 6.0f)
        pathBuilder.verticalLineToRelative(8.0f)
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.curveTo(18.1f, 16.0f, 19.0f, 15.1f, 19.0f, 14.0f)
        pathBuilder.close()
        pathBuilder.moveTo(17.0f, 14.0f)
        pathBuilder.horizontalLineTo(3.0f)
        pathBuilder.verticalLineTo(6.0f)
        pathBuilder.horizontalLineToRelative(14.0f)
        pathBuilder.verticalLineTo(14.0f)
        pathBuilder.close()
        // This subpath is the circle: four curves of radius 3 around (10, 10), starting and ending
        // at its top.
        pathBuilder.moveTo(10.0f, 7.0f)
        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
        pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
        pathBuilder.reflectiveCurveTo(11.66f, 7.0f, 10.0f, 7.0f)
        pathBuilder.close()
        pathBuilder.moveTo(23.0f, 7.0f)
        pathBuilder.verticalLineToRelative(11.0f)
        pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        pathBuilder.horizontalLineTo(4.0f)
        pathBuilder.curveToRelative(0.0f, -1.0f, 0.0f, -0.9f, 0.0f, -2.0f)
        pathBuilder.horizontalLineToRelative(17.0f)
        pathBuilder.verticalLineTo(7.0f)
        pathBuilder.curveTo(22.1f, 7.0f, 22.0f, 7.0f, 23.0f, 7.0f)
        pathBuilder.close()

        // All subpaths go into one path with a solid black fill.
        ImageVector2.addPath(vector, pathBuilder.nodes, fill)
        val compiled = vector.build()
        paymentsIconCache = compiled
        return compiled
    }

/** Last element of the progression from [start] to [end] with [step]. */
fun alignToStep(start: Int, end: Int, step: Int): Int {
    // Positive step: (0, 10, 3) gives endPos 1, startMod 0 and diff 1, so it returns 9, the end of
    // 0, 3, 6, 9. With start -5 the start remainder becomes 1 and diff 0, so it returns 10.
    if (step > 0) {
        // When start is not below end, the progression is empty or a single value and end is
        // returned.
        if (start < end) {
            // Both remainders are shifted into 0 until step because % keeps the sign of the
            // dividend in Kotlin. Without the shift, negative starts or ends would give wrong
            // offsets.
            val endMod = end % step
            val endPos = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            val diff = (endPos - (if (startMod < 0) startMod + step else startMod)) % step
            return end - (if (diff < 0) diff + step else diff)
        }
    } else {
        // Here step <= 0, so this branch is reached only for a zero step.
        if (step >= 0) {
            // 0 is returned only if argumentFailed returns.
            Checks.argumentFailed("Step is zero.")
            return 0
        }
        // For a negative step the same arithmetic is mirrored. For example, (10, 0, -3) gives a
        // diff of 1 and returns 1, the end of 10, 7, 4, 1.
        if (start > end) {
            val negStep = -step
            val startMod = start % negStep
            val startPos = if (startMod < 0) startMod + negStep else startMod
            val endMod = end % negStep
            val diff = (startPos - (if (endMod < 0) endMod + negStep else endMod)) % negStep
            return (if (diff < 0) diff + negStep else diff) + end
        }
    }
    // Reached for positive steps with start >= end and negative steps with start <= end.
    return end
}

/**
 * Outlined search icon, built on first read and cached like paymentsIcon: a lens ring of outer
 * radius 6.5 around (9.5, 9.5) with a handle toward the lower right, and an inner circle of radius
 * 4.5 as the second subpath.
 */
val searchIcon: VectorIcon
    get() {
        val cached = searchIconCache
        if (cached != null) return cached

        val vector = ImageVector2("Outlined.Search", false)
        val fillType = VectorDefaults.defaultFillType
        val fill = SolidFill(ColorValue.BLACK)
        val pathBuilder = PathCommands(0.toByte(), 1)

        pathBuilder.moveTo(15.5f, 14.0f)
        pathBuilder.horizontalLineToRelative(-0.79f)
        pathBuilder.lineToRelative(-0.28f, -0.27f)
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        pathBuilder.lineToRelative(0.27f, 0.28f)
        pathBuilder.verticalLineToRelative(0.79f)
        pathBuilder.lineToRelative(5.0f, 4.99f)
        pathBuilder.lineTo(20.49f, 19.0f)
        pathBuilder.lineToRelative(-4.99f, -5.0f)
        pathBuilder.close()
        pathBuilder.moveTo(9.5f, 14.0f)
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        pathBuilder.close()

        ImageVector2.addPath(vector, pathBuilder.nodes, fill)
        val compiled = vector.build()
        searchIconCache = compiled
        return compiled
    }

/**
 * On the current thread's transparent snapshot, the read observer is cleared in place and that
 * snapshot is reused. Otherwise a new transparent snapshot is made current. Pass the result to
 * restoreSnapshot.
 */
fun detachSnapshot(te: StateSnapshot?): StateSnapshot {
    // A transparent snapshot is reused only on the thread that owns it, so another thread's
    // snapshot is never changed here.
    if (te is ObserverSnapshot && te.threadId == ThreadIds.current()) {
        te.readObserver = null
        return te
    }
    if (te is ObserverReadOnlySnapshot && te.threadId == ThreadIds.current()) {
        te.readObserver = null
        return te
    }
    // The new snapshot is made current before being returned, so the caller must hand it to
    // restoreSnapshot to undo that.
    val preSnap = SnapshotKit.createTransparent(te, null, false)
    preSnap.makeCurrent()
    return preSnap
}

/**
 * When the field has focus, finds the rectangle at the selection's end in transformed text, moves
 * it to root coordinates and reports it to the platform input service as the focused area.
 */
fun updateSelectionHandle(
    value: EditorState,
    engine: TextEngine,
    layout: TextLayoutInfo,
    coordinates: Coordinates,
    session: TextInputSessionRef,
    hasFocus: Boolean,
    offsetMap: OffsetTranslator
) {
    if (hasFocus) {
        // TextRanges.max picks the larger end of the selection, which offsetMap moves from
        // original to transformed text offsets.
        var offset: Int = offsetMap.toTransformed(TextRanges.max(value.selection))
        // At the end of the text there is no character at offset, so the rectangle of the
        // character before it is used.
        val handleRect = if (offset < layout.layoutInput.text.content.length) {
            layout.cursorRect(offset)
        } else if (offset != 0) {
            // For example, at the end of "abc" offset 3 has no character, so the rectangle of
            // offset 2 is used.
            offset--
            layout.cursorRect(offset)
        } else {
            // Empty text at offset 0: a 1-unit-wide rectangle at the origin whose height is the
            // low 32 bits of the packed default size.
            val paddings = TextMeasures.defaultSize(engine.style, engine.density, engine.fontResolver)
            RectF2(0.0f, 0.0f, 1.0f, (paddings and 0xFFFFFFFFL).toInt().toFloat())
        }

        val resolvedPos = OffsetPack.of(handleRect.left, handleRect.top)
        // Only the top-left corner is converted to root coordinates; width and height are kept
        // from the local rectangle.
        val resolvedOffset = coordinates.localToRoot(resolvedPos)
        val yuRect = RectFactory.fromOffsetSize(
            OffsetPack.of(OffsetParts.x(resolvedOffset), OffsetParts.y(resolvedOffset)),
            SizePack.of(handleRect.width(), handleRect.height())
        )

        // The rectangle is reported only while this session is still the active input session, so
        // a stale session cannot move the platform's focus area.
        if (session.service.currentSession.get() == session) {
            session.platformService.notifyFocusedRect(yuRect)
        }
    }
}

/**
 * Runs qa while reads are reported to sa. With no observer, qa runs directly in the current
 * snapshot.
 */
fun runWithSnapshot(qa: Function0<Any?>, sa: Function1<Any, Unit>?): Any? {
    // Without an observer there is nothing to report to, so no snapshot is touched.
    if (sa == null) return qa.invoke()

    val currentSnap = SnapshotKit.currentSnapshot.get() as StateSnapshot?
    if (currentSnap is ObserverSnapshot && currentSnap.threadId == ThreadIds.current()) {
        val parentState = currentSnap.readObserver
        val childState = currentSnap.writeObserver
        try {
            // The new reader is merged with the existing one, so both are notified while qa runs;
            // the write observer is put back unchanged.
            currentSnap.readObserver = SnapshotKit.mergeObservers(sa, parentState, true)
            currentSnap.writeObserver = childState
            return qa.invoke()
        } finally {
            // finally restores the earlier observers even when qa throws.
            currentSnap.readObserver = parentState
            currentSnap.writeObserver = childState
        }
    }

    val localSnap: StateSnapshot
    // A current snapshot that is not writable gets a nested snapshot carrying sa.
    if (currentSnap != null && currentSnap !is WritableSnapshot) {
        if (sa == null) return qa.invoke()
        localSnap = currentSnap.takeNestedSnapshot(sa)
    } else {
        // Otherwise a new ObserverSnapshot is built on the writable current snapshot, or on none
        // when there is no current snapshot.
        localSnap = ObserverSnapshot(
            if (currentSnap is WritableSnapshot) currentSnap else null,
            sa,
            null,
            true,
            false
        )
    }

    // The nested or new snapshot is made current only around qa. It is always restored and then
    // disposed, in that order, even when qa throws.
    try {
        val readableState = localSnap.makeCurrent()
        try {
            return qa.invoke()
        } finally {
            StateSnapshot.restoreCurrent(readableState)
        }
    } finally {
        localSnap.dispose()
    }
}

/**
 * Returns null when the trimmed text is null, empty or shorter than 8 characters. Otherwise it
 * returns the upper-cased serial prefixed with "SN: ".
 */
fun formatSerialNumber(s: String?): String? {
    // Trimming and upper-casing come first, so "  ab12cd34 " becomes "AB12CD34", which has 8
    // characters and gives "SN: AB12CD34".
    var cleanedSerial = s?.trim()?.uppercase(Locale.ROOT) ?: ""
    if (cleanedSerial.length < 8) return null
    // Only a 16-character, all-hex serial is a candidate for rewriting. Any other length of 8 or
    // more is shown as typed.
    if (cleanedSerial.length == 16) {
        var isHex = true
        for (char in cleanedSerial) {
            // Letters are checked against 'A'..'F' only, which is enough because the text was
            // upper-cased above.
            if (char !in '0'..'9' && char !in 'A'..'F') {
                isHex = false
                break
            }
        }

        if (isHex) {
            // Decode the first four hex bytes as characters
            val hexDecoded = (0 until 4).map { hexIdx ->
                val start = hexIdx * 2
                // Each pair of hex digits is read as one character code. Four pairs take up the
                // first 8 digits.
                cleanedSerial.substring(start, start + 2).toInt(16).toChar()
            }

            // Four characters, one per hex pair, joined with no separator.
            val decodedStr = hexDecoded.joinToString("")
            // The decoded prefix replaces the hex form only when all four characters are letters
            // or digits. Otherwise the raw hex serial is kept.
            if (decodedStr.all { Character.isLetterOrDigit(it) }) {
                cleanedSerial = decodedStr + TextKit.tail(cleanedSerial)
            }
        }
    }
    // Every non-null result carries the "SN: " prefix.
    return "SN: $cleanedSerial"
}

/**
 * Runs block through ScopeKit.runScoped with the owner's lifecycle, unless that lifecycle is
 * already destroyed.
 */
suspend fun awaitLifecycleActive(
    owner: RefreshSource,
    block: ComposeLambda
) {
    val lifecycleObj = owner.lifecycle()
    // A destroyed lifecycle returns without ever running block.
    if (lifecycleObj.currentState() == LifecycleStage.DESTROYED) {
        return
    }
    ScopeKit.runScoped(LifecycleBlock(lifecycleObj, block, null, 27))
}

/**
 * Undoes detachSnapshot. If the same snapshot was reused, its read observer is set back to r.
 * Otherwise the previous snapshot is made current and the one created is disposed.
 */
fun restoreSnapshot(te: StateSnapshot?, te1: StateSnapshot?, r: Function1<Any, Unit>?) {
    // te == te1 tells whether detachSnapshot handed back the same snapshot it was given.
    if (te == te1) {
        when (te) {
            is ObserverSnapshot -> te.readObserver = r
            is ObserverReadOnlySnapshot -> te.readObserver = r
            else -> Failures.stateError(te, "Non-transparent snapshot was reused: ")
        }
    } else {
        // When te and te1 differ, te1 is the snapshot detachSnapshot created, so it must not be
        // null.
        val nested = te1!!
        // The previous snapshot is made current before the created one is disposed, so the
        // disposed snapshot is never left current.
        StateSnapshot.restoreCurrent(te)
        nested.dispose()
    }
}

/**
 * Returns the trailing "TK-<digits>" code in upper case, so "orden tk-42" gives "TK-42". When
 * there is no such suffix, the input is returned unchanged and untrimmed.
 */
fun extractTicketCode(s0: String): String {
    var extracted = s0
    // The $ anchors the match at the end of the trimmed text, so a code in the middle of the text
    // is not picked up.
    val regex = Regex("TK-\\d+$", RegexOption.IGNORE_CASE)
    // "orden TK-7 " is trimmed to "orden TK-7" and matches; "tk-7 orden" does not, because the
    // code is not at the end.
    val trimmed = extracted.trim()

    val matchStep = regex.find(trimmed)
    if (matchStep != null) {
        val rawCode = matchStep.value
        // Only the matched code is kept, upper-cased with Locale.ROOT so the result does not
        // depend on the device language.
        extracted = rawCode.uppercase(Locale.ROOT)
    }
    return extracted
}

/**
 * Builds an error listing every required field the decoder never saw, then always throws. Bit i of
 * seen and required stands for element i of descriptor, so only the first 32 elements can be
 * reported.
 */
fun throwMissingFields(seen: Int, required: Int, descriptor: TypeDescriptor) {
    // Names are collected from bit 0 upward, so they appear in element order.
    val missing = ArrayList<String>()
    // The set bits here are required but not seen. With seen = 0b101 and required = 0b111 this
    // gives 0b010, so only element 1 is named as missing.
    var inverted = seen.inv() and required

    for (bitIdx in 0 until 32) {
        if (inverted and 1 != 0) {
            // elementName is asked for index bitIdx, so descriptor must have an element at every
            // required bit position.
            missing.add(descriptor.elementName(bitIdx))
        }
        // ushr shifts in zeros, so a set sign bit still ends the loop cleanly after 32 steps
        // instead of smearing ones.
        inverted = inverted ushr 1
    }

    val typeName = descriptor.serialName()
    // The message is singular for exactly one missing field. The list form is used otherwise,
    // including the case of no missing fields.
    val errorMsg = when (missing.size) {
        // For example one missing field "id" gives "Field 'id' is required for type with serial
        // name" followed by the quoted type name.
        1 -> "Field '${missing[0]}' is required for type with serial name '$typeName', but it was missing"
        else -> "Fields $missing are required for type with serial name '$typeName', but they were missing"
    }
    // MissingFieldsError gets the message and a null second argument.
    throw MissingFieldsError(errorMsg, null)
}
