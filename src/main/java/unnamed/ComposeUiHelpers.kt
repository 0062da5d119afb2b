/*
 * Gathers static helpers in the companion of an abstract class. These cover theme colour lookup,
 * colour blending, 4x4 matrix inversion, focus-search geometry on rectangles, array and file
 * utilities, Canvas reorder barriers, and the Compose screens for looking up a client and working
 * an installation. The screens read colours from LocalPaymentColors and pass data down one way:
 * ClientDetailScreen feeds ClientDetailBody, which shows either the search and the ONU alert lists
 * or ClientStatusSection with its live ONU cards and panels. InstallationDetailScreen feeds
 * InstallationBody and FacilityCard, and the buttons there only set remembered flags that open
 * dialogs. The focus helpers share one direction code: beamBeats uses beamsOverlap and
 * majorAxisDistance. The two reorder-barrier Method fields are resolved once and then reused by
 * setReorderBarrier.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.material.icons.outlined.EventRepeat
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhoneMissed
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.ClientStatusData
import com.android.system.nexus_isp.data.model.ClientSuggestion
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.OnuAlertClient
import com.android.system.nexus_isp.data.model.OnuSignalHistory
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.TypeIntrinsics
import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** A packed palette colour (PaymentColors' Longs) as a Compose colour. */
private fun col(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

/**
 * Shared helpers: theme color lookups, focus geometry, vector icons, composer-driven
 * screen parts and a few low-level utilities.
 */
abstract class ComposeUiHelpers {
    // The companion holds every helper; @JvmStatic and @JvmField expose them as static members to
    // Java callers, and the class itself adds only three abstract functions.
    companion object {
        /**
         * Filled by setReorderBarrier below API 29 with Canvas's insertReorderBarrier; it stays
         * null when the lookup failed, and turning reorder on then does nothing.
         */
        @JvmField
        var insertReorderBarrierMethod: Method? = null

        /**
         * Filled alongside insertReorderBarrierMethod with Canvas's insertInorderBarrier, which is
         * invoked when reorder is turned off; null means that call is skipped.
         */
        @JvmField
        var insertInorderBarrierMethod: Method? = null

        /**
         * Becomes true after the first lookup attempt, whether or not it found the methods, so a
         * failed lookup is not retried on later calls.
         */
        @JvmField
        var barrierMethodsResolved: Boolean = false

        @JvmField
        val stateFlags = BooleanArray(3)

        /**
         * Resolves a color theme attribute, falling back to [defaultColor] when it is not set.
         */
        @JvmStatic
        fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
            // resolveAttribute with resolveRefs true follows attribute references to their final
            // value; takeIf turns an unresolved attribute into null so the default is used.
            val value: TypedValue? = TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }
            val color: Int?
            if (value != null) {
                val resourceId = value.resourceId
                // A non-zero resourceId means the attribute points at a colour resource, read
                // through ContextCompat so a colour state list yields its default colour; zero
                // means the theme holds an inline colour literal in data.
                color = if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
            } else {
                color = null
            }
            // color is null only when the theme does not define the attribute; a defined attribute
            // always wins, even if its value equals defaultColor.
            if (color != null) {
                return color
            }
            return defaultColor
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            // Unlike resolveColor there is no fallback: a missing attribute throws, with a message
            // naming the view's class and the attribute's resource name.
            val value: TypedValue = TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }
                ?: throw IllegalArgumentException(view.javaClass.canonicalName + " requires a value for the " + context.resources.getResourceName(attr) + " attribute to be set in your app theme.")
            val resourceId = value.resourceId
            // The same split as in resolveColor: resource reference read through ContextCompat,
            // otherwise the raw colour in data.
            if (resourceId != 0) {
                return ContextCompat.getColor(context, resourceId)
            }
            return value.data
        }

        /**
         * The "more vert" (three dots) icon.
         */
        @JvmStatic
        fun getMoreVertIcon(): ImageVector {
            // Icons.Outlined.MoreVert (the first commit built and cached its path here).
            return Icons.Outlined.MoreVert
        }

        /**
         * Inverts a 4x4 matrix into [inverse]; returns false when the matrix is singular.
         */
        @JvmStatic
        fun invertMatrix(matrix: FloatArray, inverse: FloatArray): Boolean {
            // All 16 values are copied into locals before anything is written, so matrix and
            // inverse may be the same array and the inversion still works in place. Index r*4+c is
            // read as m_rc.
            val m00 = matrix[0]
            val m01 = matrix[1]
            val m02 = matrix[2]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m12 = matrix[6]
            val m13 = matrix[7]
            val m20 = matrix[8]
            val m21 = matrix[9]
            val m22 = matrix[10]
            val m23 = matrix[11]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m32 = matrix[14]
            val m33 = matrix[15]
            // b00 to b05 are the 2x2 determinants of the first two rows over each column pair, and
            // b06 to b11 those of the last two rows; the determinant and every cofactor are built
            // from these twelve products.
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32
            // The Laplace expansion over the two row pairs: det = b00*b11 - b01*b10 + b02*b09 +
            // b03*b08 - b04*b07 + b05*b06. For the identity only b00 and b11 are 1, so det is 1.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // Only an exact zero is refused, and inverse is then left untouched; a nearly singular
            // matrix is still inverted and gives very large entries.
            if (det == 0.0f) {
                return false
            }
            // The reciprocal is taken once and each cofactor is multiplied by it. For the
            // identity, inverse[0] = (m13*b09 + m11*b11 - m12*b10) * 1 = 1, as expected.
            val invDet = 1.0f / det
            inverse[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            inverse[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            inverse[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            inverse[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            // The negations of m10 and m30 are computed once because each appears in two of the
            // cofactors below.
            val negM10 = -m10
            inverse[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
            inverse[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            val negM30 = -m30
            inverse[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
            inverse[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            inverse[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            inverse[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            inverse[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            inverse[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            inverse[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
            inverse[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            inverse[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
            inverse[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
            return true
        }

        @JvmStatic
        fun invokeComposable(composer: androidx.compose.runtime.Composer, content: Function2<androidx.compose.runtime.Composer, Int, Unit>) {
            // The arity check throws ClassCastException when content is not a two-argument
            // function; otherwise it is called with the composer and 1 as its Int argument.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(content, 2)
            content.invoke(composer, 1)
        }

        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, destination: Rect): Boolean {
            // The codes are Android's View focus constants: 17 FOCUS_LEFT, 33 FOCUS_UP, 66
            // FOCUS_RIGHT, 130 FOCUS_DOWN. Any other value throws, as in every focus helper here.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        // Down: the destination must start lower than the source (or at or under
                        // its bottom) and must reach past the source's bottom. Source top 0 bottom
                        // 100: a destination with top 50 and bottom 150 passes, one with top 50
                        // and bottom 80 does not.
                        val top = source.top
                        val top1 = destination.top
                        if ((top < top1 || source.bottom <= top1) && source.bottom < destination.bottom) {
                            return true
                        }
                    } else {
                        // Right: the horizontal mirror of the down case, on left and right edges.
                        val left = source.left
                        val left1 = destination.left
                        if ((left < left1 || source.right <= left1) && source.right < destination.right) {
                            return true
                        }
                    }
                } else {
                    // Up: the destination's bottom must lie above the source's bottom (or at or
                    // above its top), and its top above the source's top.
                    val bottom = source.bottom
                    val bottom1 = destination.bottom
                    if ((bottom > bottom1 || source.top >= bottom1) && source.top > destination.top) {
                        return true
                    }
                }
            } else {
                // Left: the destination's right edge must lie left of the source's right edge (or
                // at or left of its left edge), and its left edge left of the source's left edge.
                val right = source.right
                val right1 = destination.right
                if ((right > right1 || source.left >= right1) && source.left > destination.left) {
                    return true
                }
            }
            return false
        }

        /**
         * True when the color's relative luminance (Y of XYZ) is above one half.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color value of 0 is reported as not light without further work. Alpha is otherwise
            // ignored. The 0.5 threshold is on linear luminance (androidx.core's ColorUtils, whose
            // body the first commit inlined here).
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        @JvmStatic
        fun layerColor(alpha: Float, background: Int, overlay: Int): Int {
            // The overlay's own alpha is scaled by alpha and rounded, then drawn source-over onto
            // background. An overlay alpha of 200 with alpha 0.5 becomes 100 before compositing.
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background)
        }

        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, destination: Rect): Int {
            // The gap along the direction of travel: the destination's near edge minus the
            // source's far edge, never below zero.
            val top: Int
            val bottom: Int
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        // Down: destination top minus source bottom. Source bottom 100 and
                        // destination top 160 give 60.
                        top = destination.top
                        bottom = source.bottom
                    } else {
                        top = destination.left
                        bottom = source.right
                    }
                } else {
                    // Up: source top minus destination bottom.
                    top = source.top
                    bottom = destination.bottom
                }
            } else {
                // Left: source left minus destination right.
                top = source.left
                bottom = destination.right
            }
            // Rectangles that overlap along the major axis give a negative difference, which is
            // clamped to 0.
            return Math.max(0, top - bottom)
        }

        @JvmStatic
        fun minorAxisDistance(direction: Int, source: Rect, destination: Rect): Int {
            // The perpendicular offset between the two centres. Up and down compare horizontal
            // centres; left (17) and right (66) fall through to the vertical centres at the end.
            // Halving uses integer division and rounds down.
            if (direction != 17) {
                val left: Int
                val center: Int
                val left1: Int
                if (direction == 33) {
                    left = source.left
                    // Source left 0 width 100 has centre 50; destination left 80 width 40 has
                    // centre 100, so the result is 50.
                    center = source.width() / 2 + left
                    left1 = destination.left
                    return Math.abs(center - (destination.width() / 2 + left1))
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    left = source.left
                    center = source.width() / 2 + left
                    left1 = destination.left
                    return Math.abs(center - (destination.width() / 2 + left1))
                }
            }
            // Reached for left and right only, since any other code has already returned or
            // thrown.
            val top = source.top
            val center = source.height() / 2 + top
            val top1 = destination.top
            return Math.abs(center - (destination.height() / 2 + top1))
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Nulls the half-open range from fromIndex up to but not including toIndex; fromIndex
            // >= toIndex writes nothing, and indices outside the array throw.
            var index = fromIndex
            while (index < toIndex) {
                array[index] = null
                index++
            }
        }

        /** `Transition.AnimatedContent` (the first commit inlined its body here). */
        @JvmStatic
        @Composable
        fun <S> AnimatedSwitch(
            transition: Transition<S>,
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (S) -> Any?,
            content: @Composable AnimatedContentScope.(S) -> Unit
        ) {
            transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, content)
        }

        /** activity-compose's `BackHandler` (the first commit inlined its body here). */
        @JvmStatic
        @Composable
        fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) {
            BackHandler(enabled, onBack)
        }

        /** material3's `Button` (the first commit inlined its body here: elevation, interactions, surface). */
        @JvmStatic
        @Composable
        fun ButtonSurface(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean,
            shape: Shape,
            colors: ButtonColors,
            elevation: ButtonElevation? = null,
            border: BorderStroke? = null,
            contentPadding: PaddingValues,
            content: @Composable RowScope.() -> Unit
        ) {
            Button(
                onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors,
                elevation = elevation, border = border, contentPadding = contentPadding, content = content
            )
        }

        @JvmStatic
        @Composable
        fun CancelInstallationDialog(onDismiss: () -> Unit, onConfirm: (String, String) -> Unit) {
            // selectedReason "" means no reason is chosen yet; details stays optional.
            val colors = LocalPaymentColors.current
            val selectedReason = remember { mutableStateOf("") }
            val details = remember { mutableStateOf("") }
            // The selection stores the reason text itself, so onConfirm receives exactly the label
            // the user tapped.
            val reasons = listOf(
                "Cliente rechaza el servicio",
                "Problema t\u00e9cnico (no se puede instalar)", "Direcci\u00f3n incorrecta",
                "Cliente no disponible", "Otro"
            )
            // A reason is enough to confirm; the details may stay empty.
            val canConfirm = selectedReason.value.length > 0
            // The confirm action is rebuilt only when onConfirm changed. Otherwise the remembered
            // one is kept. It hands on the reason and the details (ActionTask kind 3's body).
            val confirm: () -> Unit = remember(onConfirm) { { onConfirm(selectedReason.value, details.value) } }
            // destructive is true, so the confirm label turns the error colour once a reason is
            // chosen. The dialog does not close itself on confirm; whoever supplied onConfirm
            // decides that.
            FormDialog("Cancelar instalaci\u00f3n", "Cancelar instalaci\u00f3n", confirm, onDismiss, "Cerrar", true, canConfirm) {
                CancelReasonContent(colors, reasons, selectedReason, details)
            }
        }

        /**
         * The app's form dialog (the first commit's `UiSupport.FormDialog`, whose body is not in the
         * code): a title, the form, a confirm button (in the error colour when [destructive], enabled
         * by [confirmEnabled]) and a dismiss button.
         */
        @Composable
        private fun FormDialog(
            title: String,
            confirmLabel: String,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            dismissLabel: String,
            destructive: Boolean,
            confirmEnabled: Boolean,
            content: @Composable ColumnScope.() -> Unit
        ) {
            // Shared by the cancel, notes and reschedule dialogs: each passes its own form content
            // and decides when confirm is enabled.
            val colors = LocalPaymentColors.current
            // A tap outside or the system back runs onDismiss, the same as the dismiss button.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onConfirm, enabled = confirmEnabled) {
                        // A disabled destructive button keeps the button's own disabled colour,
                        // because Unspecified lets TextButton's content colour apply.
                        Text(confirmLabel, color = if (destructive && confirmEnabled) col(colors.error) else androidx.compose.ui.graphics.Color.Unspecified)
                    }
                },
                dismissButton = { TextButton(onClick = onDismiss) { Text(dismissLabel) } },
                title = { Text(title) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
                },
                containerColor = col(colors.surface),
            )
        }

        /**
         * The cancel dialog's form (the first commit's `CancelReasonContent`, whose body is not in the
         * code): one radio row per reason, then the optional details.
         */
        @Composable
        private fun CancelReasonContent(
            colors: PaymentColors,
            reasons: List<String>,
            selectedReason: MutableState<String>,
            details: MutableState<String>
        ) {
            Text("Motivo", style = MaterialTheme.typography.labelLarge, color = col(colors.textSecondary))
            // selectableGroup marks the rows as one radio set for accessibility services.
            Column(Modifier.selectableGroup()) {
                for (reason in reasons) {
                    val selected = reason == selectedReason.value
                    // The whole row, at least 44dp tall, is the tap target with the radio-button
                    // role; tapping anywhere on it selects that reason.
                    Row(
                        Modifier.fillMaxWidth().heightIn(min = 44.dp)
                            .selectable(selected, role = Role.RadioButton) { selectedReason.value = reason },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null so the radio button is only a visual: the row handles
                        // the tap, and no second click target exists.
                        RadioButton(selected, null, colors = RadioButtonDefaults.colors(selectedColor = col(colors.primary)))
                        Spacer(Modifier.width(8.dp))
                        Text(reason, color = col(colors.textPrimary), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // The details text is written back on every keystroke; minLines 2 keeps the field two
            // lines tall even when empty.
            OutlinedTextField(
                details.value, { details.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Detalles (opcional)") }, minLines = 2
            )
        }

        @JvmStatic
        @Composable
        fun ClientStatusSection(data: ClientStatusData, signalSource: OnuMonitorViewModel) {
            val colors = LocalPaymentColors.current
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val serviceStatus = data.serviceStatus
                // "active" maps to the success colour, "suspended" to the error colour, and
                // anything else, including null, to the neutral colour.
                val statusColor = if (serviceStatus == "active") colors.success else if (serviceStatus == "suspended") colors.error else colors.neutral
                InfoCard("Servicio") { ServiceStatusCard(statusColor, data, colors) }
                InfoCard("Cliente") { SwitchableComposable(data, 0).invoke(this, currentComposer, 0) }
                // A null address becomes "", so LocationCard shows no address line but still
                // offers directions when coordinates exist.
                LocationCard(data.latitude, data.longitude, data.address ?: "")
                // The ONU section appears when the stored status, the stored RX power or a live
                // reading exists; a client with none of the three has no such section.
                if (data.onuStatus != null || data.onuRxPower != null || signalSource.signal != null) {
                    Column {
                        SectionTitle("Se\u00f1al ONU")
                        // The server's display label is preferred, with the raw status as the
                        // fallback.
                        val statusLabel = data.onuStatusLabel ?: data.onuStatus
                        val onuStatus = data.onuStatus
                        // A three-way value: "online" in any letter case or "1" is online, any
                        // other non-null status is offline, and a missing status stays null and
                        // gives a neutral badge.
                        val isOnline: Boolean? = if (onuStatus != null) (onuStatus.equals("online", ignoreCase = true) || onuStatus == "1") else null
                        OnuSignalRow(signalSource, statusLabel, isOnline, data.onuRxPower, data.onuLastOnline)
                        OnuLiveCards(signalSource)
                        OnuPanel(signalSource, 1, 0) { r: com.android.system.nexus_isp.data.model.NapNeighborsResponse -> Triple(r.status, r.message, r.nap) }
                        OnuPanel(signalSource, 2, 1) { r: com.android.system.nexus_isp.data.model.OnuSignalHistoryResponse -> Triple(r.status, r.message, r.history) }
                    }
                }
                val lastTicketNumber = data.lastTicketNumber
                // The last-support card needs a ticket number with at least one non-whitespace
                // character.
                if (lastTicketNumber != null && !lastTicketNumber.isBlank()) {
                    InfoCard("\u00daltimo soporte") { ScreenContentLambda(0, data, colors).invoke(this, currentComposer, 0) }
                }
                Spacer(Modifier.height(16.dp))
            }
        }

        /**
         * The app's titled card (the first commit's `CardComponents.InfoCard`, whose body is not in
         * the code): the title over the [content] column, on the surface colour.
         */
        @Composable
        private fun InfoCard(title: String, content: @Composable ColumnScope.() -> Unit) {
            val colors = LocalPaymentColors.current
            Card(
                Modifier.fillMaxWidth(),
                shape = CardShapes.rounded,
                colors = CardDefaults.cardColors(containerColor = col(colors.surface)),
            ) {
                // Every InfoCard puts its title and content in one padded column with 8dp between
                // children.
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SectionTitle(title)
                    content()
                }
            }
        }

        /** A section heading (the first commit's `CardComponents.SectionTitle`). */
        @Composable
        private fun SectionTitle(title: String) {
            Text(
                title, color = col(LocalPaymentColors.current.textPrimary), fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }

        /**
         * The "Servicio" card's content (the first commit's `ServiceStatusCard`, whose body is not in
         * the code): the service state as a badge in [statusColor], then the plan and the zone.
         */
        @Composable
        private fun ServiceStatusCard(statusColor: Long, data: ClientStatusData, colors: PaymentColors) {
            // The badge text falls back from the label to the raw status and then to "Sin estado".
            StatusBadges.statusBadge(data.serviceStatusLabel ?: data.serviceStatus ?: "Sin estado", statusColor)
            // Plan and zone rows appear only with non-blank values.
            if (!data.planName.isNullOrBlank()) {
                infoRow("Plan", data.planName)
            }
            if (!data.zoneName.isNullOrBlank()) {
                infoRow("Zona", data.zoneName)
            }
        }

        /**
         * The location card (the first commit's `LocationComponents.LocationCard`, whose body is not
         * in the code): the address and, with coordinates, "Cómo llegar", a `geo:` intent to the map
         * app; without coordinates a note says so.
         */
        @Composable
        private fun LocationCard(latitude: String?, longitude: String?, address: String) {
            val colors = LocalPaymentColors.current
            val context = LocalContext.current
            InfoCard("Ubicaci\u00f3n") {
                if (address.isNotBlank()) {
                    Text(address, color = col(colors.textPrimary), style = MaterialTheme.typography.bodyMedium)
                }
                // Both coordinates are trimmed and parsed as doubles; a missing or non-numeric
                // value becomes null, and both must parse for the directions button to appear.
                val lat = latitude?.trim()?.toDoubleOrNull()
                val lng = longitude?.trim()?.toDoubleOrNull()
                if (lat != null && lng != null) {
                    Buttons.labeledButton("C\u00f3mo llegar", {
                        try {
                            // The geo URI carries the point twice, as the location and as the
                            // query, so map apps can drop a pin there. NEW_TASK lets startActivity
                            // work when this Context is not an Activity.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: Exception) {
                            // No map app: the button does nothing.
                        }
                    }, Modifier.fillMaxWidth(), Icons.Outlined.Directions)
                } else {
                    Text("Sin ubicaci\u00f3n GPS", color = col(colors.textSecondary), style = MaterialTheme.typography.bodySmall)
                }
            }
        }

        /**
         * The ONU status line (the first commit's `ScreenParts.OnuSignalRow`, whose body is not in the
         * code): online/offline badge, the RX power (the live reading when the meter has one) and the
         * last time online.
         */
        @Composable
        private fun OnuSignalRow(
            signalSource: OnuMonitorViewModel,
            statusLabel: String?,
            isOnline: Boolean?,
            rxPower: Double?,
            lastOnline: String?
        ) {
            val colors = LocalPaymentColors.current
            val live = signalSource.signal
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Online is green, offline red, and an unknown state neutral.
                val badgeColor = when (isOnline) {
                    true -> colors.success
                    false -> colors.error
                    null -> colors.neutral
                }
                // The badge shows "Sin dato" when no label or status exists.
                StatusBadges.statusBadge(statusLabel ?: "Sin dato", badgeColor)
                // The live meter reading wins over the stored value: a stored -24.5 with a live
                // -26.1 shows -26.1.
                val rx = live?.rxPower ?: rxPower
                // The power is passed as text, and null when no reading exists at all.
                SignalStrengthComposables.SignalLevelText(rx?.toString(), Modifier, currentComposer, 0)
            }
            // The last-online line appears only with a non-blank value.
            if (!lastOnline.isNullOrBlank()) {
                Text("\u00daltima conexi\u00f3n: $lastOnline", color = col(colors.textSecondary), style = MaterialTheme.typography.bodySmall)
            }
        }

        /**
         * The ONU's live cards, over the monitor: while its meter is on (`tracking`), the meter
         * (`SignalMeterScreen`: the dBm the ONU receives, the OLT's reading and distance, the ONU's
         * state and temperature) with "Detener medidor", else a chip that turns it on again; then
         * the live traffic (`TrafficContent`, "Consumo en vivo").
         */
        @Composable
        private fun OnuLiveCards(monitor: OnuMonitorViewModel) {
            val colors = LocalPaymentColors.current
            // One card wrapper is shared by the meter card and the traffic card so both look the
            // same.
            val card: @Composable (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
                Card(Modifier.fillMaxWidth().padding(top = 8.dp), shape = CardShapes.rounded, colors = CardDefaults.cardColors(containerColor = col(colors.surface))) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
                }
            }
            // tracking picks between the full meter card and the chip that turns the meter on.
            if (monitor.tracking) {
                val signal = monitor.signal
                val dbm = signal?.rxPower
                // The tint is green only when the live signal reports online; no reading at all
                // also gives the error tint.
                val tint = if (signal?.online == true) colors.success else colors.error
                // Online at 45 °C reads "ONU en línea · 45 °C"; online without a temperature reads
                // just "ONU en línea".
                val label = when {
                    signal == null -> "Sin lectura"
                    signal.online -> "ONU en l\u00ednea" + (signal.temperature?.let { " \u00b7 $it \u00b0C" } ?: "")
                    else -> "ONU apagada"
                }
                card {
                    // The meter receives the level colour derived from the ONU's dBm and the OLT's
                    // reading. It also gets a flag that is true only when the ONU is online but
                    // reports no dBm, and the icon and label chosen above. Its stop action sets
                    // tracking to false, which restarts the polling effect in ClientDetailScreen
                    // with the meter off.
                    SignalMeterScreen(
                        signal, monitor, dbm, colors, SignalLevelUtils.colorFor(SignalLevelUtils.levelFor(dbm)), signal?.oltRxPower,
                        signal != null && signal.online && dbm == null, if (signal?.online == true) Icons.Outlined.CheckCircle else Icons.Outlined.Cancel,
                        tint, label, { monitor.tracking = false },
                    ).invoke(this, currentComposer, 0)
                }
            } else {
                // Setting tracking to true restarts the polling effect in ClientDetailScreen.
                MonitorComposables.textChip("Medidor", { monitor.tracking = true })
            }
            // The traffic card is shown whether the meter is on or off.
            card { TrafficContent(monitor, colors, colors.primary, colors.warning).invoke(this, currentComposer, 0) }
        }

        /**
         * One of the ONU's panels, loaded for the monitor's target through its repository
         * (`OnuDataContinuation` [case]: 1 the NAP neighbours, 2 the 7-day signal history; [read]
         * gives a reply's status, message and data) and drawn by `SignalPanelContent` [variant]
         * (0 the neighbours, 1 the history; the first commit's `ScreenParts.OnuSignalHistory`).
         */
        @Composable
        private fun <T> OnuPanel(signalSource: OnuMonitorViewModel, case: Int, variant: Int, read: (T) -> Triple<String, String?, Any?>) {
            val colors = LocalPaymentColors.current
            val target = signalSource.target
            // All three states are keyed to the target, so selecting another client starts fresh.
            // loading starts true only when there is a target to load for.
            var loading by remember(target) { mutableStateOf(target != null) }
            var error by remember(target) { mutableStateOf<String?>(null) }
            var data by remember(target) { mutableStateOf<Any?>(null) }
            // The effect restarts when the target changes, which cancels a request still running
            // for the previous one.
            LaunchedEffect(target) {
                if (target == null) return@LaunchedEffect
                @Suppress("UNCHECKED_CAST")
                val result = signalSource.repository.executeRequest(
                    { OnuDataContinuation(signalSource.repository, target, case).invoke() as retrofit2.Response<T> },
                    { read(it).let { (status, message) -> status to message } },
                    { read(it).third },
                )
                // Only Success and Error change the panel; any other result leaves both data and
                // error null.
                when (result) {
                    is ApiResult.Success -> data = result.data
                    is ApiResult.Error -> error = result.message
                    else -> {}
                }
                // loading is cleared after any finished request. A cancelled one never gets here,
                // but its keyed state is replaced for the new target anyway.
                loading = false
            }
            // Without a target nothing is drawn, not even a spinner.
            if (target != null) {
                Column(Modifier.padding(top = 8.dp)) { SignalPanelContent(loading, colors, error, data, variant).invoke(this, currentComposer, 0) }
            }
        }

        /**
         * The client status screen (nav case 6, `ScreenComposables.statusScreen`): a search with
         * suggestions, the ONU alert lists, and the status of the client found. The first commit's
         * `ClientDetailViewModel` is [ClientStatusViewModel]: `selectedClient`/`statusData` ->
         * `uiState.client`, `errorMessage` -> `uiState.error`, `isSearching` -> `uiState.isLoading`,
         * `targetSource` -> `monitor.target`; `searchText` (the text typed) is kept by the screen.
         */
        @JvmStatic
        @JvmName("ClientDetailScreen")
        @Composable
        internal fun ClientDetailScreen(viewModel: ClientStatusViewModel, onBack: () -> Unit) {
            val state = viewModel.uiState
            val colors = LocalPaymentColors.current
            val listState = rememberLazyListState()
            var searchText by remember { mutableStateOf("") }
            // A selection counts only once its status data has arrived (selectedClient and statusData
            // are both uiState.client here; a failed search clears the client). Until then back is
            // not intercepted.
            val hasSelection = state.client != null
            // Remembered per view model; it drops the client and the error and deselects the
            // monitor's target. Both the back handler and the top bar's back icon run it.
            val clear: () -> Unit = remember(viewModel) {
                {
                    viewModel.updateState(viewModel.uiState.copy(client = null, error = null))
                    viewModel.monitor.selectTarget(null)
                }
            }
            // With no selection, back is not intercepted and goes on to the navigation.
            BackHandlerEffect(hasSelection, clear)
            val lifecycleOwner = LocalLifecycleOwner.current
            val target: OnuTarget? = viewModel.monitor.target
            // A client shown turns its meter on; "Detener medidor" turns it off.
            LaunchedEffect(target) { viewModel.monitor.tracking = target != null }
            // Reading tracking here makes it a key of the next effect, so turning the meter on or
            // off restarts the polling.
            val metering = viewModel.monitor.tracking
            // The effect restarts when the target, the meter, the lifecycle owner or the view model
            // changes: while the meter is on and the screen started, the live signal of the client
            // shown is polled, for 10 minutes at most.
            LaunchedEffect(target, metering, lifecycleOwner, viewModel) {
                if (target != null && metering) {
                    // 10 * 60_000 is 600000 ms. repeatOnLifecycle polls while the screen is
                    // started, stops when it stops, starts again on return, and suspends until the
                    // timeout ends it with null.
                    withTimeoutOrNull(10 * 60_000L) {
                        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.monitor.pollSignal() }
                    }
                    // This line runs only after the timeout. A key change cancels the effect
                    // first, so tracking is then left as it was. Setting it false here restarts
                    // the effect with the meter off, which does nothing.
                    viewModel.monitor.tracking = false
                }
            }
            // "Consumo en vivo" marks the monitor reachable: its counters are read every 2 s while
            // the screen is started, for 5 minutes at most (ExpiryWatcher).
            val traffic = viewModel.monitor.isReachable()
            // Keyed on the reachable flag as well as the target, so live traffic polling starts or
            // stops when that flag changes.
            LaunchedEffect(target, traffic, lifecycleOwner) {
                if (traffic) ExpiryWatcher(lifecycleOwner, viewModel.monitor).pollCounters()
            }
            // Suggestions show only with non-blank text and while no search is running.
            val showResults = !searchText.isBlank() && !state.isLoading
            Scaffold(
                topBar = { ClientDetailTopBar(viewModel, onBack, hasSelection, clear) },
                containerColor = col(colors.background),
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
                    // The search text lives in this screen rather than in the body, so it is still
                    // there after leaving a selected client.
                    ClientDetailBody(state, viewModel, showResults, colors, hasSelection, listState, searchText) { searchText = it }
                }
            }
        }

        /**
         * The status screen's top bar (the first commit's `ClientDetailTopBar`, whose body is not in
         * the code): back clears a selection first, as the back handler does.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        private fun ClientDetailTopBar(viewModel: ClientStatusViewModel, onBack: () -> Unit, hasSelection: Boolean, clear: () -> Unit) {
            val colors = LocalPaymentColors.current
            TopAppBar(
                title = { Text(if (hasSelection) "Estado del cliente" else "Consultar cliente") },
                navigationIcon = {
                    IconButton(onClick = if (hasSelection) clear else onBack) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Volver")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = col(colors.surface),
                    titleContentColor = col(colors.textPrimary),
                    navigationIconContentColor = col(colors.textPrimary),
                ),
            )
        }

        /**
         * The status screen's body (the first commit's `ClientDetailBody`, whose body is not in the
         * code): with a selection, its status or its error; otherwise the search box with its
         * suggestions, and the two ONU alert lists.
         */
        @Composable
        private fun ClientDetailBody(
            state: ClientStatusUiState,
            viewModel: ClientStatusViewModel,
            showResults: Boolean,
            colors: PaymentColors,
            hasSelection: Boolean,
            listState: LazyListState,
            searchText: String,
            onSearchText: (String) -> Unit
        ) {
            val client = state.client
            // With a client loaded only its status is shown. The early return also drops the
            // alert-level state below, so coming back shows the search with no alert list chosen.
            if (hasSelection && client != null) {
                ClientStatusSection(client, viewModel.monitor)
                return
            }
            // null means search mode; "rojo" or "mala" shows that alert list and hides the
            // search's error banner, spinner and suggestions.
            var level by remember { mutableStateOf<String?>(null) }
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Spacer(Modifier.height(4.dp))
                OutlinedTextField(
                    searchText,
                    {
                        // Each keystroke updates the text and asks for suggestions for the new
                        // text.
                        onSearchText(it)
                        viewModel.fetchSuggestions(it)
                    },
                    Modifier.fillMaxWidth(),
                    label = { Text("ID, nombre, c\u00e9dula, tel\u00e9fono, IP o serial") },
                    leadingIcon = { Icon(Icons.Outlined.Search, null) },
                    singleLine = true,
                )
                // The search uses the trimmed text, is disabled while the field is blank, and
                // shows its spinner only in search mode.
                Buttons.labeledButton("Consultar", { viewModel.selectClient(searchText.trim()) }, Modifier.fillMaxWidth(), Icons.Outlined.Search,
                    enabled = searchText.isNotBlank(), loading = state.isLoading && level == null)
                val error = state.error
                if (error != null && level == null) {
                    MessageBanners.messageBanner(error, colors.error, Modifier, Icons.Outlined.Warning)
                }
                if (showResults && state.suggestions.isNotEmpty() && level == null) {
                    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 280.dp)) {
                        // A suggestion without a name is titled "Cliente " plus its id. The
                        // present cedula, phone and status are joined with " · ", and an empty
                        // result becomes null so the tile has no subtitle line.
                        items(state.suggestions) { suggestion: ClientSuggestion ->
                            SelectableTile(
                                suggestion.name.ifBlank { "Cliente " + suggestion.id },
                                Icons.Outlined.Person,
                                { viewModel.selectClient(suggestion.id.toString()) },
                                Modifier.padding(vertical = 4.dp),
                                listOfNotNull(suggestion.cedula, suggestion.phone, suggestion.status).joinToString(" \u00b7 ").ifBlank { null },
                            )
                        }
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Two tiles, each selected when level equals its code, so they act as a radio
                    // pair.
                    for ((tipo, label) in listOf("rojo" to "Clientes en rojo", "mala" to "Potencia mala")) {
                        Box(Modifier.weight(1f)) {
                            SelectableTile(label, Icons.Outlined.Hub, {
                                // The level is set before loading so the list shows its loading
                                // state right away.
                                level = tipo
                                viewModel.loadAlerts(tipo)
                            }, Modifier, null, level == tipo)
                        }
                    }
                }
                val current = level
                if (current != null) {
                    // The list shares the view model's items, loading flag and error with the
                    // search. Refresh reloads the same level, and weight(1f) gives the list the
                    // remaining height so it scrolls within the screen.
                    OnuAlertList(
                        current, state.items, state.isLoading, state.error, listState,
                        { viewModel.loadAlerts(current) },
                        { alert ->
                            // SwitchedFunction kind 3: the client id, left-padded with zeros to two
                            // characters (7 becomes "07"), is searched.
                            viewModel.selectClient(alert.clientId.toString().padStart(2, '0'))
                        },
                        Modifier.weight(1f)
                    )
                }
            }
        }

        /**
         * Provides a single composition local value to [content] (`CompositionLocalProvider`; the
         * first commit inlined its body here).
         */
        @JvmStatic
        @Composable
        fun ProvideLocal(provided: ProvidedValue<*>, content: @Composable () -> Unit) {
            CompositionLocalProvider(provided, content)
        }

        /**
         * Provides several composition local values to [content] (`CompositionLocalProvider`).
         */
        @JvmStatic
        @Composable
        fun ProvideLocals(provided: Array<ProvidedValue<*>>, content: @Composable () -> Unit) {
            // The spread operator passes the array's values as the vararg of
            // CompositionLocalProvider.
            CompositionLocalProvider(*provided, content = content)
        }

        /**
         * An installation's card: its content (client, order, product, state, phone with the call
         * button) and its location. [onAction] receives the error text of a failed call (ActionTask
         * kind 4: no phone app).
         */
        @JvmStatic
        @Composable
        fun FacilityCard(facility: Facility, selected: Boolean, context: Context, onAction: (String) -> Unit) {
            val colors = LocalPaymentColors.current
            // A selected card gets a 2dp primary border drawn in the card's own rounded shape.
            Card(
                Modifier.fillMaxWidth().let { if (selected) it.border(2.dp, col(colors.primary), CardShapes.rounded) else it },
                shape = CardShapes.rounded,
                colors = CardDefaults.cardColors(containerColor = col(colors.surface)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // onAction is passed through so a failed call attempt reaches the caller as text.
                FacilityCardContent(facility, colors, selected, context, onAction)
            }
            // The location card is a sibling emitted after the card, not inside it, so the
            // caller's layout places it; in InstallationBody's column it sits below, with the
            // column's spacing.
            LocationCard(facility.latitude, facility.longitude, facility.displayAddress)
        }

        /**
         * The installation card's content (the first commit's `FacilityCardContent`, whose body is
         * not in the code): order and state badge, client, product, the client's document and phone,
         * with "Llamar" (ActionTask kind 4: the dialer with the number filled in).
         */
        @Composable
        private fun FacilityCardContent(facility: Facility, colors: PaymentColors, selected: Boolean, context: Context, onAction: (String) -> Unit) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The order id takes the remaining width, pushing the state badge to the row's
                    // end.
                    Text(
                        facility.orderId, Modifier.weight(1f), color = col(colors.primary), fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                    StatusBadges.stateBadge(facility.state, ServiceCategory.INSTALACION)
                }
                // Long client names stop at two lines with an ellipsis.
                Text(
                    facility.clientName, color = col(colors.textPrimary), maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // Product, document, scheduled date and phone each appear only when non-blank.
                if (facility.productName.isNotBlank()) {
                    Text(facility.productName, color = col(colors.textSecondary), style = MaterialTheme.typography.bodyMedium)
                }
                if (facility.clientDocument.isNotBlank()) {
                    infoRow("C\u00e9dula", facility.clientDocument)
                }
                if (!facility.scheduledDate.isNullOrBlank()) {
                    infoRow("Agendada", facility.scheduledDate)
                }
                if (facility.clientPhone.isNotBlank()) {
                    infoRow("Tel\u00e9fono", facility.clientPhone)
                    // Keyed on the context, the facility and onAction, so the call action is
                    // rebuilt when any of them changes and always dials the current phone.
                    val call: () -> Unit = remember(context, facility, onAction) {
                        {
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in; it does not
                                // place the call. Without a dialer app, startActivity throws, and the catch
                                // turns that into a message for the user (ActionTask kind 4's body).
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + facility.clientPhone)))
                            } catch (e: Exception) {
                                onAction("No hay app de tel\u00e9fono para llamar")
                            }
                        }
                    }
                    Buttons.labeledButton("Llamar", call, Modifier.fillMaxWidth(), Icons.Outlined.Call)
                }
            }
        }

        /**
         * The installation detail (nav case 11, `ScreenComposables.viewStateScreen`): [onSecondary]
         * is the nav's `onOpenWizard`, [onReport] its `onOpenNapSearch(code, clientName)`.
         */
        @JvmStatic
        @Composable
        fun InstallationDetailScreen(
            installationId: Int,
            viewModel: ViewStateHolder,
            onBack: () -> Unit,
            onSecondary: () -> Unit,
            onReport: ((String, String) -> Unit)?
        ) {
            val context = LocalContext.current
            val colors = LocalPaymentColors.current
            // The state is read from the view model on each composition; the effects below write
            // new states back to it.
            val state = viewModel.state
            // The coroutine scope and the dialog flags are remembered in a fixed order.
            val coroutineScope = rememberCoroutineScope()
            val showReportDialog = remember { mutableStateOf(false) }
            // The first commit's "capture" dialog: its callback takes three texts, the date, time
            // and reason of rescheduleFacilityCase.
            val showRescheduleDialog = remember { mutableStateOf(false) }
            // The first commit's "reschedule" dialog: one text, the note of a "No contesta" attempt.
            val showNoAnswerNote = remember { mutableStateOf(false) }
            val showCancelReasonDialog = remember { mutableStateOf(false) }
            val showCancelConfirm = remember { mutableStateOf(false) }
            val showNoAnswerConfirm = remember { mutableStateOf(false) }
            // Loads once per view model and installation id, not on every recomposition.
            LaunchedEffect(viewModel, installationId) { viewModel.loadFacility(installationId) }
            val messageHost = remember { SnackbarHostState() }
            val status = state.message
            // The status effect is relaunched whenever the status value changes: the text of an
            // action's outcome is shown once (in the screen's scope, which clearing it does not
            // cancel), then cleared, and the installation is loaded again as the server now holds it.
            LaunchedEffect(status) {
                if (status != null) {
                    coroutineScope.launch { messageHost.showSnackbar(status) }
                    viewModel.state = viewModel.state.copy(message = null)
                    viewModel.loadFacility(installationId, forceRefresh = true)
                }
            }
            val facility = state.facility
            // Top and bottom bars both take the facility, which is null until the first load
            // finishes.
            Scaffold(
                topBar = { InstallationTopBar(facility, onBack) },
                bottomBar = { InstallationBottomBar(facility, onSecondary) },
                snackbarHost = { SnackbarHost(messageHost) },
                containerColor = col(colors.background),
            ) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    // The body only raises the dialog flags; the dialogs themselves are composed
                    // below, outside the Scaffold. Its message callback shows a snackbar in this
                    // screen's scope.
                    InstallationBody(
                        installationId, state, viewModel, onReport, showRescheduleDialog, showNoAnswerConfirm, showReportDialog,
                        showCancelConfirm, colors, context, facility
                    ) { text -> coroutineScope.launch { messageHost.showSnackbar(text) } }
                }
            }
            // Composed only while the flag is set and the navigation supplied onReport. Submitting
            // closes it and hands on the code with the client name, or "" when no facility is
            // loaded.
            if (showReportDialog.value && onReport != null) {
                NotesDialog("Caja NAP", "C\u00f3digo de la caja", "Buscar", { showReportDialog.value = false }) { code ->
                    showReportDialog.value = false
                    onReport(code, state.facility?.clientName ?: "")
                }
            }
            // The request runs in viewModelScope, so it outlives this screen. The dialog is closed
            // only by the callback handed to rescheduleFacilityCase, so it stays open until that
            // callback runs.
            if (showRescheduleDialog.value) {
                RescheduleDialog({ showRescheduleDialog.value = false }) { date, time, reason ->
                    viewModel.viewModelScope.launch {
                        viewModel.rescheduleFacilityCase(installationId, date, time, reason) { showRescheduleDialog.value = false }
                    }
                }
            }
            if (showCancelConfirm.value) {
                // Confirming closes this dialog and opens the cancel-reason dialog.
                AlertDialog(
                    onDismissRequest = { showCancelConfirm.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showCancelConfirm.value = false
                            showCancelReasonDialog.value = true
                        }) { Text("S\u00ed, cancelar", color = col(colors.error)) }
                    },
                    dismissButton = { TextButton(onClick = { showCancelConfirm.value = false }) { Text("No") } },
                    title = { Text("Confirmar cancelaci\u00f3n") },
                    text = { Text("\u00bfEst\u00e1s seguro de que deseas cancelar esta instalaci\u00f3n? Esta acci\u00f3n no se puede deshacer.") },
                    containerColor = col(colors.surface),
                )
            }
            if (showNoAnswerConfirm.value) {
                // Confirming closes this dialog and opens the note of the attempt.
                AlertDialog(
                    onDismissRequest = { showNoAnswerConfirm.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showNoAnswerConfirm.value = false
                            showNoAnswerNote.value = true
                        }) { Text("Continuar") }
                    },
                    dismissButton = { TextButton(onClick = { showNoAnswerConfirm.value = false }) { Text("Cancelar") } },
                    title = { Text("Confirmar \"No contesta\"") },
                    text = { Text("Se registrar\u00e1 un intento de \"No contesta\" para esta instalaci\u00f3n. \u00bfContinuar?") },
                    containerColor = col(colors.surface),
                )
            }
            // Second step of "No contesta": the note goes to NoAnswerFacilityJob in
            // viewModelScope, and the dialog closes through the callback handed to the job.
            if (showNoAnswerNote.value) {
                NotesDialog("No contesta", "Nota del intento", "Registrar", { showNoAnswerNote.value = false }) { note ->
                    viewModel.viewModelScope.launch {
                        NoAnswerFacilityJob(viewModel, installationId, note) { showNoAnswerNote.value = false }()
                    }
                }
            }
            // Second step of cancelling: the chosen reason and the details go to
            // CancelFacilityJob, and the dialog closes through its callback.
            if (showCancelReasonDialog.value) {
                CancelInstallationDialog({ showCancelReasonDialog.value = false }) { reason, details ->
                    viewModel.viewModelScope.launch {
                        CancelFacilityJob(viewModel, installationId, reason, details) { showCancelReasonDialog.value = false }()
                    }
                }
            }
        }

        /** The detail's top bar (the first commit's `InstallationBarContent` kind 1): back, order and state. */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        private fun InstallationTopBar(facility: Facility?, onBack: () -> Unit) {
            val colors = LocalPaymentColors.current
            TopAppBar(
                title = {
                    Column {
                        Text("Instalaci\u00f3n", style = MaterialTheme.typography.titleMedium)
                        if (facility != null) {
                            Text(facility.orderId, color = col(colors.textSecondary), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Volver") } },
                actions = { SwitchableComposable(facility, 1).invoke(this, currentComposer, 0) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = col(colors.surface),
                    titleContentColor = col(colors.textPrimary),
                    navigationIconContentColor = col(colors.textPrimary),
                ),
            )
        }

        /**
         * The detail's bottom bar (the first commit's `InstallationBarContent` kind 0): "Completar
         * instalación", which opens the completion wizard; shown once the facility is loaded.
         */
        @Composable
        private fun InstallationBottomBar(facility: Facility?, onOpenWizard: () -> Unit) {
            // The bottom bar is absent until the facility loads.
            if (facility == null) return
            val colors = LocalPaymentColors.current
            Surface(color = col(colors.surface)) {
                // The button is disabled on the closed states 5, 6 and 8; a state such as 3 keeps
                // it enabled.
                Buttons.labeledButton(
                    "Completar instalaci\u00f3n", onOpenWizard, Modifier.fillMaxWidth().padding(16.dp), Icons.Outlined.CheckCircle,
                    enabled = facility.state !in CLOSED_STATES
                )
            }
        }

        /**
         * The detail's body (the first commit's `InstallationBody`, whose body is not in the code):
         * loading, the load error with a retry, or the installation card and its actions ("No contesta",
         * "Reprogramar", "Caja NAP" when the nav gives [onReport], "Cancelar instalación").
         */
        @Composable
        private fun InstallationBody(
            installationId: Int,
            state: InstallationUiState,
            viewModel: ViewStateHolder,
            onReport: ((String, String) -> Unit)?,
            showRescheduleDialog: MutableState<Boolean>,
            showNoAnswerConfirm: MutableState<Boolean>,
            showReportDialog: MutableState<Boolean>,
            showCancelConfirm: MutableState<Boolean>,
            colors: PaymentColors,
            context: Context,
            facility: Facility?,
            showMessage: (String) -> Unit
        ) {
            // Before the facility exists, the body shows progress while loading and, on an error,
            // the banner with a retry.
            if (facility == null) {
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (state.isLoading) {
                        MaterialParts.linearProgress(Modifier.fillMaxWidth(), colors.primary, colors.divider)
                    }
                    val error = state.error
                    if (error != null) {
                        MessageBanners.messageBanner(error, colors.error, Modifier, Icons.Outlined.Warning)
                        // Retry loads without forceRefresh, unlike the reload after an action's
                        // message.
                        Buttons.labeledButton("Reintentar", { viewModel.loadFacility(installationId) }, Modifier.fillMaxWidth(), Icons.Outlined.Refresh)
                    }
                }
                return
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A thin progress bar shows while refreshing or while an action runs, above the
                // card that stays visible.
                if (state.isRefreshing || state.isBusy) {
                    MaterialParts.linearProgress(Modifier.fillMaxWidth(), colors.primary, colors.divider)
                }
                // The card is never drawn as selected here; a failed call reaches the snackbar
                // through showMessage.
                FacilityCard(facility, false, context, showMessage)
                // No action is taken on a closed installation (finished, cancelled, awaiting approval).
                val enabled = !state.isBusy && facility.state !in CLOSED_STATES
                // One not yet in progress (3) is opened first, as the ticket detail's "Abrir".
                if (facility.state != 3 && facility.state !in CLOSED_STATES) {
                    // Launched in viewModelScope with an empty callback, so the screen does not
                    // wait for it; the result comes back through the view model's state.
                    Buttons.labeledButton(
                        "Abrir", { viewModel.viewModelScope.launch { FacilityActionCoroutine(viewModel, installationId, {}, 0).run() } },
                        Modifier.fillMaxWidth(), Icons.Outlined.PlayArrow, enabled = enabled
                    )
                }
                // The detail falls back to the description, and the card appears only with
                // non-blank text.
                val detail = facility.detail ?: facility.description
                if (!detail.isNullOrBlank()) {
                    InfoCard("Detalle") {
                        Text(detail, color = col(colors.textPrimary), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // These buttons only raise flags: each opens a confirmation or a form dialog, and
                // nothing is sent until that dialog is confirmed.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Buttons.labeledButton(
                        "No contesta", { showNoAnswerConfirm.value = true }, Modifier.weight(1f), Icons.Outlined.PhoneMissed, enabled = enabled
                    )
                    Buttons.labeledButton(
                        "Reprogramar", { showRescheduleDialog.value = true }, Modifier.weight(1f), Icons.Outlined.EventRepeat, enabled = enabled
                    )
                }
                // The NAP box button exists only when the navigation supplied onReport.
                if (onReport != null) {
                    Buttons.labeledButton("Caja NAP", { showReportDialog.value = true }, Modifier.fillMaxWidth(), Icons.Outlined.Hub, enabled = enabled)
                }
                // The cancel button shows a spinner while an action runs; enabled already turns it
                // off then.
                Buttons.labeledButton(
                    "Cancelar instalaci\u00f3n", { showCancelConfirm.value = true }, Modifier.fillMaxWidth(), Icons.Outlined.Cancel,
                    enabled = enabled, loading = state.isBusy
                )
                Spacer(Modifier.height(16.dp))
            }
        }

        /**
         * A one-field dialog (the first commit's `DialogComponents.NotesDialog` and
         * `DialogSet.RescheduleDialog`, whose bodies are not in the code): the NAP box code that
         * `onOpenNapSearch` receives, or the note of a "No contesta" attempt.
         */
        @Composable
        private fun NotesDialog(title: String, label: String, confirmLabel: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
            // The text state belongs to the dialog, so it starts empty each time the dialog opens.
            var text by remember { mutableStateOf("") }
            // Confirm needs non-blank text, and the trimmed text is what onSubmit receives.
            FormDialog(title, confirmLabel, { onSubmit(text.trim()) }, onDismiss, "Cerrar", false, text.isNotBlank()) {
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text(label) })
            }
        }

        /**
         * The reschedule dialog (the first commit's `DialogSet.CaptureDialog`, whose body is not in
         * the code): the new date (AAAA-MM-DD), time (HH:MM) and the reason, the three texts of
         * `rescheduleFacilityCase`. Confirm is enabled once the date and time parse.
         */
        @Composable
        private fun RescheduleDialog(onDismiss: () -> Unit, onSubmit: (String, String, String) -> Unit) {
            var date by remember { mutableStateOf("") }
            var time by remember { mutableStateOf("") }
            var reason by remember { mutableStateOf("") }
            // Both the date and the time must pass the strict check: "9:30" is refused for HH:mm,
            // while "09:30" is accepted.
            val valid = parses(date.trim(), "yyyy-MM-dd") && parses(time.trim(), "HH:mm")
            // The reason may stay blank; only the date and the time gate the confirm button.
            FormDialog("Reprogramar", "Reprogramar", { onSubmit(date.trim(), time.trim(), reason.trim()) }, onDismiss, "Cerrar", false, valid) {
                OutlinedTextField(date, { date = it }, Modifier.fillMaxWidth(), label = { Text("Fecha (AAAA-MM-DD)") }, singleLine = true)
                OutlinedTextField(time, { time = it }, Modifier.fillMaxWidth(), label = { Text("Hora (HH:MM)") }, singleLine = true)
                OutlinedTextField(reason, { reason = it }, Modifier.fillMaxWidth(), label = { Text("Motivo") })
            }
        }

        /** An installation's states on which nothing more is done: finished, cancelled, awaiting approval. */
        private val CLOSED_STATES = setOf(5, 6, 8)

        /** Whether [text] is a date in [pattern] (strict). */
        private fun parses(text: String, pattern: String): Boolean = try {
            // Non-lenient parsing refuses out-of-range fields such as month 13 or hour 25. parse
            // also reads just a prefix and accepts short numbers, so the length must equal the
            // pattern's: "09:30x" (6 characters) and "9:30" (4) both fail against "HH:mm" (5).
            java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { isLenient = false }.parse(text) != null && text.length == pattern.length
        } catch (e: java.text.ParseException) {
            // Text that does not parse at all counts as not matching instead of throwing.
            false
        }

        /** material3's `HorizontalDivider` (the first commit inlined its body here). */
        @JvmStatic
        @Composable
        fun HorizontalLine(modifier: Modifier = Modifier, thickness: Float = 1.0f, color: Long) {
            // thickness is read as dp and the colour as a packed palette Long.
            HorizontalDivider(modifier, thickness.dp, col(color))
        }

        /** foundation's `LazyColumn` (the first commit inlined its defaults here). */
        @JvmStatic
        @Composable
        fun ScrollableList(
            modifier: Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit
        ) {
            // The fourth argument is reverseLayout, fixed to false, so the first item is always at
            // the top.
            LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)
        }

        /**
         * A tile: [icon], [label] and [subtitle]. With [selected] null it is a plain clickable
         * surface; with a value it is selectable and shows the accent container when selected.
         */
        @JvmStatic
        @Composable
        fun SelectableTile(
            label: String,
            icon: ImageVector?,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            subtitle: String? = null,
            selected: Boolean? = null
        ) {
            val colors = LocalPaymentColors.current
            // A null selected counts as unselected for the border, container and icon colours.
            val isSelected = selected == true
            // Every tile fills the width and is at least 88dp tall, so the two alert tiles line
            // up.
            val tileModifier = modifier.fillMaxWidth().heightIn(min = 88.dp)
            // Selected tiles get a 2dp primary border, the rest a 1dp outline.
            val border = BorderStroke(if (isSelected) 2.dp else 1.dp, col(if (isSelected) colors.primary else colors.outline))
            val shape = CardShapes.rounded
            // With selected null the tile is a plain clickable Surface; with a value it becomes a
            // selectable item with the radio-button role.
            if (selected == null) {
                Surface(onClick, tileModifier, shape = shape, color = col(colors.surface), contentColor = col(colors.textPrimary), border = border) {
                    TileContent(colors, selected, isSelected, icon, label, subtitle)
                }
            } else {
                // Clipping before selectable keeps the ripple inside the rounded shape. Tonal and
                // shadow elevation are both 0dp, and the container turns primaryContainer when
                // selected.
                Surface(
                    tileModifier.clip(shape).selectable(isSelected, role = Role.RadioButton, onClick = onClick), shape,
                    col(if (isSelected) colors.primaryContainer else colors.surface), col(colors.textPrimary), 0.dp, 0.dp, border
                ) {
                    TileContent(colors, selected, isSelected, icon, label, subtitle)
                }
            }
        }

        /**
         * The tile's content (the first commit's `TileContent`, whose body is not in the code): the
         * icon (accent when selected), the label and the subtitle.
         */
        @Composable
        private fun TileContent(colors: PaymentColors, selected: Boolean?, isSelected: Boolean, icon: ImageVector?, label: String, subtitle: String?) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The icon is optional; when present it takes the accent colour only on a selected
                // tile.
                if (icon != null) {
                    Icon(icon, null, Modifier.size(24.dp), tint = col(if (isSelected) colors.primary else colors.textSecondary))
                }
                Column(Modifier.weight(1f)) {
                    Text(label, color = col(colors.textPrimary), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    // The subtitle stops at two lines with an ellipsis.
                    if (subtitle != null) {
                        Text(subtitle, color = col(colors.textSecondary), style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun OnuAlertRow(client: OnuAlertClient, alertLevel: String, onClick: () -> Unit) {
            val colors = LocalPaymentColors.current
            val zoneName = client.zoneName
            // A blank zone name counts as missing.
            val zone = if (zoneName == null || zoneName.isBlank()) null else zoneName
            val pon = client.pon
            // Zone "Norte" and PON 3 give "Norte · PON 3"; with neither the subtitle is empty and
            // hidden.
            val subtitle = listOfNotNull(zone, if (pon != null) "PON " + pon else null).joinToString(" \u00b7 ")
            val name = client.name
            // A missing or blank name falls back to "Cliente " plus the client id, such as
            // "Cliente 42".
            val title = if (name != null && !name.isBlank()) name else "Cliente " + client.clientId
            // The whole card is the click target that opens the client.
            Card(
                onClick, Modifier.fillMaxWidth(), shape = CardShapes.rounded,
                colors = CardDefaults.cardColors(containerColor = col(colors.surface)),
            ) {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    AlertClientIcon(client)
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(title, color = col(colors.textPrimary), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                        if (subtitle.isNotEmpty()) {
                            // Icons.Outlined.Hub (the first commit built and cached its path here).
                            FlowIconLabel(Icons.Outlined.Hub, subtitle, colors.textSecondary)
                        }
                        // The level badge (TicketScreenLambda variant 1): the red-light cause and how
                        // long the client is down, or the RX power.
                        TicketScreenLambda(alertLevel, client, colors, 1).invoke(this, currentComposer, 0)
                    }
                }
            }
        }

        /** An icon and a label in [tint] (as `FlowOps.IconLabel`). */
        @Composable
        private fun FlowIconLabel(icon: ImageVector, label: String, tint: Long) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Icon(icon, null, Modifier.size(16.dp), tint = col(tint))
                Text(label, color = col(tint), style = MaterialTheme.typography.bodySmall)
            }
        }

        /**
         * The alert row's leading icon (the first commit's `AlertClientIcon`, whose body is not in
         * the code): the client's initial in a tinted circle, red when it has an open ticket.
         */
        @Composable
        private fun AlertClientIcon(client: OnuAlertClient) {
            val colors = LocalPaymentColors.current
            val tint = if (client.openTicket) colors.error else colors.primary
            // The circle is the tint at 12% alpha behind the icon in the full tint, red for a
            // client with an open ticket.
            Surface(shape = androidx.compose.foundation.shape.CircleShape, color = col(tint).copy(alpha = 0.12f), modifier = Modifier.size(40.dp)) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Outlined.Person, null, Modifier.size(22.dp), tint = col(tint))
                }
            }
        }

        @JvmStatic
        @Composable
        fun OnuAlertList(
            level: String,
            clients: List<OnuAlertClient>,
            loading: Boolean,
            errorMessage: String?,
            listState: LazyListState,
            onRefresh: () -> Unit,
            onClientClick: (OnuAlertClient) -> Unit,
            modifier: Modifier
        ) {
            val colors = LocalPaymentColors.current
            Column(modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // "Consultando la OLT…" shows only while loading an empty list. Three clients
                    // at level "mala" read "3 clientes con potencia mala (≤ -28 dBm)", and a
                    // reload keeps showing the old count.
                    val summary = if (loading && clients.isEmpty()) "Consultando la OLT\u2026"
                    else if (level == "rojo") clients.size.toString() + " clientes en rojo"
                    else clients.size.toString() + " clientes con potencia mala (\u2264 -28 dBm)"
                    Text(summary, Modifier.weight(1f), color = col(colors.textPrimary), style = MaterialTheme.typography.titleMedium)
                    // Refresh is disabled while loading.
                    IconButton(onRefresh, Modifier.size(48.dp), enabled = !loading) {
                        Icon(Icons.Outlined.Refresh, "Actualizar")
                    }
                }
                // The progress bar shows during any load, even above clients already listed.
                if (loading) {
                    MaterialParts.linearProgress(Modifier.fillMaxWidth(), colors.primary, colors.outline)
                }
                if (errorMessage != null) {
                    MessageBanners.messageBanner(errorMessage, colors.error, Modifier.padding(vertical = 8.dp), Icons.Outlined.Warning)
                }
                // The empty message needs a finished load with no error; it differs by level.
                if (!loading && errorMessage == null && clients.isEmpty()) {
                    val emptyText = if (level == "rojo") "Ning\u00fan cliente activo en rojo ahora mismo."
                    else "Ning\u00fan cliente activo con potencia mala."
                    Text(emptyText, Modifier.padding(vertical = 12.dp), color = col(colors.textSecondary), style = MaterialTheme.typography.bodyMedium)
                }
                // Each row is ContentLambda2 case 0 (an OnuAlertRow whose click opens the client).
                ScrollableList(
                    Modifier.fillMaxSize(), listState, PaddingValues(vertical = 16.dp), Arrangement.spacedBy(8.dp)
                ) {
                    // Each row receives the list's level, so its badge shows the cause that fits
                    // the list.
                    items(clients) { client -> OnuAlertRow(client, level) { onClientClick(client) } }
                }
            }
        }

        /** material3's `OutlinedButton` shape: [ButtonSurface] without elevation. */
        @JvmStatic
        @Composable
        fun BorderedButton(
            onClick: () -> Unit,
            modifier: Modifier,
            enabled: Boolean,
            shape: Shape,
            colors: ButtonColors,
            border: BorderStroke?,
            contentPadding: PaddingValues,
            content: @Composable RowScope.() -> Unit
        ) {
            // Elevation is passed as null, so the button has no shadow.
            ButtonSurface(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content)
        }

        /** [ButtonSurface] without elevation or border, in the button's default shape and padding. */
        @JvmStatic
        @Composable
        fun PlainButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            colors: ButtonColors,
            content: @Composable RowScope.() -> Unit
        ) {
            // The shape and padding are always the defaults (the first commit computed them over
            // whatever was passed).
            ButtonSurface(onClick, modifier, enabled, ButtonDefaults.shape, colors, null, null, ButtonDefaults.ContentPadding, content)
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, owner: Collection<*>?): String {
            // The capacity is only a starting size; the builder grows when elements print longer.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // Identity, not equality, is checked, so a collection that contains itself prints
                // "(this Collection)" instead of recursing without end.
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    // Null elements are appended as "null". The elements offset to offset + length
                    // - 1 are printed, so ["a", owner] gives "[a, (this Collection)]".
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            // rect1 can only beat rect2 when rect1 lies in the source's beam and rect2 does not.
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            if (!beamsOverlap(direction, source, rect2) && rect1InBeam) {
                // Next, if rect2 is not wholly beyond the source in the direction of travel, rect1
                // wins. Going down, rect2's top above the source's bottom is enough.
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            }
                            if (source.bottom > rect2.top) {
                                return true
                            }
                        } else if (source.right > rect2.left) {
                            return true
                        }
                    } else if (source.top < rect2.bottom) {
                        return true
                    }
                } else if (source.left < rect2.right) {
                    return true
                }
                // Left and right end here with rect1 winning. Up and down compare rect1's gap with
                // how far rect2 reaches.
                if (direction != 17 && direction != 66) {
                    // rect1's gap is measured to its near edge, rect2's reach to its far edge.
                    val distance = majorAxisDistance(direction, source, rect1)
                    val bottom: Int
                    val bottom1: Int
                    if (direction != 17) {
                        if (direction != 33) {
                            if (direction != 66) {
                                if (direction != 130) {
                                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                }
                                bottom = rect2.bottom
                                bottom1 = source.bottom
                            } else {
                                bottom = rect2.right
                                bottom1 = source.right
                            }
                        } else {
                            bottom = source.top
                            bottom1 = rect2.top
                        }
                    } else {
                        bottom = source.left
                        bottom1 = rect2.left
                    }
                    // Going down with source bottom 100: rect1 top 300 gives 200, rect2 bottom 220
                    // gives 120, and 200 >= 120 means rect1 loses. max(1, …) keeps the bar at
                    // least 1.
                    if (distance >= Math.max(1, bottom - bottom1)) {
                        return false
                    }
                }
                return true
            }
            // Reached when rect1 is outside the beam or rect2 is inside it.
            return false
        }

        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, rect: Rect): Boolean {
            // Up and down test whether the horizontal spans overlap, left and right the vertical
            // spans; touching edges count as overlapping.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        return rect.right >= source.left && rect.left <= source.right
                    }
                } else {
                    return rect.right >= source.left && rect.left <= source.right
                }
            }
            return rect.bottom >= source.top && rect.top <= source.bottom
        }

        @JvmStatic
        fun currentThreadId(): Long {
            // The id of the calling thread, read on each call.
            return Thread.currentThread().id
        }

        /**
         * Deletes everything below [directory]; a missing directory is ignored and the first
         * deletion failure is rethrown after all children were tried.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
            val children: List<Path>
            try {
                // Only the listing of the directory itself treats "not found" as nothing to do.
                children = fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            // Every child is tried even after a failure, so as much as possible is removed.
            for (child in children) {
                try {
                    // A subdirectory is emptied first and then deleted itself. The directory
                    // passed in is left in place, with only its contents removed.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Only the first failure is kept and thrown; later ones are dropped. A failed
                    // subdirectory also skips that subdirectory's own delete.
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        /**
         * Toggles Canvas reorder barriers; below API 29 the hidden methods are looked up by reflection.
         */
        @JvmStatic
        fun setReorderBarrier(canvas: Canvas, enableReorder: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            // From API 29 the public enableZ and disableZ are used, and no reflection runs.
            if (sdk >= 29) {
                if (enableReorder) canvas.enableZ() else canvas.disableZ()
                return
            }
            if (!barrierMethodsResolved) {
                try {
                    // On API 28, Class.getDeclaredMethod is itself fetched and invoked through
                    // reflection to find the two Canvas methods; on other levels below 29
                    // getDeclaredMethod is called directly.
                    if (sdk == 28) {
                        val declaredMethod = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass)
                        insertReorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                        insertInorderBarrierMethod = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                    } else {
                        insertReorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        insertInorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    val reorderBarrier: AccessibleObject? = insertReorderBarrierMethod
                    if (reorderBarrier != null) {
                        // setAccessible lets the found methods be invoked even though they are not
                        // public.
                        reorderBarrier.isAccessible = true
                    }
                    val inorderBarrier: AccessibleObject? = insertInorderBarrierMethod
                    if (inorderBarrier != null) {
                        inorderBarrier.isAccessible = true
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                barrierMethodsResolved = true
            }
            try {
                // Exactly one of the two methods is invoked per call, chosen by enableReorder; a
                // null method means nothing happens.
                if (enableReorder) {
                    val reorderBarrier = insertReorderBarrierMethod
                    if (reorderBarrier != null) {
                        reorderBarrier.invoke(canvas)
                    }
                }
                if (!enableReorder) {
                    val inorderBarrier = insertInorderBarrierMethod
                    if (inorderBarrier != null) {
                        inorderBarrier.invoke(canvas)
                    }
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }

    // The only instance members of the class; everything else lives in the companion and needs no
    // instance.
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
