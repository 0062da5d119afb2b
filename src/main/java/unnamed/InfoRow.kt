@file:JvmName("InfoRows")

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * One label/value line of a detail card (NAP box, client, subscriber): an optional leading icon,
 * the label, and the value on the right; a missing value shows as "—". Laid out like the port
 * card's InfoRow (PortUi.kt).
 */
@Composable
fun infoRow(label: String, value: String?, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    val colors = LocalPaymentColors.current
    val muted = Color(colors.textSecondary.toULong())
    Row(modifier.fillMaxWidth().heightIn(min = 32.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = muted)
            Spacer(Modifier.width(6.dp))
        }
        Text(label, color = muted, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.width(12.dp))
        Text(
            value ?: "—",
            modifier = Modifier.weight(1f),
            color = Color(colors.textPrimary.toULong()),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
