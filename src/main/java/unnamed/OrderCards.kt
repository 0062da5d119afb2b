package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The work-order card of the lists (installations, tickets) and its three slots, written from
 * their one caller, FlowOps.OrderDetailCard, which prepares every text: the first commit calls
 * them by invented names (`UiKit.orderCard`, `OrderCardHeader`, `StatusBadge` kind 3,
 * `OrderDetails`) and has no body for them. What each line shows comes from that caller; the
 * arrangement (code and badges on top, then title, type and priority, address, date, GPS line,
 * progress and details) was chosen.
 */
object OrderCards {
    /**
     * A clickable card: [code] with the connection [badge] and the state badge of [statusCode]
     * (of [category], installations when null), the [title], the [typeLabel] with the
     * [priorityTag], the [subtitle] (address), the [date], the GPS line ([subIcon] in [subTint],
     * the muted text colour when null, and [subLabel]; none when [subIcon] is null), then the
     * [header] slot (progress) and the [details] slot.
     */
    @Composable
    fun orderCard(
        code: String,
        statusCode: Int,
        category: ServiceCategory?,
        title: String,
        typeLabel: String,
        subtitle: String?,
        date: String,
        priorityTag: String?,
        onClick: () -> Unit,
        modifier: Modifier,
        header: @Composable () -> Unit,
        badge: @Composable () -> Unit,
        subIcon: ImageVector?,
        subTint: Long?,
        subLabel: String,
        details: @Composable () -> Unit,
    ) {
        val colors = LocalPaymentColors.current
        val muted = Color(colors.textSecondary.toULong())
        Card(
            onClick,
            modifier.fillMaxWidth(),
            shape = CardShapes.rounded,
            colors = CardDefaults.cardColors(containerColor = Color(colors.surface.toULong())),
        ) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(code, Modifier.weight(1f), color = Color(colors.primary.toULong()), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                    badge()
                    StatusBadges.stateBadge(statusCode, category ?: ServiceCategory.INSTALACION)
                }
                Text(title, color = Color(colors.textPrimary.toULong()), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                Text(
                    if (priorityTag == null) typeLabel else "$typeLabel · $priorityTag",
                    color = muted,
                    style = MaterialTheme.typography.bodySmall,
                )
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, color = muted, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                }
                if (date.isNotEmpty()) {
                    IconLabel(Icons.Outlined.Event, date, colors.textSecondary)
                }
                if (subIcon != null) {
                    IconLabel(subIcon, subLabel, subTint ?: colors.textSecondary)
                }
                header()
                details()
            }
        }
    }

    /** The progress slot: a bar at [progress] (0..1) when given, and the "En curso desde" line [pending] in [color]. */
    @Composable
    fun orderCardHeader(progress: Float?, pending: String?, color: Long) {
        val colors = LocalPaymentColors.current
        if (progress != null) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = Color(colors.primary.toULong()),
                trackColor = Color(colors.divider.toULong()),
            )
        }
        if (pending != null) {
            Text(pending, color = Color(color.toULong()), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The connection badge of a lower-cased connection state: "online" and "offline" only. */
    @Composable
    fun connectionBadge(lowerStatus: String) {
        val colors = LocalPaymentColors.current
        when (lowerStatus) {
            "online" -> StatusBadges.statusBadge("En línea", colors.success)
            "offline" -> StatusBadges.statusBadge("Fuera de línea", colors.error)
        }
    }

    /** The details slot: one label/value row for each of the values given. */
    @Composable
    fun orderDetails(contactName: String?, connectionState: String?, plan: String?, address: String?, zone: String?) {
        if (contactName != null) infoRow("Contacto", contactName)
        if (connectionState != null) infoRow("Conexión", connectionState)
        if (plan != null) infoRow("Plan", plan)
        if (address != null) infoRow("Dirección", address)
        if (zone != null) infoRow("Zona", zone)
    }
}
