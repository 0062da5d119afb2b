/*
 * Draws a wizard progress header: one line reading "Paso n de N · title", with n one-based, above
 * a row of equal-width 4 dp bars, one per step. Colours come from LocalPaymentColors. Each bar's
 * colour depends on whether its index is in completed or equals current.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The ONU wizard's step indicator (`kz1.h(total, current, completed, title, modifier)`, the top of
 * ContentLambda2 case 1, written from that caller): "Paso n de N · title" over one segment per
 * step, the completed ones in the palette's success colour, the current one in primary.
 */
object WizardSteps {
    @JvmStatic
    @Composable
    fun stepIndicator(total: Int, current: Int, completed: Set<Int>, title: String, modifier: Modifier) {
        val colors = LocalPaymentColors.current
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // current is zero-based, so current 0 with total 4 reads "Paso 1 de 4".
            Text(
                "Paso ${current + 1} de $total · $title",
                color = Color(colors.textPrimary.toULong()),
                style = MaterialTheme.typography.titleSmall,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (step in 0 until total) {
                    // completed is tested first, so a step that is both current and completed
                    // shows the success colour. Steps that are neither get the divider colour.
                    val color = when {
                        step in completed -> colors.success
                        step == current -> colors.primary
                        else -> colors.divider
                    }
                    // weight(1f) splits the row width evenly, so total 5 gives five bars, each a
                    // fifth of the width less the 4 dp gaps. A total of 0 or less draws no bars,
                    // while the text still shows.
                    Box(Modifier.weight(1f).height(4.dp).background(Color(color.toULong()), RoundedCornerShape(2.dp)))
                }
            }
        }
    }
}
