/*
 * Drives MapViewModel against a freshly started StubBackend: setUp logs the user in through
 * BusinessRepository over ApiClient, then builds the repositories, SyncManager and the view model
 * on an in-memory Room database. Each test starts a view-model action with a callback that bumps
 * done, then spins the main looper through until, because viewModelScope's work runs there only
 * when Robolectric idles it. Results are checked three ways: vm.uiState, the server's copy read
 * back through api, and Room rows in the sync queue or WhatsApp table. Offline cases stop the
 * backend mid-test and start a fresh one before returning.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.model.CompleteTicketData
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** The ticket detail's view model (MapViewModel) against the backend stand-in, as jperez. */
@RunWith(RobolectricTestRunner::class)
class TicketDetailTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend
    private lateinit var api: PwaApiService
    private lateinit var db: NexusDatabase
    private lateinit var vm: MapViewModel
    /**
     * Counts completion callbacks. JUnit makes a new instance for every test, so each test starts
     * from 0 and waits for 1, then 2, as its actions finish.
     */
    private var done = 0

    @Before
    fun setUp() {
        backend = StubBackend.start()
        val session = MessageEmitter(context)
        api = ApiClient.create(session)
        runBlocking {
            // Wipes what an earlier test left in the preferences store and sets the subdomain that
            // the login then runs with.
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
        // allowMainThreadQueries is set because the tests and the view model may query from
        // Robolectric's main thread, which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(context, NexusDatabase::class.java).allowMainThreadQueries().build()
        val tickets = TicketRepository(api, db.workCacheDao())
        val sync = SyncManager(context, db.syncQueueDao(), tickets, FacilityRepository(api), NetworkMonitor(context))
        vm = MapViewModel(BusinessRepository(api, session), tickets, sync, WhatsAppRepository(api, db.whatsAppMessageDao()),
            PwaApiRepository(api), SafeApiCaller(api))
        AppScreen.network(validated = true)
    }

    @After
    fun tearDown() {
        // Work the view model left running would reach the next test's stand-in with this session.
        vm.viewModelScope.cancel()
        db.close()
        backend.stop()
    }

    /** Runs the main looper (viewModelScope's dispatcher) until [cond] holds. */
    private fun until(cond: () -> Boolean) {
        // Gives up after 15 seconds with an IllegalStateException that prints the current uiState,
        // so a stuck action shows where it stopped.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${vm.uiState}" }
            // idle runs the tasks already queued on the main looper. The short sleep lets network
            // and database work on other threads move on before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun show(id: Int) {
        vm.selectTicket(id)
        // Waiting on both the id and isLoading keeps the test from going on with a previous ticket
        // or with one still loading.
        until { vm.uiState.ticket?.id == id && !vm.uiState.isLoading }
    }

    private fun serverState(id: Int) = runBlocking { api.getTicketDetail("tickets/detail/$id").body()!!.data!!.state }

    private fun closeData() = CompleteTicketData("Conector cambiado", "4.71490", "-74.07260", emptyList())

    @Test
    fun detailIsLoadedForTheSessionsTechnician() {
        show(503)
        assertEquals("TK-503", vm.uiState.ticket!!.code)
        assertEquals(3, vm.technicianId)
        assertNull(vm.uiState.message)
    }

    @Test
    fun newTicketIsAssignedThenOpened() {
        show(501)
        vm.openTicket(501) { done++ }
        until { done == 1 }
        assertEquals("Abierto", vm.uiState.message)
        assertEquals(3, serverState(501))
        assertEquals(501, vm.ticketNumber)
    }

    @Test
    fun closeTracksTheWhatsAppNotice() {
        show(504)
        vm.completeTicket(504, closeData()) { done++ }
        // Waits for the notice row as well as the callback, since the callback may run before the
        // notice status reaches uiState.
        until { done == 1 && vm.uiState.whatsappMessage?.status == "PENDING" }
        val row = runBlocking { db.whatsAppMessageDao().getLatestByEntity("ticket", 504) }!!
        assertTrue(row.messageRef.startsWith("WA-EJEMPLONET-"))
        assertEquals("Notificación de cierre del ticket #TK-504", row.label)
        // The view model shows the stored row itself: every field, status included, matches the
        // Room entry.
        assertEquals(row, vm.uiState.whatsappMessage)
        assertEquals("Finalizado", vm.uiState.message)
        assertEquals(5, serverState(504))
    }

    @Test
    fun aFailedNoticeIsSentAgain() {
        show(504)
        vm.completeTicket(504, closeData()) { done++ }
        until { done == 1 && vm.uiState.whatsappMessage?.status == "PENDING" }
        val ref = vm.uiState.whatsappMessage!!.messageRef
        // The notice shown as a status read that could not reach the server leaves it
        val failed = runBlocking { db.whatsAppMessageDao().markFailed(ref, "FAILED", "timeout"); db.whatsAppMessageDao().getByRef(ref) }
        // The row is put into uiState by hand so the retry starts from the FAILED row, not from
        // the PENDING one the view model last saw.
        vm.uiState = vm.uiState.copy(whatsappMessage = failed)
        vm.retryWhatsAppMessage(ref)
        until { vm.uiState.whatsappMessage?.status == "PENDING" }
        // Two sends on the server: the one made at completion plus the retry.
        assertEquals(2, (backend.whatsApp("ejemplonet", ref)["attempts"] as Number).toInt())
        assertNull(vm.uiState.whatsappMessage!!.lastError)
        assertNull(vm.uiState.message)
    }

    @Test
    fun serverRefusalIsShownAndNothingIsQueued() {
        show(501)
        vm.completeTicket(501, closeData()) { done++ }
        until { !vm.uiState.isLoading }
        assertEquals("Asigna y abre el ticket antes de finalizarlo.", vm.uiState.message)
        // done staying at 0 and an empty sync queue show that a server refusal is neither reported
        // as success nor kept for a later sync.
        assertEquals(0, done)
        assertEquals(0, runBlocking { vm.syncManager.pendingCount.first() })

        // Ticket 507 is mgomez's: the open is refused with "locked" and not queued either.
        show(507)
        vm.openTicket(507) { done++ }
        until { !vm.uiState.isLoading && vm.uiState.message != null }
        assertEquals("El ticket TK-507 ya lo tiene María Gómez.", vm.uiState.message)
        assertEquals(0, done)
        assertEquals(0, runBlocking { vm.syncManager.pendingCount.first() })
    }

    @Test
    fun offlineOpenAndCloseAreQueued() {
        show(503)
        backend.stop()
        AppScreen.network(validated = false)
        vm.openTicket(503) { done++ }
        // The callback still runs offline. The action is saved to the sync queue instead of being
        // sent.
        until { done == 1 }
        assertEquals("Guardado offline (Abrir). Se sincronizará al recuperar conexión.", vm.uiState.message)
        vm.completeTicket(503, closeData()) { done++ }
        until { done == 2 }
        assertEquals("Guardado offline (Finalizar). Se sincronizará al recuperar conexión.", vm.uiState.message)
        val queued = runBlocking { db.syncQueueDao().getProcessable() }
        assertEquals(listOf("open", "complete"), queued.map { it.actionType })
        assertTrue(queued.all { it.entityId == 503 })
        // A fresh server, so tearDown has a running one to stop. start() seeds its data anew.
        backend = StubBackend.start()
    }

    @Test
    fun rescheduleMovesTheTicketAndAMissingDateIsRefused() {
        show(503)
        vm.rescheduleTicket(503, "", "10:00", "Cliente de viaje") { done++ }
        // After show, isLoading is already false, so the wait also needs a message before the
        // assertions.
        until { !vm.uiState.isLoading && vm.uiState.message != null }
        assertEquals("Indica la nueva fecha.", vm.uiState.message)
        assertEquals(0, done)
        // Same reason, padded with spaces. The date and time go in as separate arguments, and the
        // server stores them joined by one space.
        vm.rescheduleTicket(503, "2026-12-20", "10:00", " Cliente de viaje ") { done++ }
        until { done == 1 }
        assertEquals("Reprogramado", vm.uiState.message)
        assertEquals(4, vm.uiState.ticket!!.state)
        val ticket = runBlocking { api.getTicketDetail("tickets/detail/503").body()!!.data!! }
        assertEquals(4, ticket.state)
        assertEquals("2026-12-20 10:00", ticket.scheduledDate)
    }

    @Test
    fun noAnswerIsCountedOnlineAndQueuedOffline() {
        show(503)
        vm.reportNoAnswer(503, " No abre la puerta ", emptyList()) { done++ }
        until { done == 1 }
        assertEquals("Guardado", vm.uiState.message)
        assertEquals(1, vm.uiState.ticket!!.noAnswerAttempts)
        assertEquals(1, runBlocking { api.getTicketDetail("tickets/detail/503").body()!!.data!!.noAnswerAttempts })
        backend.stop()
        AppScreen.network(validated = false)
        vm.reportNoAnswer(503, "Segundo intento", emptyList()) { done++ }
        until { done == 2 }
        assertEquals("Guardado offline (No contesta). Se sincronizará al recuperar conexión.", vm.uiState.message)
        // single() throws unless exactly one entry is queued, so the online report left nothing
        // behind in the queue.
        val queued = runBlocking { db.syncQueueDao().getProcessable() }.single()
        assertEquals("no_answer" to 503, queued.actionType to queued.entityId)
        backend = StubBackend.start()
    }

    @Test
    fun nearestPickupWithin150Meters() {
        // Raúl Prieto (client 108) is a pickup at 4.69810, -74.08170; Elena Suárez (109) is ~160 m away.
        runBlocking { NearbyRetiroLoader(vm, 4.69815, -74.08165).load() }
        // The probe point is 0.00005° north and east of the pickup at about 4.7° latitude: roughly
        // 5.6 m and 5.5 m, so about 8 m apart, which is why the check is below 10 m.
        assertEquals(108, vm.uiState.nearbyRetiro!!.item.clientId)
        assertTrue(vm.uiState.nearbyRetiro!!.distanceMeters < 10f)
        assertEquals("JUAN", vm.uiState.technicianName)

        vm.uiState = MapUiState()
        // This point is about 0.017° (near 1.9 km) north of the pickup, far past 150 m, so nothing
        // is found and the name stays empty.
        runBlocking { NearbyRetiroLoader(vm, 4.7152, -74.0721).load() }
        assertNull(vm.uiState.nearbyRetiro)
        assertEquals("", vm.uiState.technicianName)
    }

    @Test
    fun locationWithoutPermissionGivesNoFix() {
        // The fused provider answers on the main looper, so the lookup runs off it while it idles.
        val lookup = GlobalScope.async(Dispatchers.IO) { LocationProvider(context).getLocationWithTimeout(500) }
        until { lookup.isCompleted }
        // Robolectric grants no runtime permission unless a test does, so every fused-client task
        // fails. The expected result is no fix, with timedOut set.
        assertEquals(LocationResult(null, timedOut = true), lookup.getCompleted())
    }
}
