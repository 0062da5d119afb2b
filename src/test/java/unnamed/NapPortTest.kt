/*
 * Tests the NAP box lookup, the port map and its cable test, the port detail's button actions and
 * the ping tool against StubBackend with a logged-in session, plus one walk through the whole app.
 * Most view-model calls launch work in viewModelScope, so each is followed by settled(), which
 * pumps the main looper until that work ends. Suspend entry points such as ReservePortJob.reserve
 * and the cable-test functions run directly under runBlocking instead. One backend lives for each
 * test, so a reservation made by one view model is seen by the next one that loads the same box.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** NAP lookup, port map (connect, reserve, cable test), the port buttons' actions and the ping, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NapPortTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    /**
     * Set only by the test that launches the app, so tearDown's safe calls do nothing in the other
     * tests.
     */
    private var app: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        api = ApiClient.create(session)
        runBlocking {
            // Clearing drops anything an earlier test stored, so each test starts with only the
            // subdomain and the login below.
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            // Asserting the login here fails setup at once, rather than letting later calls fail
            // for lack of a session.
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
    }

    @After
    fun tearDown() {
        // The activity is destroyed and the screen settled before the backend stops, so the
        // screen's pending work ends while the server still answers.
        app?.pause()?.stop()?.destroy()
        AppScreen.settle()
        backend.stop()
    }

    /** Runs the main looper until the view model's launched work has finished. */
    private fun <T : ViewModel> T.settled(): T {
        // The scope's Job is the parent of every coroutine launched in viewModelScope, so its
        // active children are the work still in flight.
        val job = viewModelScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 30_000
        // Idling the looper runs coroutines dispatched to the main thread, and the short sleep
        // lets work on other threads progress. After 30 seconds the loop gives up, and the
        // assertion below fails instead of hanging.
        while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(job.children.any { it.isActive })
        return this
    }

    private fun portMap(code: String, ticketId: Int = 0, instalacionId: Int = 0) =
        PortViewModel(api, session).apply { load(code, ticketId, "", instalacionId) }.settled()

    private fun PortViewModel.portNumbered(number: String) = state.ports.first { it.puerto == number }

    /**
     * A free port holds cliente_id 0, as port 2 shows in aSupportTicketsClientTakesThePort.
     */
    private fun PortViewModel.holder(port: String) = portNumbered(port).cliente_id

    @Test
    fun lookUpABoxByItsScannedCode() {
        val search = SearchViewModel(api, session, 503)
        // The scanned text has spaces around it and an address before the code, yet it still
        // resolves to the box with 8 ports.
        search.resolve(" https://qr.example/nap/NAP-N-001 ")
        search.settled()
        assertEquals("NAP Norte 1", search.state.cajaNap?.nombre)
        assertEquals(8, search.state.ports.size)

        // The same view model is reused: a failed lookup clears the box found before and sets the
        // error.
        search.resolve("NAP-X-999")
        search.settled()
        assertNull(search.state.cajaNap)
        assertEquals("No se encontró la caja NAP NAP-X-999.", search.state.error)
    }

    @Test
    fun portMapLoadsTheBoxPortsInOrder() {
        val map = portMap("NAP-C-002")
        // Port numbers are strings, and they must come back in numeric order from 1 to 16.
        assertEquals((1..16).map(Int::toString), map.state.ports.map { it.puerto })
        assertEquals("Jorge Castro", map.state.ports[0].cliente_nombre)
        assertEquals("1x16", map.state.cajaNap?.layout)
        assertFalse(map.state.isBusy())

        map.load("NAP-Z-404")
        map.settled()
        assertNull(map.state.cajaNap)
        assertEquals("No se encontró la caja NAP NAP-Z-404.", map.state.error)
    }

    @Test
    fun connectAClientToAFreePortButNotToATakenOne() {
        val map = portMap("NAP-N-001")
        map.selectPort("4")
        map.setClienteIdInput("105")
        var connected = 0
        // The counter shows that success is reported once; the refusal below must leave it at 1.
        map.assignPort("4", map.state.clienteIdInput!!) { connected++ }
        map.settled()
        assertEquals(1, connected)
        assertEquals("Cliente Sofía Rincón conectado al puerto 4.", map.state.successMessage)
        assertEquals(105, map.holder("4"))
        assertNull(map.state.selectedPort)

        map.selectPort("1")
        // Port 1 already holds client 101, so the request is refused, the holder stays the same
        // and the view model is not left busy.
        map.assignPort("1", 104) { connected++ }
        map.settled()
        assertEquals(1, connected)
        assertEquals("El puerto 1 está ocupado por Ana Torres.", map.state.error)
        assertEquals(101, map.holder("1"))
        assertFalse(map.state.isBusy())
    }

    @Test
    fun aSupportTicketsClientTakesThePort() {
        val map = portMap("NAP-N-001", ticketId = 504)
        // With a ticket loaded, a client id of 0 still connects port 3 to the ticket's client 102,
        // and the neighbouring port 2 stays free.
        map.assignPort("3", 0) {}
        map.settled()
        assertEquals(102, map.holder("3"))
        assertEquals(0, map.holder("2"))
    }

    @Test
    fun reserveAPortForAnInstallationButNotOneHeldForAnother() {
        val map = portMap("NAP-S-003", instalacionId = 801)
        var reserved = 0
        // reserve is a suspend call run directly, so no settled() is needed before the assertions.
        runBlocking { ReservePortJob(map, "5") { reserved++ }.reserve() }
        assertEquals(1, reserved)
        assertEquals("Puerto 5 reservado. Se amarrará al aprobar la instalación OI-801.", map.state.successMessage)

        // A second map for installation 802 sees the reservation made for 801 on the server, is
        // refused and never runs its callback.
        val other = portMap("NAP-S-003", instalacionId = 802)
        runBlocking { ReservePortJob(other, "5") { reserved++ }.reserve() }
        assertEquals(1, reserved)
        assertEquals("El puerto 5 ya está reservado para otra instalación.", other.state.error)
        assertFalse(other.state.isBusy())
    }

    /** From the app's start: an installation reserves a free port on the map; the result and the reserved port are shown. */
    @Test
    fun anInstallationReservesAPortOnTheMap() {
        // Keeping the controller in app lets tearDown destroy the activity even when an assertion
        // below fails.
        val activity = AppScreen.launch().also { app = it }.get()
        AppScreen.click(activity, "Instalaciones")
        AppScreen.click(activity, "Solo")
        // Each waitFor blocks until a label that depends on loaded data appears, and only then
        // does the next click happen.
        AppScreen.waitFor(activity, "OI-801")
        AppScreen.click(activity, "OI-801")
        AppScreen.waitFor(activity, "Caja NAP")
        AppScreen.click(activity, "Caja NAP")
        AppScreen.type(activity, 0, "NAP-S-003")
        AppScreen.click(activity, "Buscar")
        AppScreen.waitFor(activity, "Ver puertos")
        AppScreen.click(activity, "Ver puertos")
        // Port buttons are labelled with their number and status. After reserving, waitFor returns
        // the screen texts, in which port 5 must read reservado.
        AppScreen.waitFor(activity, "Puerto 5, libre")
        AppScreen.click(activity, "Puerto 5, libre")
        AppScreen.click(activity, "Reservar puerto")
        val reserved = AppScreen.waitFor(activity, "Puerto 5 reservado. Se amarrará al aprobar la instalación OI-801.")
        assertTrue(reserved.toString(), "Puerto 5, reservado" in reserved)
    }

    @Test
    fun cableTestSwitchesTheClientOffAndOn() {
        val map = portMap("NAP-N-001")
        // Disabling moves testState to disabled, and enabling moves it back to idle.
        runBlocking { disableClient(map, 101) }
        assertEquals("disabled", map.state.testState)
        assertEquals("Cliente Ana Torres desactivado en la OLT (verifica el cable).", map.state.testMessage)

        runBlocking { enableClient(map, 101) }
        assertEquals("idle", map.state.testState)
        assertEquals("Cliente reactivado: la ONU está en línea.", map.state.testMessage)

        // Reactivated meanwhile from elsewhere: the refusal keeps the stage, so the exit warning holds.
        runBlocking { disableClient(map, 101) }
        // This service call re-enables the client without going through the view model, so its
        // state still says disabled when it tries to enable.
        runBlocking { api.enableClient(101) }
        runBlocking { enableClient(map, 101) }
        assertEquals("El cliente ya estaba activo.", map.state.error)
        assertEquals("disabled", map.state.testState)
        assertFalse(map.state.disableActionRunning)
    }

    // The actions behind PortSlotContent's buttons: the port detail and the network tools.

    @Test
    fun yesTakesThePortForTheTicketOrReservesItForTheInstallation() {
        val ticket = portMap("NAP-N-001", ticketId = 504)
        // The SlotParts helpers return actions; calling this one with 3 selects port 3, as the
        // screen's input would.
        SlotParts.portInput(ticket, 1)("3")
        assertEquals("3", ticket.state.selectedPort)
        // The flag false takes the port for the ticket, while true, below, reserves it for the
        // installation; the trailing () runs the returned action.
        SlotParts.takePort(ticket, ticket.portNumbered("3"), false)()
        ticket.settled()
        assertEquals(102, ticket.portNumbered("3").cliente_id)

        val install = portMap("NAP-S-003", instalacionId = 801)
        SlotParts.takePort(install, install.portNumbered("5"), true)()
        install.settled()
        assertEquals("Puerto 5 reservado. Se amarrará al aprobar la instalación OI-801.", install.state.successMessage)

        SlotParts.portInput(install, 1)("5")
        SlotParts.closePort(install)()
        assertNull(install.state.selectedPort)
    }

    @Test
    fun cableTestButtonsSwitchTheClientOffAndOn() {
        val map = portMap("NAP-N-001")
        // Action 1 disables the port's client and action 2 enables it again, matching the cable
        // test above.
        SlotParts.portAction(map, map.portNumbered("1"), 1)()
        map.settled()
        assertEquals("disabled", map.state.testState)
        SlotParts.portAction(map, map.portNumbered("1"), 2)()
        map.settled()
        assertEquals("idle", map.state.testState)
        assertEquals("Cliente reactivado: la ONU está en línea.", map.state.testMessage)
    }

    @Test
    fun pingNeedsADestinationThenRuns() {
        val tester = SpeedTester(RuntimeEnvironment.getApplication(), api)
        // A blank target is refused before any work: the error is set and no result entry is
        // added.
        val target = mutableStateOf("  ")
        ToolAction(tester, target, 0)()
        assertEquals("Ingresa una IP o dominio", tester.state.error)
        assertTrue(tester.state.results.isEmpty())

        target.value = "127.0.0.1"
        ToolAction(tester, target, 0)()
        // SpeedTester is a ViewModel, so settled() waits for the ping that the action launched.
        tester.settled()
        assertNull(tester.state.error)
        assertEquals("ping", tester.state.results.single().testType)
        assertEquals("success", tester.state.results.single().status)
    }
}
