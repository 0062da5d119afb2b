/*
 * Builds DashboardViewModel the way the app's factory does: repositories sharing an in-memory Room
 * cache, a SyncManager and a NetworkMonitor. Its state after the first load is checked against
 * what StubBackend serves. Each test logs in through BusinessRepository first, and the chosen
 * module (support or installation) decides whether tickets or installations are fetched. Filters
 * are driven through modeStore, the state's zone and DispatchFunction1, then applied with
 * applyFilters. Offline cases stop the backend and build a second dashboard on the same database,
 * while sync queue cases insert rows directly and wait for the state to follow.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.local.db.entity.PendingActionEntity
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The dashboard's tickets and installations (filtered, cached offline) and the
 * dashboard's session exits (SyncRetryLambda), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Nullable so an offline test can stop it early and set it to null, which lets tearDown skip a
     * second stop.
     */
    private var backend: StubBackend? = null
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    private lateinit var db: NexusDatabase

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(context)
        runBlocking { session.database.edit { it.clear() } }
        api = ApiClient.create(session)
        // In memory, so each test starts with an empty cache and sync queue; main-thread queries
        // are allowed because the test calls DAOs from its own thread.
        db = Room.inMemoryDatabaseBuilder(context, NexusDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        backend?.stop()
    }

    private fun logIn(module: String, subdomain: String = "ejemplonet", user: String = "jperez", password: String = "tecnico123") =
        runBlocking {
            // Writing ACTIVITY_TYPE before the login selects the module the dashboard loads for
            // this user.
            session.database.edit { it[MessageEmitter.SUBDOMAIN] = subdomain; it[MessageEmitter.ACTIVITY_TYPE] = module }
            assertTrue(BusinessRepository(api, session).loginUser(subdomain, user, password) is ApiResult.Success)
        }

    /** A dashboard as the app's factory builds it, once its first load has finished. */
    private fun dashboard(): DashboardViewModel {
        val tickets = TicketRepository(api, db.workCacheDao())
        val facilities = FacilityRepository(api, db.workCacheDao())
        val monitor = NetworkMonitor(context)
        val viewModel = DashboardViewModel(BusinessRepository(api, session), tickets, facilities, ClientRepository(api),
            SyncManager(context, db.syncQueueDao(), tickets, facilities, monitor), monitor)
        // The first load clears loading when it is done; idling until then lets the test read the
        // finished state.
        idleUntil(30_000) { !viewModel.getState().loading }
        assertFalse(viewModel.getState().loading)
        return viewModel
    }

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds, at most [ms]. */
    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { session.database.data.first()[key].orEmpty() }

    @Test
    fun technicianSeesHisTicketsOnTheNewTab() {
        logIn("support")
        val state = dashboard().getState()
        // Read straight from the API to serve as the reference list for the same user id.
        val served = runBlocking { api.getTicketsList(3).body()!!.data }
        assertEquals(3, state.user!!.id)
        assertEquals(served.map { it.id }, state.tickets.map { it.id })
        assertTrue(state.facilities.isEmpty())
        // State 1 is what the default tab shows; the test needs at least one such ticket to mean
        // anything.
        val new = served.filter { it.state == 1 }
        assertTrue(new.isNotEmpty())
        assertEquals(new.map { it.id }, state.filteredTickets.map { it.id })
        assertEquals(new.size, state.newCount)
        assertNull(state.error)
    }

    @Test
    fun tabsSearchAndZoneFilterTheTickets() {
        logIn("support")
        val viewModel = dashboard()
        // With mode 1, the function serves as the current tab's predicate on a single ticket.
        val byTab = DispatchFunction1(viewModel, 1)
        viewModel.modeStore.intValue = 1
        viewModel.applyFilters()
        val active = viewModel.getState().tickets.filter { byTab.invoke(it) as Boolean }
        assertTrue(active.isNotEmpty())
        // Tab 1 holds the tickets in states 2, 3 and 8.
        assertTrue(active.all { it.state in setOf(2, 3, 8) })
        assertEquals(active, viewModel.getState().filteredTickets)

        // Back to tab 0, so the zone filter is checked on the new tickets.
        viewModel.modeStore.intValue = 0
        val zone = viewModel.getState().zones.first()
        viewModel.setState(viewModel.getState().copy(zone = zone))
        viewModel.applyFilters()
        assertTrue(viewModel.getState().filteredTickets.all { it.displayZone == zone })
        // Strictly fewer, which holds only because the new tickets span more than one zone.
        assertTrue(viewModel.getState().filteredTickets.size < viewModel.getState().tickets.count { it.state == 1 })

        // Mode 0 takes the search text and reapplies the filters; with no match, the new-ticket
        // count also drops to 0.
        DispatchFunction1(viewModel, 0).invoke("ningún cliente así")
        assertTrue(viewModel.getState().filteredTickets.isEmpty())
        assertEquals(0, viewModel.getState().newCount)

        // The search looks beyond the client's name: a ticket's code finds it.
        val ticket = viewModel.getState().tickets.first { it.state == 1 }
        viewModel.setState(viewModel.getState().copy(zone = ""))
        // Spaces and uppercase are added to show that the search trims the text and ignores case.
        DispatchFunction1(viewModel, 0).invoke(" ${ticket.code.uppercase()} ")
        assertTrue(ticket in viewModel.getState().filteredTickets)
    }

    @Test
    fun newTicketsSortedByDistanceFromTheTechnician() {
        logIn("support")
        val viewModel = dashboard()
        val located = viewModel.getState().tickets.filter { it.state == 1 && it.hasGps }
        assertTrue(located.size > 1)
        // The position, at the last located ticket, written into the two states as
        // MapCardLocationLoader mode 0 writes it.
        val here = located.last()
        // Passing true with a position sorts the located new tickets by distance and stores each
        // ticket's distance in metres.
        viewModel.sortByDistance(true, here.latitude!!.toDouble(), here.longitude!!.toDouble())
        val sorted = viewModel.getState().filteredTickets
        assertEquals(located.map { it.id }.toSet(), sorted.map { it.id }.toSet())
        // The ticket at the position itself is 0 m away, so it comes first.
        assertEquals(here.id, sorted.first().id)
        val metres = sorted.map { viewModel.getState().distances.getValue(it.id) }
        // The stored distances must already be ascending in the list's order.
        assertEquals(metres.sorted(), metres)

        // Turning the sort off returns to the whole tab, located or not.
        viewModel.sortByDistance(false, null, null)
        assertEquals(viewModel.getState().tickets.count { it.state == 1 }, viewModel.getState().filteredTickets.size)
    }

    @Test
    fun teamModeAlsoListsTheCompanionsTickets() {
        logIn("support")
        // Saved on the server before the dashboard is built, so its first load sees team mode with
        // user 4.
        runBlocking { api.saveWorkMode(mapOf("technical_id" to "3", "mode" to "team", "group_with" to "4")) }
        val state = dashboard().getState()
        assertEquals("team", state.mode)
        assertTrue(state.leader)
        assertEquals(listOf(4), state.companions.map { it.id })
        // Ticket 507 is only reached through the companion.
        assertTrue(state.tickets.any { it.id == 507 })
    }

    @Test
    fun installerSeesHisAssignedInstallations() {
        logIn("installation")
        val state = dashboard().getState()
        val served = runBlocking { api.getAssignedFacilities(3).body()!!.data }
        assertTrue(served.isNotEmpty())
        assertEquals(served.map { it.id }, state.facilities.map { it.id })
        assertTrue(state.tickets.isEmpty())
        assertEquals(served.filter { it.state == 1 }.map { it.id }, state.filteredFacilities.map { it.id })
    }

    @Test
    fun offlineTheLastListComesFromTheCache() {
        logIn("support")
        // The first dashboard fills the Room cache; the second, built after the backend stops,
        // falls back to it.
        val online = dashboard().getState().tickets
        backend!!.stop()
        backend = null
        val offline = dashboard().getState()
        // Compared after sorting, since the cache is not required to keep the server's order.
        assertEquals(online.map { it.id }.sorted(), offline.tickets.map { it.id }.sorted())
        assertNull(offline.error)
    }

    @Test
    fun offlineWithNothingCachedShowsTheError() {
        // This module was never loaded online, so the cache has nothing to offer.
        logIn("installation")
        backend!!.stop()
        backend = null
        val state = dashboard().getState()
        assertTrue(state.facilities.isEmpty())
        assertNotNull(state.error)
    }

    @Test
    fun notLoggedInNothingIsFetched() {
        // A subdomain without a token: the dashboard must neither request anything nor write the
        // cache.
        runBlocking { session.database.edit { it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val state = dashboard().getState()
        assertNull(state.user)
        assertTrue(state.tickets.isEmpty())
        assertTrue(runBlocking { db.workCacheDao().getTicketsByBucket("list") }.isEmpty())
    }

    @Test
    fun offlineActionsAreCountedAsPending() {
        // The network is marked unvalidated before the dashboard is built, so its monitor reports
        // offline.
        AppScreen.network(validated = false)
        logIn("support")
        val viewModel = dashboard()
        // The dashboard only learns of the queued action through the queue's flow, hence the wait
        // below.
        runBlocking { viewModel.syncManager.queueTicketOpen(ticketId = 501, userId = 3) }
        idleUntil { viewModel.getState().pendingSyncActions != 0 }
        assertEquals(1, viewModel.getState().pendingSyncActions)
        assertFalse(viewModel.getState().isOnline)
    }

    @Test
    fun theDeadLetterNoticeStaysWhenThePendingCountChanges() {
        logIn("support")
        val viewModel = dashboard()
        val dao = db.syncQueueDao()
        // A row already in DEAD status produces a sync error notice.
        runBlocking { dao.insert(PendingActionEntity(actionType = "open", entityKind = "ticket", entityId = 501, payloadJson = "{}", status = "DEAD")) }
        idleUntil { viewModel.getState().lastSyncError != null }
        // A second, processable row changes only the pending count.
        runBlocking { dao.insert(PendingActionEntity(actionType = "open", entityKind = "ticket", entityId = 502, payloadJson = "{}")) }
        idleUntil { viewModel.getState().pendingSyncActions == 1 }
        // Both queue flows have answered the insert.
        idleUntil(500) { false }
        // The notice for the dead row must survive the pending-count update.
        assertEquals("1 accion(es) no se pudieron sincronizar", viewModel.getState().lastSyncError)
    }

    @Test
    fun loggingOutAndLeavingTheDemoFromTheDashboard() {
        logIn("support")
        var seen = "unset"
        // Mode 0 logs out: by the time the callback runs, the token and the refresh token are both
        // empty.
        runBlocking { SyncRetryLambda(0, dashboard(), { seen = stored(MessageEmitter.TOKEN) + "|" + stored(MessageEmitter.REFRESH_TOKEN) })() }
        assertEquals("|", seen)

        logIn("support", "demo", "prueba", "prueba")
        // Mode 1 leaves the demo, clearing the token and the demo notice before the callback runs.
        runBlocking { SyncRetryLambda(1, dashboard(), { seen = stored(MessageEmitter.TOKEN) + "|" + stored(MessageEmitter.DEMO_AVISO) })() }
        assertEquals("|", seen)
    }
}
