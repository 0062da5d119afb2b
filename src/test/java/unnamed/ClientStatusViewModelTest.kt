/*
 * Exercises ClientStatusViewModel, built on ClientRepository and SafeApiCaller, against a
 * StubBackend. A technician logs in during setUp, so every request carries a valid token. Each
 * action (fetching suggestions, selecting a client, loading an alert list) launches on
 * viewModelScope. settle() then advances the main looper and its clock until those jobs end, after
 * which uiState and the ONU monitor's target are checked. Selecting a client and loading alerts
 * replace each other's results in the state.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.time.Duration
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

/** Client search with suggestions and status, and the ONU alert lists, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientStatusViewModelTest {
    private lateinit var backend: StubBackend
    private lateinit var api: PwaApiService
    private lateinit var viewModel: ClientStatusViewModel

    @Before
    fun setUp() {
        backend = StubBackend.start()
        val session = MessageEmitter(RuntimeEnvironment.getApplication())
        // Cleared and set to the tenant in one edit, so no value from a previous test survives.
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        api = ApiClient.create(session)
        viewModel = ClientStatusViewModel(ClientRepository(api), SafeApiCaller(api))
        // Logging in through the repository stores the tokens that the shared api instance then
        // sends.
        assertTrue(runBlocking { BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") } is ApiResult.Success)
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper (its clock included, for the 400 ms debounce) until the view model's work is done. */
    private fun settle() {
        val job = viewModel.viewModelScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 20_000
        do {
            // idleFor advances the looper's clock as well as running due tasks, so a delayed task
            // such as the debounce fires after a few passes; plain idle() would leave it waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        } while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline)
        assertFalse(job.children.any { it.isActive })
    }

    @Test
    fun suggestionsThenSearchShowTheClientAndSelectItsOnu() {
        // A partial, lowercase fragment of the name is enough to get a suggestion.
        viewModel.fetchSuggestions("torr")
        settle()
        assertEquals(listOf("Ana Torres"), viewModel.uiState.suggestions.map { it.name })

        viewModel.selectClient("1020304050")
        settle()
        val state = viewModel.uiState
        assertFalse(state.isLoading)
        assertNull(state.error)
        assertEquals(101, state.client!!.id)
        assertEquals("activo", state.client!!.serviceStatus)
        assertEquals("online", state.client!!.onuStatus)
        // Selecting a client points the ONU monitor at that client's id.
        assertEquals(OnuTarget(clientId = 101), viewModel.monitor.target)
    }

    @Test
    fun unknownClientShowsTheServersMessageAndClearsTheTarget() {
        viewModel.selectClient("1020304050")
        settle()
        // A second selection that finds nothing undoes the first: both the client and the monitor
        // target are cleared.
        viewModel.selectClient("nadie")
        settle()
        assertEquals("No se encontró ningún cliente con «nadie».", viewModel.uiState.error)
        assertNull(viewModel.uiState.client)
        assertNull(viewModel.monitor.target)
        assertFalse(viewModel.uiState.isLoading)
    }

    @Test
    fun alertListsReplaceTheClientAndOpenOne() {
        viewModel.selectClient("1020304050")
        settle()
        // Loading an alert list clears the selected client and the monitor target.
        viewModel.loadAlerts("rojo")
        settle()
        assertNull(viewModel.uiState.client)
        assertNull(viewModel.monitor.target)
        // Active clients offline; the ones for pickup or suspended are left out.
        assertEquals(listOf(103), viewModel.uiState.items.map { it.clientId })

        viewModel.loadAlerts("mala")
        settle()
        // Compared as sets, so the check holds whatever order the list arrives in.
        assertEquals(setOf(104, 106), viewModel.uiState.items.map { it.clientId }.toSet())

        // A row opens its client (SwitchedFunction case 3 pads the id to two digits).
        viewModel.selectClient("104")
        settle()
        // Opening a row empties the alert list.
        assertTrue(viewModel.uiState.items.isEmpty())
        assertEquals(104, viewModel.uiState.client!!.id)
    }

    @Test
    fun alertListErrorKeepsTheItemsAndStopsLoading() {
        viewModel.loadAlerts("rojo")
        settle()
        // From here on, the server refuses requests, so the next load fails with 403.
        backend.revokeSessions()
        viewModel.loadAlerts("mala")
        settle()
        assertEquals("Error 403", viewModel.uiState.error)
        assertFalse(viewModel.uiState.isLoading)
        // The failed load keeps the previous list instead of clearing it.
        assertEquals(listOf(103), viewModel.uiState.items.map { it.clientId })
    }
}
