package unnamed

import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.Technician
import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.model.User

/**
 * The home dashboard's state (DashboardViewModel): the technician, the chosen module ([role]
 * "installation" works on facilities, any other on tickets), the fetched lists and what the
 * search, zone and tab filters leave of them, the work mode and the offline queue.
 */
data class DashboardState(
    val user: User? = null,
    val role: String = "",
    // The ISP's name and its logo URL, shown in the top bar
    val label: String = "",
    val loading: Boolean = true,
    val tickets: List<Ticket> = emptyList(),
    val logoUrl: String = "",
    // A blank zone means no zone restriction
    val zone: String = "",
    val filteredTickets: List<Ticket> = emptyList(),
    val facilities: List<Facility> = emptyList(),
    val filteredFacilities: List<Facility> = emptyList(),
    val zones: List<String> = emptyList(),
    val newCount: Int = 0,
    val activeCount: Int = 0,
    val finishedCount: Int = 0,
    val closedCount: Int = 0,
    val search: String = "",
    val companions: List<Technician> = emptyList(),
    val leader: Boolean = false,
    val sortByDistance: Boolean = false,
    // Shown as the error; a list still on screen may carry one (cached data and the reason)
    val error: String? = null,
    val isOnline: Boolean = false,
    val pendingSyncActions: Int = 0,
    // The technician's own position, for sorting by distance
    val latitude: Double? = null,
    val mode: String = "",
    val longitude: Double? = null,
    val lastSyncError: String? = null,
    // Metres from the technician's position, by ticket id
    val distances: Map<Int, Float> = emptyMap(),
)
