/*
 * Tests RetiroViewModel against a StubBackend that is started fresh for each test. The
 * MessageEmitter session's store is cleared, pointed at the "ejemplonet" subdomain and logged in
 * through BusinessRepository before every test. The list tests drive the view model directly and
 * wait on the main looper through settled. The save and reschedule tests call RetiroSaveCoroutine,
 * ReprogramRetiroAction or ComposeRetiroHelpers.submitReschedule on a loaded view model, then
 * refresh to see the list change. One test launches the whole app through AppScreen and walks from
 * the dashboard into the retiros screen, so tearDown destroys that activity before the backend
 * stops.
 */
package unnamed

import android.location.Location
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.model.ReprogramResponse
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** The retiros list, saving a visit's outcome (also through the screens from the app's start) and rescheduling a retiro. */
@RunWith(RobolectricTestRunner::class)
class RetiroViewModelTest {
    /**
     * Nullable so a test can stop the backend early and null it, which makes tearDown skip a
     * second stop.
     */
    private var backend: StubBackend? = null
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    /**
     * Set only by the test that launches the app, so tearDown destroys an activity only when one
     * was started.
     */
    private var app: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        api = ApiClient.create(session)
        runBlocking {
            // Clearing the store drops any session or preference left by an earlier test, and the
            // subdomain is written before the login request is made.
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            // Asserting the login here makes setup fail at once, instead of every test failing
            // later for an unrelated reason.
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy follow the activity lifecycle in order; the safe calls skip all
        // of it when no activity was launched.
        app?.pause()?.stop()?.destroy()
        AppScreen.settle()
        backend?.stop()
    }

