/*
 * Exercises the work-mode selection step under Robolectric against a StubBackend started fresh for
 * each test, with a cleared session that is logged in during setup. Three tests drive
 * SelectionViewModel and WorkModeSync directly and check that a chosen mode lands both in the
 * session preferences and in the server's work-mode config, and that a refused or unreachable save
 * leaves the session unset. The last test walks the same flow through MainActivity by clicking
 * on-screen text. Helpers poll the main looper until the view-model state matches, then read back
 * the stored mode and the server config.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** Choose to work alone or in a team (SelectionViewModel, WorkModeSync), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SelectionViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private var backend: StubBackend? = null
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    private lateinit var business: BusinessRepository

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(context)
        // Clearing every preference first means WORK_MODE starts absent, which the null checks in
        // the refusal test rely on; the subdomain is written before the client and repository are
        // built.
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        api = ApiClient.create(session)
        business = BusinessRepository(api, session)
        // A failed login fails setup, so no test body runs without a logged-in session.
        runBlocking { assertTrue(business.loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success) }
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Safe calls make this a no-op for tests that never launched an activity.
        controller?.pause()?.stop()?.destroy()
        AppScreen.settle()
        // Null when a test already stopped the backend itself, so it is not stopped twice.
        backend?.stop()
    }

    /**
     * Idles the main looper every 10 ms so posted work can finish, for at most 30,000 ms; the
     * closing assert turns a timeout into a failure instead of a hang.
     */
    private fun waitFor(vm: SelectionViewModel, done: (SelectionState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(vm.getState()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done(vm.getState()))
    }

    /**
     * Returns null when the key was never written.
     */
    private fun storedMode() = runBlocking { session.database.data.first()[MessageEmitter.WORK_MODE] }

    /**
     * The cast throws if the fetch did not succeed, so a server error fails the test.
     */
    private fun serverConfig() = runBlocking {
        (business.fetchWorkModeConfig(session.userFlow.first().id) as ApiResult.Success).data
    }

    @Test
    fun soloIsSavedOnTheServerAndInTheSession() {
        val vm = SelectionViewModel(business, PwaApiRepository(api))
        // Index 0 is the solo choice, as the assertions below expect.
        vm.chooseMode(0)
        waitFor(vm) { it.isSaved }
        assertEquals("solo", storedMode())
        assertEquals("solo", serverConfig().mode)
    }

    @Test
    fun teamWithAPickedCompanion() {
        val vm = SelectionViewModel(business, PwaApiRepository(api))
        vm.chooseMode(1)
        // Index 1 starts loading technicians, so this waits for the loading flag to clear with a
        // non-empty list.
        waitFor(vm) { !it.loading && it.technicians.isNotEmpty() }
        // The session user (jperez) is not offered as a companion.
        assertFalse(vm.getState().technicians.any { it.name.contains("Juan") })
        val maria = vm.getState().technicians.first { it.name.contains("María") }
        vm.toggleTechnician(maria.id)
        // invoke suspends until the save settles, so the state can be checked right after without
        // polling.
        runBlocking { WorkModeSync(vm).invoke() }
        assertTrue(vm.getState().isSaved)
        assertEquals("team", storedMode())
        val config = serverConfig()
        assertEquals("team", config.mode)
        assertEquals(listOf(maria.id), config.companions.map { it.id })
    }

    @Test
    fun aTeamTheServerRefusesIsNotSaved() {
        val vm = SelectionViewModel(business, PwaApiRepository(api))
        vm.chooseMode(1)
        waitFor(vm) { !it.loading }
        // No companion picked: the server answers with an error, which the screen shows.
        runBlocking { WorkModeSync(vm).invoke() }
        assertFalse(vm.getState().isSaved)
        assertEquals("Selecciona al menos un compañero.", vm.getState().errorMessage)
        assertEquals(null, storedMode())

        // Nor is one that doesn't reach the server (no connection).
        vm.toggleTechnician(vm.getState().technicians.first().id)
        // With the backend stopped, the same call fails before reaching the server.
        backend?.stop()
        backend = null
        runBlocking { WorkModeSync(vm).invoke() }
        assertFalse(vm.getState().isSaved)
        assertTrue(vm.getState().errorMessage != null)
        assertEquals(null, storedMode())
    }

    @Test
    fun afterTheModuleTheTeamIsChosenThenTheDashboardOpens() {
        val activity = AppScreen.launch().also { controller = it }.get()
        AppScreen.click(activity, "Soporte")
        assertTrue(AppScreen.texts(activity).containsAll(listOf("¿Cómo vas a trabajar hoy?", "Solo", "En grupo")))
        AppScreen.click(activity, "En grupo")
        // The larger settle count gives the technician list and the save time to finish before
        // texts are read.
        AppScreen.settle(40)
        val maria = AppScreen.texts(activity).first { it.startsWith("María") }
        AppScreen.click(activity, maria)
        AppScreen.click(activity, "Continuar")
        AppScreen.settle(40)
        val texts = AppScreen.texts(activity)
        assertTrue(texts.toString(), texts.contains("Estado de cliente"))
        assertEquals("team", storedMode())
        assertEquals(listOf(4), serverConfig().companions.map { it.id }) // María Gómez, id 4 on the stand-in
    }
}
