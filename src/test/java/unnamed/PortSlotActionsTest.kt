package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

/** The actions behind PortSlotContent's buttons: the port detail (jobs 25, 26) and the network tools (job 37). */
@RunWith(RobolectricTestRunner::class)
class PortSlotActionsTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        api = ApiClient.create(session)
        runBlocking {
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until the view model's launched work has finished. */
    private fun <T : ViewModel> T.settled(): T {
        val job = viewModelScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 30_000
        while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(job.children.any { it.isActive })
        return this
    }

    private fun portMap(code: String, ticketId: Int = 0, instalacionId: Int = 0) =
        PortViewModel(api, session).apply { load(code, ticketId, "", instalacionId) }.settled()

    private fun PortViewModel.port(number: String) = state.ports.first { it.puerto == number }

    @Test
    fun yesTakesThePortForTheTicketOrReservesItForTheInstallation() {
        val ticket = portMap("NAP-N-001", ticketId = 504)
        SlotParts.portInput(ticket, 1)("3")
        assertEquals("3", ticket.state.selectedPort)
        SlotParts.takePort(ticket, ticket.port("3"), false)()
        ticket.settled()
        assertEquals(102, ticket.port("3").cliente_id)

        val install = portMap("NAP-S-003", instalacionId = 801)
        SlotParts.takePort(install, install.port("5"), true)()
        install.settled()
        assertEquals("Puerto 5 reservado. Se amarrará al aprobar la instalación OI-801.", install.state.successMessage)

        SlotParts.portInput(install, 1)("5")
        SlotParts.closePort(install)()
        assertNull(install.state.selectedPort)
    }

    @Test
    fun cableTestButtonsSwitchTheClientOffAndOn() {
        val map = portMap("NAP-N-001")
        SlotParts.portAction(map, map.port("1"), 1)()
        map.settled()
        assertEquals("disabled", map.state.testState)
        SlotParts.portAction(map, map.port("1"), 2)()
        map.settled()
        assertEquals("idle", map.state.testState)
        assertEquals("Cliente reactivado: la ONU está en línea.", map.state.testMessage)
    }

    @Test
    fun pingNeedsADestinationThenRuns() {
        val tester = SpeedTester(RuntimeEnvironment.getApplication(), api)
        val target = mutableStateOf("  ")
        ToolAction(tester, target, 0)()
        assertEquals("Ingresa una IP o dominio", tester.state.error)
        assertTrue(tester.state.results.isEmpty())

        target.value = "127.0.0.1"
        ToolAction(tester, target, 0)()
        tester.settled()
        assertNull(tester.state.error)
        assertEquals("ping", tester.state.results.single().testType)
        assertEquals("success", tester.state.results.single().status)
    }
}
