/*
 * Lays out a diagnostic result in up to three rows. The first is a header with a status icon, the
 * detail text and the timestamp; the second is an optional row of metrics; the third is the raw
 * output, shown when it adds something. The packed colour becomes one Color, used for both the
 * icon and the metric values. Labels and the time use the theme's secondary text colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * `ResultContent(item, color, metrics, colors, detail)`: the inside of a network tool's result card
 * (NetworkTestComponents.ResultCard), written from that caller: the [detail] line (the tool's
 * summary, or "Velocidad" once the speeds were read) with the status icon in [color] (a packed
 * colour: success, error or neutral) and the time, the [metrics] read from the result, and the
 * tool's full output ([DiagnosticEntry.details]). The layout and icons were chosen.
 */
object DiagnosticViews {
    @JvmStatic
    @Composable
    fun resultContent(item: DiagnosticEntry, color: Long, metrics: List<MetricItem>, detail: String) {
        val colors = LocalPaymentColors.current
        val tint = Color(color.toULong())
        val muted = Color(colors.textSecondary.toULong())
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only the exact strings "success" and "error" pick their icons; any other status,
            // empty included, shows the info icon.
            val icon = when (item.status) {
                "success" -> Icons.Outlined.CheckCircle
                "error" -> Icons.Outlined.ErrorOutline
                else -> Icons.Outlined.Info
            }
            Icon(icon, null, Modifier.size(20.dp), tint = tint)
            // weight(1f) gives the detail the width left over, pushing the timestamp to the row's
            // end.
            Text(
                detail, Modifier.weight(1f), color = Color(colors.textPrimary.toULong()),
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall,
            )
            Text(item.timestamp, color = muted, style = MaterialTheme.typography.bodySmall)
        }
        // With no metrics the whole row is skipped rather than leaving an empty gap.
        if (metrics.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                for (metric in metrics) {
                    Column {
                        // An empty unit shows the value alone; value "12.5" with unit "ms" reads
                        // "12.5 ms".
                        Text(
                            if (metric.unit.isEmpty()) metric.value else metric.value + " " + metric.unit,
                            color = tint, style = TextStyles.tabular(MaterialTheme.typography.titleLarge),
                        )
                        Text(metric.label, color = muted, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        // The output is skipped when blank or identical to the header, so a tool whose summary
        // equals its output isn't shown twice.
        if (item.details.isNotBlank() && item.details != detail) {
            Text(item.details, color = muted, style = MaterialTheme.typography.bodySmall)
        }
    }
}
