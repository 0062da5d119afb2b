/*
 * Keeps the dashboard's screen state in one Compose state holder and rebuilds the shown list from
 * it. At start the view model reads the session preferences, resolves the company logo, loads the
 * work mode config and then fetches either assigned facilities or tickets, depending on the stored
 * role. Every load, search change and emission of the work mode or queue owner flow ends in
 * applyFilters. applyFilters splits the fetched items into tabs by their state code, narrows them
 * by search, zone and, for tickets, distance, and writes the tab counts back. The network monitor
 * extension keeps the online flag current and starts a sync run each time connectivity returns.
 */
package unnamed

import android.location.Location
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.model.User
import com.android.system.nexus_isp.data.model.WorkModeConfigResponse
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * All coroutines run in viewModelScope and are cancelled when the view model is cleared; every
 * state change goes through getState and copy, so fields not named in a copy keep their values.
 */
class DashboardViewModel(
    private val channelRepository: BusinessRepository,
    private val ticketRepository: TicketRepository,
    private val facilityRepository: FacilityRepository,
    @Suppress("UNUSED_PARAMETER") clientRepository: ClientRepository,
    val syncManager: SyncManager,
    scopeSource: NetworkMonitor
) : ViewModel() {
    /**
     * The single source of screen state; setState replaces the whole snapshot, and readers see the
     * new one.
     */
    private val state = mutableStateOf(DashboardState())

    // Index of the selected status tab
    val modeStore = mutableIntStateOf(0)

    /**
     * Each emission of this flow, and of leaderSource below, reruns applyFilters; the emitted
     * value itself is not used here.
     */
    val companionSource: TransformingFlow = channelRepository.preferences.workModeFlow

    val leaderSource: TransformingFlow = channelRepository.preferences.queueOwnerFlow

    // The demo's state in the same session store (SyncRetryLambda)
    val container = DemoRepository(channelRepository.preferences)

    /**
     * Zero until loadSyncData reads the logged-in user; callers can read it, but only this class
     * writes it.
     */
    var userId: Int = 0
        private set

    /**
     * The six coroutines run concurrently, so the flow collectors may call applyFilters before any
     * list is loaded, which then yields empty lists and zero counts.
     */
    init {
        viewModelScope.launch { scopeSource.observe(this@DashboardViewModel) }
        viewModelScope.launch { companionSource.collect { applyFilters() } }
        viewModelScope.launch { leaderSource.collect { applyFilters() } }
        viewModelScope.launch { loadSyncData() }
        // The offline queue's pending count and dead actions (SyncTask kinds 0 and 1)
        viewModelScope.launch { SyncTask(this@DashboardViewModel, 0).run() }
        viewModelScope.launch { SyncTask(this@DashboardViewModel, 1).run() }
    }

    private suspend fun loadSyncData() {
        // Without a logged-in session only the loading flag is cleared; user, role, lists and work
        // mode stay at their defaults.
        if (!channelRepository.preferences.loggedInFlow.first()) {
            setState(getState().copy(loading = false))
            return
        }
        // Each preference flow is read once with first, so later changes to these values are
        // picked up only by the next loadSyncData.
        val user: User = channelRepository.preferences.userFlow.first()
        userId = user.id
        val activityType = channelRepository.preferences.activityTypeFlow.first()
        val label = channelRepository.preferences.ispNameFlow.first()
        val logoPath = channelRepository.preferences.ispLogoFlow.first()
        val subdomain = channelRepository.preferences.subdomainFlow.first()
        // A relative path is resolved against the company subdomain
        val logoUrl = if (!logoPath.isBlank() && !subdomain.isBlank() &&
            !logoPath.startsWith("http://", ignoreCase = true) && !logoPath.startsWith("https://", ignoreCase = true)) {
            // The slash choice puts exactly one slash between host and path, whether or not the
            // stored path starts with one; absolute http or https paths and blank paths or
            // subdomains pass through unchanged.
            val host = if (logoPath.startsWith("/")) ".portal.example" else ".portal.example/"
            "https://" + subdomain + host + logoPath
        } else logoPath
        setState(getState().copy(
            user = user,
            role = activityType,
            label = label,
            logoUrl = logoUrl
        ))
        // Work mode is loaded first so that the companions from its config are in state when the
        // filter below is built.
        loadWorkMode(userId)
        // Companion ids become a comma-separated string, for example ids 4 and 9 give "4,9"; with
        // no companions the blank result turns into null.
        val filter = getState().companions.joinToString(",") { it.id.toString() }.takeIf { !it.isBlank() }
        // The arguments go, in order, to listMode, leaderIds and taggedFilter: the user id, the
        // role string and the companion filter.
        fetchList(userId, activityType, filter)
    }

    // The dashboard's first start is served by init's load; each later start is a return to it.
    private var shown = false

    /**
     * The dashboard is shown again (back from a ticket, an installation or another screen): the
     * server's current lists and tab counts are loaded, as when it was first made.
     */
    fun onShown() {
        // The first call only sets the flag and relies on the load that init started; later calls
        // raise loading and reload everything, work mode included.
        if (shown) viewModelScope.launch { setState(getState().copy(loading = true)); loadSyncData() }
        shown = true
    }

    fun getState(): DashboardState = state.value

    fun setState(newState: DashboardState) {
        state.value = newState
    }

    fun onSearchChanged(text: String) {
        setState(getState().copy(search = text))
        applyFilters()
    }

    /**
     * Recomputes from state alone: it reads the fetched lists, search, zone, selected tab and
     * location, and writes only derived fields, so it can run any number of times without a fetch.
     */
    fun applyFilters() {
        // The search is trimmed and lowercased once; an empty query matches every item. It looks
        // in the code, client, address and incident of a ticket, in the order, client, address,
        // neighbourhood and product of an installation (DatabaseQueryFunction kinds 1 and 0).
        val q = getState().search.trim().lowercase()

        // Any role other than "installation" takes the ticket path.
        if (getState().role == "installation") {
            val filterFacFn: (Facility) -> Boolean = { fac -> DatabaseQueryFunction(q, 0).invoke(fac) as Boolean }
            val zoneOf: (Facility) -> String = { fac -> fac.zoneName }
            // Zones are offered only from the selected tab; state codes 2 and 3 share the active
            // tab, and a tab index above 3 takes all facilities.
            val tabFacilities = when (modeStore.intValue) {
                0 -> getState().facilities.filter { it.state == 1 }
                1 -> getState().facilities.filter { it.state == 2 || it.state == 3 }
                2 -> getState().facilities.filter { it.state == 4 }
                3 -> getState().facilities.filter { it.state == 5 }
                else -> getState().facilities
            }
            // Distinct zones of the matching facilities in the selected tab
            val zones = tabFacilities
                .filter(filterFacFn)
                .filter { !zoneOf(it).isBlank() }
                .map(zoneOf)
                .distinct()
                .sortedBy { it.lowercase() }
            val zone = getState().zone
            // A blank zone means no zone filter; otherwise the match is exact and case-sensitive,
            // although the zone list is sorted case-insensitively.
            val inZone: (Facility) -> Boolean = { fac -> zone.isBlank() || zoneOf(fac) == zone }
            val visible: (Facility) -> Boolean = { fac -> filterFacFn(fac) && inZone(fac) }
            // Every tab is built, each narrowed by search and zone, so all badge counts stay
            // current while one tab is shown.
            val newFacilities = getState().facilities.filter { it.state == 1 && visible(it) }
            val activeFacilities = getState().facilities.filter { (it.state == 2 || it.state == 3) && visible(it) }
            val finishedFacilities = getState().facilities.filter { it.state == 4 && visible(it) }
            val closedFacilities = getState().facilities.filter { it.state == 5 && visible(it) }
            val data = when (modeStore.intValue) {
                0 -> newFacilities
                1 -> activeFacilities
                2 -> finishedFacilities
                3 -> closedFacilities
                else -> getState().facilities.filter(visible)
            }
            setState(getState().copy(
                filteredFacilities = data,
                newCount = newFacilities.size,
                activeCount = activeFacilities.size,
                finishedCount = finishedFacilities.size,
                closedCount = closedFacilities.size,
                zones = zones
            ))
        } else {
            val filterFn: (Ticket) -> Boolean = { ticket -> DatabaseQueryFunction(q, 1).invoke(ticket) as Boolean }
            // Zones were offered only from tickets assigned to the current user; the list's tickets
            // carry no assignee (TicketJsonAdapter), so every listed ticket offers its zone.
            val zones = getState().tickets
                .filter { filterFn(it) && !it.displayZone.isBlank() }
                .map { it.displayZone }
                .distinct()
                .sortedBy { it.lowercase() }
            val zone = getState().zone
            // Distance in metres from the current position to each ticket with GPS coordinates
            val distances = if (getState().sortByDistance) {
                // A ticket gets a distance only when both device coordinates are known, hasGps is
                // set and both stored coordinates parse; a decimal comma is accepted, so "12,5"
                // reads as 12.5.
                getState().tickets.mapNotNull { ticket ->
                    val myLat = getState().latitude
                    val myLng = getState().longitude
                    val ticketLat = ticket.latitude?.trim()?.replace(',', '.')?.toDoubleOrNull()
                    val ticketLng = ticket.longitude?.trim()?.replace(',', '.')?.toDoubleOrNull()
                    if (myLat != null && myLng != null && ticket.hasGps && ticketLat != null && ticketLng != null) {
                        val results = FloatArray(1)
                        // distanceBetween writes the distance in metres into results[0].
                        Location.distanceBetween(myLat, myLng, ticketLat, ticketLng, results)
                        ticket.id to results[0]
                    } else null
                }.toMap()
            } else emptyMap()
            // While sorting by distance, tickets without a computed distance drop out of the new,
            // finished, closed and all lists.
            val isListed: (Ticket) -> Boolean = { ticket ->
                !getState().sortByDistance || distances.containsKey(ticket.id)
            }
            val visible: (Ticket) -> Boolean = { ticket ->
                filterFn(ticket) && (zone.isBlank() || ticket.displayZone == zone) && isListed(ticket)
            }
            var newTickets = getState().tickets.filter { it.state == 1 && visible(it) }
            if (getState().sortByDistance) {
                // Nearest first; the MAX_VALUE fallback only guards the lookup, since isListed has
                // already removed tickets without a distance.
                newTickets = newTickets.sortedBy { distances[it.id] ?: Float.MAX_VALUE }
            }
            // Active tickets (codes 2, 3 and 8) match on the search alone: zone and distance don't
            // narrow them, and they keep the fetched order.
            val activeTickets = getState().tickets.filter {
                (it.state == 2 || it.state == 3 || it.state == 8) && filterFn(it)
            }
            val finishedTickets = getState().tickets.filter { it.state == 4 && visible(it) }
            val closedTickets = getState().tickets.filter { it.state == 5 && visible(it) }
            // Tab indexes 0 to 3 map to new, active, finished and closed; any other index shows
            // every visible ticket.
            val data = when (modeStore.intValue) {
                0 -> newTickets
                1 -> activeTickets
                2 -> finishedTickets
                3 -> closedTickets
                else -> getState().tickets.filter(visible)
            }
            setState(getState().copy(
                filteredTickets = data,
                newCount = newTickets.size,
                activeCount = activeTickets.size,
                finishedCount = finishedTickets.size,
                closedCount = closedTickets.size,
                zones = zones,
                distances = distances
            ))
        }
    }

    /**
     * On success the list and whatever staleReason holds replace the previous list and error, and
     * applyFilters runs at once so the tabs match the new data.
     */
    private suspend fun fetchList(listMode: Int, leaderIds: String, taggedFilter: String?) {
        if (leaderIds == "installation") {
            // The fetch is passed as a lambda with a key string; any result other than Success or
            // Error only clears loading and keeps the old list.
            val res = facilityRepository.fetchFacilities({ facilityRepository.getAssigned(listMode) }, "assigned")
            when (res) {
                is ApiResult.Success -> {
                    setState(getState().copy(facilities = res.data, loading = false, error = res.staleReason))
                    applyFilters()
                }
                is ApiResult.Error -> setState(getState().copy(loading = false, error = res.message))
                else -> setState(getState().copy(loading = false))
            }
        } else {
            val res = ticketRepository.cacheTickets({ ticketRepository.getTickets(listMode, taggedFilter) }, "list")
            when (res) {
                is ApiResult.Success -> {
                    setState(getState().copy(tickets = res.data, loading = false, error = res.staleReason))
                    applyFilters()
                }
                is ApiResult.Error -> setState(getState().copy(loading = false, error = res.message))
                else -> setState(getState().copy(loading = false))
            }
        }
    }

    private suspend fun loadWorkMode(prefix: Int) {
        // When the config fetch fails, the stored work mode is used, and leader and companions
        // keep their earlier values.
        val res = channelRepository.fetchWorkModeConfig(prefix)
        if (res is ApiResult.Success) {
            val cfg: WorkModeConfigResponse = res.data
            setState(getState().copy(
                mode = cfg.mode,
                leader = cfg.isLeader,
                companions = cfg.companions
            ))
        } else {
            val fallbackMode = channelRepository.preferences.workModeFlow.first()
            setState(getState().copy(mode = fallbackMode))
        }
    }

}

/**
 * The dashboard's use of the connectivity monitor (AppContainer.connectivityMonitor): its online
 * flag follows the network, and each time the network is back the offline queue is sent (SyncTask
 * kind 2: dead actions retried, then the queue processed).
 */
suspend fun NetworkMonitor.observe(dashboard: DashboardViewModel) {
    // Runs as long as the collecting coroutine lives; each true emission starts a sync run inside
    // this collector, so the next online value is handled only after that run returns.
    isOnline.collect { online ->
        dashboard.setState(dashboard.getState().copy(isOnline = online))
        if (online) SyncTask(dashboard, 2).run()
    }
}
