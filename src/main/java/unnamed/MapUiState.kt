package unnamed

import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity
import com.android.system.nexus_isp.data.model.NearbyRetiro
import com.android.system.nexus_isp.data.model.Ticket

/**
 * What the ticket detail shows: the ticket (null: the map alone), the first load or a refresh in
 * progress, the last action's message, the closing notice's WhatsApp row, the pickup suggested
 * near the technician and the technician's name for its greeting.
 */
data class MapUiState(
    val ticket: Ticket? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val message: String? = null,
    val whatsappMessage: WhatsAppMessageEntity? = null,
    val nearbyRetiro: NearbyRetiro? = null,
    val technicianName: String = "",
)
