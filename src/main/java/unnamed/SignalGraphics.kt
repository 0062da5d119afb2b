/*
 * Draws the signal screens' graphics in plain Canvas code. gaugeDrawer returns a draw block that
 * lays coloured bands across the width and a marker for the reading, scaleRow spreads the gauge's
 * scale labels over that same width so they line up with the band edges, and SignalHistoryChart
 * plots a list of readings as a line with coloured dots. Nothing is kept between draws; every size
 * comes from the draw scope or the constraints on each pass.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import kotlin.math.max

/** Drawing of the signal gauge and the rx history chart. */
object SignalGraphics {
    /** The span of the gauge: its first and last scale marks (SignalStrengthComposables.scaleMarks). */
    private const val GAUGE_MIN = -35.0
    private const val GAUGE_MAX = -10.0

    /**
     * The gauge's draw block: [bands] are (width in dB, packed colour) pairs laid left to right
     * over the canvas width, in proportion to their widths; a reading ([dbm], null for none) is a
     * marker in [markerColor] at its place on the -35..-10 dBm span (clamped to the ends).
     */
    @JvmStatic
    fun gaugeDrawer(bands: List<Pair<Float, Long>>, dbm: Double?, markerColor: Long): (DrawScope) -> Unit = { scope ->
        with(scope) {
            // Widths are relative: the widths 4, 3, 3 and 15 (total 25) on a 250 px canvas give
            // bands 40, 30, 30 and 150 px wide.
            val total = bands.sumOf { it.first.toDouble() }.toFloat()
            val barHeight = size.height * 0.5f
            val top = (size.height - barHeight) / 2f
            var x = 0f
            // An empty or all-zero band list draws no bands, which also avoids dividing by a zero
            // total.
            if (total > 0f) {
                for ((width, color) in bands) {
                    val w = size.width * width / total
                    drawRect(Color(color.toULong()), Offset(x, top), Size(w, barHeight))
                    x += w
                }
            }
            if (dbm != null) {
                // A reading of -28 dBm gives (-28 + 35) / 25 = 0.28 of the width; readings of -40
                // and -5 are clamped to 0 and 1.
                val fraction = ((dbm - GAUGE_MIN) / (GAUGE_MAX - GAUGE_MIN)).coerceIn(0.0, 1.0).toFloat()
                val markerWidth = 4.dp.toPx()
                // Keeps the whole marker inside the canvas at both ends, instead of half of it
                // being cut off.
                val cx = (size.width * fraction).coerceIn(markerWidth / 2f, size.width - markerWidth / 2f)
                drawRoundRect(
                    Color(markerColor.toULong()),
                    Offset(cx - markerWidth / 2f, 0f),
                    Size(markerWidth, size.height),
                    CornerRadius(markerWidth / 2f),
                )
            }
        }
    }

    /**
     * The measure policy of the gauge's scale marks: a row as wide as allowed with its children
     * spread edge to edge (Arrangement.SpaceBetween), top-aligned.
     */
    @JvmField
    val scaleRow: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // With no bounded width the row is exactly as wide as its children, so no gap is left
        // between them.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.sumOf { it.width }
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            val free = (width - placeables.sumOf { it.width }).coerceAtLeast(0)
            // Five labels of 20 px in a 300 px row leave 200 px free, so the gap is 50 px and the
            // last label ends at the right edge; a single label sits at the left.
            val gap = if (placeables.size > 1) free.toFloat() / (placeables.size - 1) else 0f
            var x = 0f
            for (p in placeables) {
                p.placeRelative(x.toInt(), 0)
                x += p.width + gap
            }
        }
    }
}

/**
 * The rx history chart of an ONU: [values] (dBm, oldest first) as a line over the chart's width,
 * scaled between their lowest and highest value, each point a dot in its band's colour.
 */
@Composable
fun SignalHistoryChart(values: List<Double>, modifier: Modifier = Modifier) {
    val colors = LocalPaymentColors.current
    val line = Color(colors.primary.toULong())
    val grid = Color(colors.divider.toULong())
    // The dot colours are worked out here because colorFor is composable and cannot be called
    // inside the draw block.
    val dotColors = values.map { Color(SignalLevelUtils.colorFor(SignalLevelUtils.levelFor(it)).toULong()) }
    Canvas(modifier.fillMaxWidth().height(120.dp).padding(vertical = 8.dp)) {
        // Fewer than two points draw nothing, not even the grid lines; otherwise stepX would
        // divide by zero.
        if (values.size < 2) return@Canvas
        val low = values.min()
        val high = values.max()
        // Spans under 1 dB are widened to 1 dB so a flat history does not divide by zero; equal
        // readings then all sit on the bottom line.
        val span = max(high - low, 1.0)
        val stepX = size.width / (values.size - 1)
        // The highest reading is at the top and the lowest at the bottom: with low -27 and span 4,
        // a reading of -25 lands at half height.
        fun point(i: Int) = Offset(stepX * i, (size.height * (1.0 - (values[i] - low) / span)).toFloat())
        drawLine(grid, Offset(0f, 0f), Offset(size.width, 0f), 1.dp.toPx())
        drawLine(grid, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
        val path = Path().apply {
            moveTo(point(0).x, point(0).y)
            for (i in 1 until values.size) lineTo(point(i).x, point(i).y)
        }
        drawPath(path, line, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
        for (i in values.indices) drawCircle(dotColors[i], 3.dp.toPx(), point(i))
    }
}
