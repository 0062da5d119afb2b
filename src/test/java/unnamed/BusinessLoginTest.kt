/*
 * Tests the log in at the view-model level against a local StubBackend, with a real MessageEmitter
 * store and a BusinessRepository built on ApiClient over that same store. Each test clears the
 * store, may write a subdomain, then builds a view model and waits for its startup coroutines
 * before driving it. The view model's coroutine objects are invoked directly inside runBlocking,
 * and results are read both from the view model's state and back from the store's flows.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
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

/** The log in (tenant and branding, user and password) at the view-model level, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BusinessLoginTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var repository: BusinessRepository

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking { session.database.edit { it.clear() } }
        // The API client and the repository share the session, so whatever the log in stores is
        // what the assertions read back.
        repository = BusinessRepository(ApiClient.create(session), session)
    }

    @After
    fun tearDown() = backend.stop()

    private fun setSubdomain(value: String) = runBlocking { session.database.edit { it[MessageEmitter.SUBDOMAIN] = value } }

    /** A view model whose init fetches (viewModelScope, main looper) have all finished. */
    private fun viewModel(): BusinessViewModel {
        val viewModel = BusinessViewModel(repository)
        val job = viewModel.viewModelScope.coroutineContext[Job]!!
        // Waits up to 30 s of real time, idling the main looper every 10 ms, until no child of
        // viewModelScope's job is active; the assert below fails the test if startup work is still
        // running at the deadline.
        val deadline = System.currentTimeMillis() + 30_000
        while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(job.children.any { it.isActive })
        return viewModel
    }

    private fun BusinessViewModel.typed(username: String, password: String) =
        setBusinessState(getBusinessState().copy(username = username, password = password))

    /**
     * Reads the current value of a stored preference by taking the flow's first emission.
     */
    private fun stored(flow: kotlinx.coroutines.flow.Flow<String>) = runBlocking { flow.first() }

    @Test
    fun tenantBrandingReachesTheStateAndTheStore() {
        setSubdomain("ejemplonet")
        val viewModel = viewModel()
        // The start's own fetches build the logo on the stored subdomain.
        assertEquals("https://ejemplonet.portal.example/logo.png", viewModel.getBusinessState().logoUrl)
        runBlocking { QueryUpdateLambda(viewModel, 1).invoke("ejemplonet") }

        val state = viewModel.getBusinessState()
        assertEquals("EjemploNet", state.name)
        assertEquals(BusinessViewModel.buildLogoUrl("/logo.png", "ejemplonet"), state.logoUrl)
        assertEquals("https://ejemplonet.portal.example/logo.png", state.logoUrl)
        assertEquals("EjemploNet", stored(session.ispNameFlow))
        assertEquals("/logo.png", stored(session.ispLogoFlow))
        assertEquals("#2E7D32", stored(session.ispColorFlow))
        assertTrue(stored(session.brandJsonFlow).contains("\"claro\""))

        // The stored values feed the state through LoadTask's collectors.
        runBlocking { FetchStatusCoroutine(viewModel).invoke(stored(session.ispNameFlow)) }
        runBlocking { ConfigLoadCoroutine(viewModel).invoke(stored(session.ispColorFlow)) }
        runBlocking { QueryUpdateLambda(viewModel, 0).invoke(stored(session.ispLogoFlow)) }
        assertEquals("EjemploNet", viewModel.getBusinessState().name)
        assertEquals("#2E7D32", viewModel.getBusinessState().color)
        assertEquals("https://ejemplonet.portal.example/logo.png", viewModel.getBusinessState().logoUrl)
    }

    @Test
    fun logInStoresTokensAndUser() {
        setSubdomain("ejemplonet")
        // Work mode and activity type are stored beforehand so the test can show that a log in
        // resets both to empty.
        runBlocking { session.database.edit { it[MessageEmitter.WORK_MODE] = "team"; it[MessageEmitter.ACTIVITY_TYPE] = "support" } }
        val viewModel = viewModel()
        viewModel.typed("jperez", "tecnico123")
        // check() runs the log in with the typed credentials on the stored subdomain.
        runBlocking { SubdomainCheck(viewModel).check() }

        val state = viewModel.getBusinessState()
        assertTrue(state.isSubdomainValid)
        assertFalse(state.isChecking)
        assertNull(state.errorMessage)
        assertTrue(stored(session.tokenFlow).isNotBlank())
        assertTrue(stored(session.refreshTokenFlow).isNotBlank())
        // The user id and names come from the backend's answer for this account and are stored as
        // text.
        assertEquals("3", stored(session.userIdFlow))
        assertEquals("Juan", stored(session.namesFlow))
        assertEquals("Pérez", runBlocking { session.database.data.first()[MessageEmitter.SURNAMES] })
        assertEquals("", stored(session.workModeFlow))
        assertEquals("", runBlocking { session.database.data.first()[MessageEmitter.ACTIVITY_TYPE] })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        setSubdomain("ejemplonet")
        val viewModel = viewModel()
        viewModel.typed("jperez", "otra")
        runBlocking { SubdomainCheck(viewModel).check() }

        val state = viewModel.getBusinessState()
        assertEquals("Usuario o contraseña incorrectos.", state.errorMessage)
        assertFalse(state.isChecking)
        assertFalse(state.isSubdomainValid)
        // A rejected log in leaves the token empty and the subdomain not marked valid.
        assertEquals("", stored(session.tokenFlow))
    }

    @Test
    fun blankSubdomainAsksForSettingsWithoutLoggingIn() {
        val viewModel = viewModel()
        viewModel.typed("jperez", "tecnico123")
        runBlocking { SubdomainCheck(viewModel).check() }

        // With no subdomain stored, the check ends with this message and stores no token.
        assertEquals("Configure el subdominio en ajustes", viewModel.getBusinessState().errorMessage)
        assertFalse(viewModel.getBusinessState().isChecking)
        assertEquals("", stored(session.tokenFlow))
    }

    @Test
    fun demoSubdomainFillsTheDemoAccountAndLeavingItClearsIt() {
        setSubdomain("demo")
        val viewModel = viewModel()
        // Loading the demo subdomain fills the user and password fields and marks the state as
        // demo; that account then logs in as user 7.
        runBlocking { QueryUpdateLambda(viewModel, 1).invoke("demo") }
        var state = viewModel.getBusinessState()
        assertEquals("prueba", state.username)
        assertEquals("prueba", state.password)
        assertTrue(state.isDemo)

        runBlocking { SubdomainCheck(viewModel).check() }
        assertTrue(viewModel.getBusinessState().isSubdomainValid)
        assertEquals("7", stored(session.userIdFlow))

        setSubdomain("ejemplonet")
        // Moving to another subdomain clears the filled credentials and the demo flag.
        runBlocking { QueryUpdateLambda(viewModel, 1).invoke("ejemplonet") }
        state = viewModel.getBusinessState()
        assertEquals("", state.username)
        assertEquals("", state.password)
        assertFalse(state.isDemo)
    }

    @Test
    fun pendingMessageIsShownOnceThenCleared() {
        runBlocking { session.database.edit { it[MessageEmitter.DEMO_FIN_MSG] = StubBackend.DEMO_FIN_MESSAGE } }
        val viewModel = viewModel()
        // The pending message moves into errorMessage and its stored key is emptied, so a later
        // start does not show it again.
        runBlocking { LoadTask(viewModel, 4).invoke() }
        assertEquals(StubBackend.DEMO_FIN_MESSAGE, viewModel.getBusinessState().errorMessage)
        assertEquals("", runBlocking { session.database.data.first()[MessageEmitter.DEMO_FIN_MSG] })
    }

    @Test
    fun failedHostCheckRestoresThePreviousHost() {
        setSubdomain("ejemplonet")
        val host = HostConnectivity(repository)
        var connected = 0
        // The host name has spaces, capitals and a dot; the failed check leaves the stored
        // subdomain unchanged and quotes the input untouched in its error.
        host.updateState(host.currentState().copy(hostName = " Sin.Empresa ", isEditing = true))
        // The callback counts successful connections and must not run on failure.
        runBlocking { connectivityCheck(host) { connected++ } }
        assertEquals(0, connected)
        assertEquals("ejemplonet", stored(session.subdomainFlow))
        assertFalse(host.currentState().isChecking)
        assertTrue(host.currentState().hostNameError!!.startsWith("No se pudo conectar con ' Sin.Empresa '."))

        // A valid name is stored trimmed and lower-cased, so " Tenant " becomes tenant; editing
        // ends and the tenant's display name is stored too.
        host.updateState(host.currentState().copy(hostName = " Tenant "))
        runBlocking { connectivityCheck(host) { connected++ } }
        assertEquals(1, connected)
        assertEquals("tenant", stored(session.subdomainFlow))
        assertFalse(host.currentState().isEditing)
        assertEquals("Tenant Fibra", stored(session.ispNameFlow))
    }
}
