/*
 * Supplies the live-monitor cards' building blocks. Each takes colours as packed Longs, turns them
 * back into Colors through packedColor, and reads the remaining colours from LocalPaymentColors.
 * formatRate serves both the current and the peak figure of rateRow. rateChart draws the list of
 * readings as two paths on one vertical scale, and sectionHeader shows only one status at a time.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.android.system.nexus_isp.data.model.OnuRatePoint
import java.util.Locale

/**
 * The ONU monitor cards' own pieces, written from their callers (SignalMeterScreen, the live signal
 * meter, and TrafficContent, the live traffic card): the card header, the rate rows, the traffic
 * chart, its legend dots and the plain text action. Sizes and styles are not in the code and were
 * chosen to match the cards around them.
 */
object MonitorComposables {
    private fun packedColor(packed: Long) = Color(packed.toULong())

    /**
     * The card's header: [title], then on the right a spinner while [loading], else "En vivo" once a
     * reading arrived ([live]), else "Reintento en N s" while a retry is counted down ([retryCount]
     * seconds): the countdown runs between good readings too.
     */
    @JvmStatic
    @Composable
    fun sectionHeader(live: Boolean, loading: Boolean, retryCount: Int, title: String) {
        val colors = LocalPaymentColors.current
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = packedColor(colors.textPrimary), style = MaterialTheme.typography.titleMedium)
            // Branches are tried in order, so loading hides "En vivo" and both hide the countdown.
            // When the card is neither loading nor live and retryCount is 0, the right side is
            // empty.
            when {
                loading -> CircularProgressIndicator(Modifier.size(16.dp), color = packedColor(colors.primary), strokeWidth = 2.dp)
                live -> StatusBadges.statusBadge("En vivo", colors.primary)
                retryCount > 0 -> Text(
                    "Reintento en $retryCount s", color = packedColor(colors.warning), style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * A text-only action (ComposeChipBuilders.TextChip's shape, src/pending): the label in the brand
     * colour when [selected], the warning colour when [highlighted], the text colour otherwise.
     */
    @JvmStatic
    @Composable
    fun textChip(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        enabled: Boolean = true,
        highlighted: Boolean = false,
    ) {
        val colors = LocalPaymentColors.current
        // selected wins over highlighted when both are set.
        val content = when {
            selected -> colors.primary
            highlighted -> colors.warning
            else -> colors.textPrimary
        }
        // The 48 dp minimum height keeps the touch target at an accessible size even for short
        // labels.
        TextButton(onClick, modifier.heightIn(min = 48.dp), enabled = enabled) {
            // A disabled chip always uses the outline colour, whatever selected or highlighted
            // say.
            Text(label, color = if (enabled) packedColor(content) else packedColor(colors.outline), style = MaterialTheme.typography.labelLarge)
        }
    }

    /** A rate for people: "850 kbps" below 1 Mbps, "12.4 Mbps" above. */
    @JvmStatic
    fun formatRate(kbps: Double): String =
        if (kbps < 1000.0) String.format(Locale.getDefault(), "%.0f kbps", kbps)
        else String.format(Locale.getDefault(), "%.1f Mbps", kbps / 1000.0)

    /** One direction of the traffic: [icon] and [label], the current rate (a dash before the first reading) and the peak. */
    @JvmStatic
    @Composable
    fun rateRow(icon: ImageVector, label: String, currentKbps: Double?, peakKbps: Double, color: Long) {
        val colors = LocalPaymentColors.current
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = packedColor(color))
            Spacer(Modifier.width(8.dp))
            Text(label, Modifier.weight(1f), color = packedColor(colors.textSecondary), style = MaterialTheme.typography.bodyMedium)
            // A null current rate shows an em dash. Otherwise 12,400 kbps reads "12.4 Mbps" and
            // 850 kbps reads "850 kbps", with the default locale's decimal mark.
            Text(
                if (currentKbps != null) formatRate(currentKbps) else "\u2014",
                color = packedColor(color), fontWeight = FontWeight.SemiBold,
                style = TextStyles.tabular(MaterialTheme.typography.titleMedium),
            )
            Spacer(Modifier.width(8.dp))
            // The peak is always formatted, so a peak of 0 reads "pico 0 kbps".
            Text("pico " + formatRate(peakKbps), color = packedColor(colors.textSecondary), style = MaterialTheme.typography.labelSmall)
        }
    }

    /** The readings so far, oldest left: download and upload as two lines on a shared scale from 0. */
    @JvmStatic
    @Composable
    fun rateChart(points: List<OnuRatePoint>, downColor: Long, upColor: Long) {
        val grid = packedColor(LocalPaymentColors.current.divider)
        Canvas(Modifier.fillMaxWidth().height(120.dp)) {
            // The baseline is drawn before the size check, so an empty or one-point chart still
            // shows it.
            drawLine(grid, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
            if (points.size < 2) return@Canvas
            // One top value for both lines keeps them comparable. coerceAtLeast(1.0) stops
            // all-zero readings from dividing by zero, which leaves both lines on the baseline.
            val top = points.maxOf { maxOf(it.downKbps, it.upKbps) }.coerceAtLeast(1.0)
            // Width/(n-1) puts the first point at the left edge and the last at the right: five
            // points on 400 px give x = 0, 100, 200, 300, 400.
            val step = size.width / (points.size - 1)
            fun line(value: (OnuRatePoint) -> Double, packed: Long) {
                val path = Path()
                points.forEachIndexed { i, p ->
                    val y = size.height - (value(p) / top * size.height).toFloat()
                    if (i == 0) path.moveTo(0f, y) else path.lineTo(i * step, y)
                }
                drawPath(path, packedColor(packed), style = Stroke(2.dp.toPx()))
            }
            line({ it.downKbps }, downColor)
            // Upload is drawn second, so where the lines cross it lies over download.
            line({ it.upKbps }, upColor)
        }
    }

    /** The chart legend's dot in [color]. */
    @JvmStatic
    @Composable
    fun legendDot(color: Long) {
        Box(Modifier.size(10.dp).background(packedColor(color), CircleShape))
    }
}
