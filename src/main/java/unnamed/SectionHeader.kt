/*
 * Renders a section title; its heading semantics let accessibility services jump from section to
 * section.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * A section's title ("Acciones" in TicketScreenContent): the palette's main text colour in
 * titleMedium, marked as a heading. Written from its caller, which gives only the text.
 */
object SectionHeader {
    @JvmStatic
    @Composable
    fun render(title: String, modifier: Modifier? = null) {
        val colors = LocalPaymentColors.current
        // A null modifier falls back to a plain Modifier before the heading semantics are added.
        Text(
            title,
            (modifier ?: Modifier).semantics { heading() },
            color = Color(colors.textPrimary.toULong()),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
