/*
 * Covers DemoRepository's handling of demo and expired sessions, and the module chooser run by
 * StartupCheckCoroutine. Logins go through BusinessRepository against StubBackend. The API client
 * signals a 401 on SessionEventBus; the test takes the last replayed event and hands it to
 * DemoRepository, which clears the stored session. chooser() runs the startup coroutine and
 * reports what the store holds at the moment its callback fires.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.remote.SessionEvent
import com.android.system.nexus_isp.data.remote.SessionEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/**
 * The log in's demo mode (entering and leaving it) and the module chooser's choice, at the
 * repository and view-model level, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DemoSessionTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    private lateinit var demo: DemoRepository

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking { session.database.edit { it.clear() } }
        api = ApiClient.create(session)
        demo = DemoRepository(session)
        // The bus replays past events, so a known event is pushed first; later checks on
        // replayCache.last() then see only events raised during the test.
        SessionEventBus.emit(SessionEvent.DemoEnded("before"))
    }

    @After
    fun tearDown() = backend.stop()

    private fun logIn(subdomain: String, username: String, password: String) = runBlocking {
        session.database.edit { it[MessageEmitter.SUBDOMAIN] = subdomain }
        // The subdomain is stored before the login call; the result must be a success for the test
        // to go on.
        val result = BusinessRepository(api, session).loginUser(subdomain, username, password)
        assertTrue(result is ApiResult.Success)
    }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { session.database.data.first()[key].orEmpty() }

    /**
     * Returns the token and the module read inside the callback, joined by "|"; "unset" would mean
     * the callback never ran.
     */
    private fun chooser(kind: Int): String {
        var tokenSeen = "unset"
        var moduleSeen = "unset"
        runBlocking {
            // Kind 0 leaves a demo, while kinds 1 and 2 choose a module.
            StartupCheckCoroutine(ClientActionHost(demo), {
                tokenSeen = stored(MessageEmitter.TOKEN)
                moduleSeen = stored(MessageEmitter.ACTIVITY_TYPE)
            }, kind).run()
        }
        return "$tokenSeen|$moduleSeen"
    }

    @Test
    fun demoEndStoresTheMessageAndClearsTheSession() {
        logIn("demo", "prueba", "prueba")
        // A demo login stores a notice and a panel link along with the tokens.
        assertTrue(stored(MessageEmitter.DEMO_AVISO).startsWith("Estás en una demo"))
        assertEquals("https://demo.portal.example/demo/panel", stored(MessageEmitter.DEMO_PANEL_URL))

        backend.endDemo()
        // The first request after the demo ends gets a 401, which emits DemoEnded with the
        // server's message.
        assertEquals(401, runBlocking { api.getTicketsList(7) }.code())
        val event = SessionEventBus.events.replayCache.last() as SessionEvent.DemoEnded
        // Receives the message the event carried.
        runBlocking { demo.activateDemo(event.message) }

        assertEquals(StubBackend.DEMO_FIN_MESSAGE, stored(MessageEmitter.DEMO_FIN_MSG))
        assertEquals("", stored(MessageEmitter.TOKEN))
        assertEquals("", stored(MessageEmitter.REFRESH_TOKEN))
        assertEquals("", stored(MessageEmitter.DEMO_AVISO))
        assertEquals("", stored(MessageEmitter.DEMO_PANEL_URL))
        // Only the session is dropped; the subdomain stays, so the login screen still points at
        // the demo.
        assertEquals("demo", stored(MessageEmitter.SUBDOMAIN))
    }

    @Test
    fun leavingTheDemoFromTheModuleChooserResetsIt() {
        logIn("demo", "prueba", "prueba")
        // The callback runs after the reset, so it already sees no session.
        assertEquals("|", chooser(0))
        // The reset also clears the refresh token and the demo's notice and link.
        assertEquals("", stored(MessageEmitter.REFRESH_TOKEN))
        assertEquals("", stored(MessageEmitter.DEMO_AVISO))
        assertEquals("", stored(MessageEmitter.DEMO_PANEL_URL))
    }

    @Test
    fun choosingAModuleStoresIt() {
        logIn("ejemplonet", "jperez", "tecnico123")
        val token = stored(MessageEmitter.TOKEN)
        // Each choice stores its module without touching the token.
        assertEquals("$token|installation", chooser(1))
        assertEquals("$token|support", chooser(2))
    }

    @Test
    fun leavingOutsideADemoKeepsTheTechniciansSession() {
        logIn("demo", "prueba", "prueba")
        // A technician's log in after a demo blanks the demo's notice and link.
        logIn("ejemplonet", "jperez", "tecnico123")
        assertEquals("", stored(MessageEmitter.DEMO_AVISO))
        assertEquals("", stored(MessageEmitter.DEMO_PANEL_URL))
        val token = stored(MessageEmitter.TOKEN)
        assertTrue(token.isNotBlank())

        // Outside a demo, kind 0 keeps the token; the module part is empty because none was
        // chosen.
        assertEquals("$token|", chooser(0))
        assertTrue(stored(MessageEmitter.REFRESH_TOKEN).isNotBlank())
    }

    @Test
    fun expiredSessionIsClearedDemoOrNot() {
        logIn("ejemplonet", "jperez", "tecnico123")
        // From here on, every token is refused, so the next request returns 401.
        backend.expireSessions()
        assertEquals(401, runBlocking { api.getTicketsList(3) }.code())
        // An expiry emits Expired, not DemoEnded.
        assertEquals(SessionEvent.Expired, SessionEventBus.events.replayCache.last())
        // Clears the session whether or not a demo is active.
        runBlocking { demo.restoreDemoIfActive() }
        assertEquals("", stored(MessageEmitter.TOKEN))
        assertEquals("", stored(MessageEmitter.REFRESH_TOKEN))

        logIn("demo", "prueba", "prueba")
        // Pushed again so replayCache.last() can show that the next event is Expired.
        SessionEventBus.emit(SessionEvent.DemoEnded("before"))
        backend.expireSessions()
        assertEquals(401, runBlocking { api.getTicketsList(7) }.code())
        assertEquals(SessionEvent.Expired, SessionEventBus.events.replayCache.last())
        runBlocking { demo.restoreDemoIfActive() }
        assertEquals("", stored(MessageEmitter.TOKEN))
        assertEquals("", stored(MessageEmitter.DEMO_AVISO))
        assertEquals("", stored(MessageEmitter.DEMO_PANEL_URL))
        // An expiry carries no message for the login screen.
        assertEquals("", stored(MessageEmitter.DEMO_FIN_MSG))
    }
}
