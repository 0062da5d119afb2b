/*
 * Draws small pill badges and decides the text and colour of work-state badges. statusBadge does
 * the drawing from a text and a packed colour. stateBadge reads the palette and combines
 * stateLabel, which picks the facility or ticket name table by category, with stateColor, which
 * looks only at the numeric code. So a code always has the same colour, whether it belongs to an
 * installation or a ticket.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.Ticket

/**
 * The app's small coloured badges (a signal level, the state of a ticket or installation): the
 * text in the badge's colour on a tint of it, in a pill. The tint (12% of the colour) is the
 * one the app uses for its tinted boxes (PortSlotContent); pill shape and padding are not in the
 * code and were chosen.
 */
object StatusBadges {
    /**
     * A badge reading [text] in [color] (a packed Compose colour, as the palette's fields),
     * with an optional leading [icon].
     */
    @JvmStatic
    @Composable
    fun statusBadge(text: String, color: Long, modifier: Modifier = Modifier, icon: ImageVector? = null) {
        val tint = Color(color.toULong())
        // Corners of 50 percent give fully round ends at any height.
        val shape = RoundedCornerShape(50)
        // Clipping first keeps the tinted background inside the rounded shape, and the padding
        // sits inside the tint.
        Row(
            modifier.clip(shape).background(tint.copy(alpha = 0.12f), shape).padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The optional icon takes the text's colour and has no content description, so only
            // the text is read out.
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = tint)
            }
            // One line with an ellipsis keeps a long label from making the badge taller.
            Text(
                text,
                color = tint,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /**
     * The badge of a work state: [state] is Facility.state for [ServiceCategory.INSTALACION] and
     * Ticket.displayState for [ServiceCategory.SOPORTE]; its label is the models' own state table
     * for that kind.
     */
    @JvmStatic
    @Composable
    fun stateBadge(state: Int, category: ServiceCategory, modifier: Modifier = Modifier) {
        val colors = LocalPaymentColors.current
        statusBadge(stateLabel(state, category), stateColor(state, colors), modifier)
    }

    /**
     * The models' own state names (Facility's and Ticket's tables); a facility code with no name
     * reads "Estado <code>", as a ticket's does.
     */
    @JvmStatic
    fun stateLabel(state: Int, category: ServiceCategory): String = when (category) {
        // An empty name from Facility is replaced by the code, so code 7 reads "Estado 7".
        ServiceCategory.INSTALACION -> Facility.stateLabel(state).ifEmpty { "Estado $state" }
        ServiceCategory.SOPORTE -> Ticket.stateLabel(state)
    }

    /**
     * The palette colour of a state (chosen, the code gives none): pending and rescheduled
     * warn, assigned informs, in progress is the brand colour, finished succeeds, cancelled is an
     * error, waiting and unknown states are neutral.
     */
    @JvmStatic
    fun stateColor(state: Int, colors: PaymentColors): Long = when (state) {
        // Codes 1 and 4 share the warning colour; 0, negative codes and anything above 6 fall to
        // neutral.
        1, 4 -> colors.warning
        2 -> colors.info
        3 -> colors.primary
        5 -> colors.success
        6 -> colors.error
        else -> colors.neutral
    }
}
