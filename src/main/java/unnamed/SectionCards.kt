/*
 * Provides the shared section card. sectionCard applies the caller's modifier before forcing full
 * width, and turns spacing into dp, so a spacing of 8f puts 8 dp between rows.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's section card, written from its callers (FlowOps.ItemListSection, the diagnostics
 * result card of NetworkTestComponents, ComposeUiHelpers.FacilityCard): a full-width card in the
 * palette's surface colour holding a column of rows [spacing] dp apart. The callers give only the
 * modifier, that number and the column's content; the card shape (CardShapes.rounded), the
 * 16 dp inner padding and reading the number as the rows' spacing were chosen.
 */
object SectionCards {
    @JvmStatic
    @Composable
    fun sectionCard(modifier: Modifier = Modifier, spacing: Float, content: @Composable ColumnScope.() -> Unit) {
        // Colours come from LocalPaymentColors, not from a parameter.
        val colors = LocalPaymentColors.current
        Card(
            modifier.fillMaxWidth(),
            shape = CardShapes.rounded,
            colors = CardDefaults.cardColors(containerColor = Color(colors.surface.toULong())),
        ) {
            // The column also fills the card's width, so rows using fillMaxWidth span the card
            // less its 16 dp padding.
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(spacing.dp), content = content)
        }
    }
}
