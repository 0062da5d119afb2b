/*
 * Draws a rounded, tinted row that holds an optional icon and a column of optional title, body
 * text and optional action. The icon, the title and the background all take one packed colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp

/**
 * The app's message banner (an error, a notice, a hint): [text] beside an [icon] in [color] (a
 * packed Compose colour, as the palette's fields), on a 12% tint of it in the card shape, the tint
 * the app uses for its tinted boxes (as StatusBadges). An optional bold [title] heads the text and
 * an optional [action] (the one caller that passes it, NexusScreenContent's update banner, gives a
 * button) follows it. Padding, gaps and text styles are not in the code and were chosen.
 */
object MessageBanners {
    @JvmStatic
    @Composable
    fun messageBanner(
        text: String,
        color: Long,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        title: String? = null,
        action: (@Composable () -> Unit)? = null,
    ) {
        // The palette supplies only the body text colour; everything else is coloured from
        // [color].
        val colors = LocalPaymentColors.current
        val tint = Color(color.toULong())
        // Clipping before the background keeps the action's content and ripples inside the rounded
        // corners. Padding comes after the background, so it lies inside the tinted area.
        Row(
            modifier.fillMaxWidth().clip(CardShapes.rounded).background(tint.copy(alpha = 0.12f), CardShapes.rounded)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (icon != null) {
                // The icon has no content description, so screen readers read only the texts.
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            }
            // The weight gives the column whatever width the icon leaves, so long text wraps
            // instead of running past the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (title != null) {
                    Text(title, color = tint, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                }
                Text(text, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.bodySmall)
                // The action is placed inside the column, under the text and aligned with it.
                action?.invoke()
            }
        }
    }
}
