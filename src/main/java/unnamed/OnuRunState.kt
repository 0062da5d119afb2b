package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Locale

/**
 * The ONU run states (a ticket's `onu_run_state`) that FlowOps.ConnectionStatusBanner draws by
 * their key alone, written from that caller: states with no outage time to show. Any other key
 * (none, or an outage such as "los") leaves the banner to read the ONU status, its down cause and
 * its last time online. The keys are those the backend stand-in sends besides "los"; the labels,
 * colours and icons are not in the code and were chosen in the style of the banner's own.
 */
enum class OnuRunState(val key: String, val label: String, val icon: ImageVector) {
    ONLINE("online", "ONU en línea", Icons.Outlined.Wifi),
    DISABLED("disabled", "ONU deshabilitada", Icons.Outlined.Block);

    /** The state's colour in [colors] (a packed colour, as the palette's fields). */
    fun color(colors: PaymentColors): Long = when (this) {
        ONLINE -> colors.success
        DISABLED -> colors.warning
    }

    companion object {
        /** The state of [key], matched trimmed and ignoring case; null for an unknown or absent key. */
        @JvmStatic
        fun find(key: String?): OnuRunState? {
            val wanted = key?.trim()?.lowercase(Locale.ROOT) ?: return null
            return entries.firstOrNull { it.key == wanted }
        }
    }
}