    /** Runs the main looper until the view model's list load is over. */
    private fun settled(vm: RetiroViewModel): RetiroUiState {
        // At most 200 rounds with 25 ms sleeps, so a load that never ends fails after roughly five
        // seconds instead of hanging.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The state is read after idling, so a load that finishes in a posted main-thread task
            // is seen in the same round.
            if (!vm.getState().loading) return vm.getState()
            Thread.sleep(25)
        }
        error("la lista no terminó de cargar")
    }

    @Test
    fun listLoadsAndFilters() {
        val vm = RetiroViewModel(api, session)
        val state = settled(vm)
        assertNull(state.errorMessage)
        assertEquals(listOf(108, 109, 110), state.items.map { it.clientId })
        // Two of the three loaded retiros carry GPS, which is what gpsCount counts.
        assertEquals(2, state.gpsCount)
        // The filters combine: GPS-only narrows the list to two clients, then the query narrows it
        // to one. The accented query still matches.
        vm.toggleGpsOnly()
        assertEquals(listOf(108, 109), vm.getState().visibleItems.map { it.clientId })
        vm.setQuery("suár")
        assertEquals(listOf(109), vm.getState().visibleItems.map { it.clientId })

        // Stopping the backend makes the next refresh fail, and nulling it keeps tearDown from
        // stopping it twice.
        backend?.stop(); backend = null
        vm.refresh()
        val failed = settled(vm)
        assertFalse(failed.refreshing)
        assertTrue(failed.errorMessage!!.isNotBlank())
        // A failed refresh clears refreshing and sets an error message, but keeps the three items
        // loaded before.
        assertEquals(3, failed.items.size)
    }

    /**
     * From the app's start: a ticket's "Retiro cercano" dialog opens the retiros on
     * its client, whose outcome is saved and told; the list searches; back on the ticket the
     * dialog stays closed.
     */
    // A tall screen, so the list composes the ticket's card; native graphics, as waiting for a text draws the window.
    @Config(qualifiers = "w411dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theNearbyPickupOpensTheRetirosWhereAnOutcomeIsSaved() {
        // A second login, as another user, runs before the app is launched, so the app starts with
        // that user's session.
        runBlocking { assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "mgomez", "tecnico123") is ApiResult.Success) }
        val activity = AppScreen.launch().also { app = it }.get()
        AppScreen.supportDashboard(activity)
        // waitFor returns the texts on screen; the first one starting with the label is clicked,
        // so a label followed by more text still matches.
        AppScreen.click(activity, AppScreen.waitFor(activity, "En curso").first { it.startsWith("En curso") })
        AppScreen.waitFor(activity, "TK-507")
        AppScreen.click(activity, "TK-507")
        AppScreen.waitFor(activity, "Retiro cercano")
        AppScreen.click(activity, "Ver retiro")
        val opened = AppScreen.waitFor(activity, "Resultado de la gestión")
        // The texts seen are passed as the failure message, so a failing run shows what the screen
        // held.
        assertTrue(opened.toString(), opened.containsAll(listOf("Raúl Prieto", "Elena Suárez", "Mateo Lara")))

        AppScreen.click(activity, "No contesta")
        AppScreen.click(activity, "Guardar")
        // Waiting for this confirmation proves the save went through and that the message names
        // the saved client.
        AppScreen.waitFor(activity, "No contesta: gestión guardada (Elena Suárez).")
        AppScreen.type(activity, 0, "prieto")
        val found = AppScreen.texts(activity)
        // The search keeps the matching client's name and hides another client's name.
        assertTrue(found.toString(), "Raúl Prieto" in found && "Mateo Lara" !in found)

        AppScreen.click(activity, "Volver")
        AppScreen.waitFor(activity, "Ticket TK-507")
        // settle(100) gives the ticket screen time to recompose, so a dialog that reopened would
        // already be present when checked.
        AppScreen.settle(100)
        assertFalse(AppScreen.texts(activity).toString(), "Retiro cercano" in AppScreen.texts(activity))
    }

    @Test
    fun savingAnOutcomeTakesTheRetiroOffTheList() {
        val vm = RetiroViewModel(api, session)
        settled(vm)
        // Sets saving as the screen would when a save starts; a successful save must clear it.
        vm.setSaving(true)
        var result: Boolean? = null
        // The trailing () runs the coroutine object; it saves outcome 1 with a note for client
        // 108, and the callback records success.
        runBlocking { RetiroSaveCoroutine(vm, 108, 1, "Entregó ONU y fuente") { result = it }() }
        assertEquals(true, result)
        assertFalse(vm.getState().saving)
        vm.refresh()
        // The saved client 108 no longer comes back after refresh.
        assertEquals(listOf(109, 110), settled(vm).items.map { it.clientId })

        // An outcome code the server does not know is reported and leaves saving to the screen.
        vm.setSaving(true)
        runBlocking { RetiroSaveCoroutine(vm, 109, 9, "") { result = it }() }
        assertEquals(false, result)
        // Outcome 9 is outside the server's range, so the server's message becomes errorMessage
        // and saving stays true for the screen to clear.
        assertEquals("Resultado de gestión no válido: 9 (1 a 4).", vm.getState().errorMessage)
        assertTrue(vm.getState().saving)
    }

    @Test
    fun reschedulingAsksToConfirmAFarLocation() {
        val vm = RetiroViewModel(api, session)
        settled(vm)
        var response: ReprogramResponse? = null
        var error: String? = null
        // Latitude, longitude and an 8 m accuracy, far from client 109's stored position.
        val far = Triple(4.7100, -74.0700, 8f)
        runBlocking {
            // With confirm false, the server answers needs_confirm for the position, yet the
            // reschedule itself is saved.
            ReprogramRetiroAction(vm, 109, "cliente_pidio_fecha", "2030-01-15 10:00", "Llamar antes", far, false) { r, e ->
                response = r; error = e
            }.execute()
        }
        assertNull(error)
        assertEquals("needs_confirm", response?.gps?.status)
        // The server returns the snooze time with seconds added to the minute-precision input.
        assertEquals("2030-01-15 10:00:00", response?.snoozeUntil)
        vm.refresh()
        // The rescheduled client 109 drops out of the list after refresh.
        assertEquals(listOf(108, 110), settled(vm).items.map { it.clientId })

        runBlocking {
            // An empty date-time and no GPS give back an error and no response.
            ReprogramRetiroAction(vm, 108, "no_contesto", "", "", null, false) { r, e -> response = r; error = e }.execute()
        }
        assertNull(response)
        assertEquals("Indica fecha y hora de la nueva visita.", error)
    }

    /** Rescheduling through the reschedule dialog's submit (ReprogramRetiroAction behind it) and its GPS question. */
    @Test
    fun farPositionIsAskedThenStored() {
        val vm = RetiroViewModel(api, session)
        settled(vm)
        // These state holders play the dialog's fields; submitReschedule reads and writes them as
        // the screen would.
        val reason = mutableStateOf("cliente_pidio_fecha")
        // A note of only spaces counts as empty for a reason that needs the client's words.
        val note = mutableStateOf("  ")
        val error = mutableStateOf<String?>(null)
        val saving = mutableStateOf(false)
        val date = mutableStateOf("2030-01-15")
        val time = mutableStateOf("10:00")
        // This position is far from client 109's stored one, so the first successful save asks
        // before storing it.
        val location = mutableStateOf<Location?>(Location("gps").apply { latitude = 4.71; longitude = -74.07; accuracy = 8f })
        val distance = mutableStateOf<Double?>(null)
        var finished = 0
        var sent = 0
        // Counts each send and runs ReprogramRetiroAction for client 109 synchronously. It turns
        // the GpsPoint into the Triple the action takes and passes done on, so the helper receives
        // the answer.
        val onSubmit = { r: String, at: String, n: String, p: GpsPoint?, confirm: Boolean, done: (com.android.system.nexus_isp.data.model.ReprogramResponse?, String?) -> Unit ->
            sent++
            runBlocking {
                ReprogramRetiroAction(vm, 109, r, at, n, p?.let { Triple(it.latitude, it.longitude, it.accuracy) }, confirm, done).execute()
            }
        }
        // saveLocation true plays the user having confirmed that the far position should become
        // the client's.
        val submit = { saveLocation: Boolean ->
            ComposeRetiroHelpers.submitReschedule(onSubmit, reason, note, error, saving, date, time, location, { finished++ }, distance, saveLocation)
        }

        // "El cliente pidió otra fecha" needs the client's words: nothing is sent.
        submit(false)
        assertEquals("Escribe lo que dijo el cliente.", error.value)
        assertEquals(0, sent)
        assertFalse(saving.value)

        // Saved, but the client's GPS is far from here: the dialog asks before storing it.
        note.value = "Que vuelva el lunes"
        submit(false)
        assertNull(error.value)
        assertFalse(saving.value)
        assertEquals(0, finished)
        // A distance above 150 is what opens the question; finished is not called while it waits.
        assertTrue(distance.value!! > 150.0)

        // "Sí, actualizar" sends it again with the position as the client's, and finishes.
        distance.value = null
        submit(true)
        assertEquals(1, finished)
        assertNull(distance.value)

        // The stored position is now the client's: no question this time.
        submit(false)
        // The same point sent again without confirming finishes directly, because the stored
        // position now matches it.
        assertEquals(2, finished)
        assertNull(distance.value)

        // A date the server can't read stays in the form as an error.
        date.value = ""
        time.value = ""
        submit(false)
        assertEquals("Indica fecha y hora de la nueva visita.", error.value)
        assertFalse(saving.value)
        // finished stays at 2 and saving is back to false, so the form can be sent again.
        assertEquals(2, finished)
    }
}
