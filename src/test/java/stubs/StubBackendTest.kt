/*
 * Runs the app's ApiClient against StubBackend and follows a session from start to end. The flow
 * is: log in, read tickets, have the backend expire tokens, sessions or the demo, then check the
 * HTTP code and the event on SessionEventBus. setUp clears the store, sets the tenant subdomain
 * and emits a marker event, so lastEvent() only changes when the client emits.
 */
package stubs

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.model.LoginRequest
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.remote.SessionEvent
import com.android.system.nexus_isp.data.remote.SessionEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MessageEmitter

/** The app's own ApiClient against the backend stand-in, reached through the test JVM's hosts file. */
@RunWith(RobolectricTestRunner::class)
class StubBackendTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        api = ApiClient.create(session)
        SessionEventBus.emit(SessionEvent.DemoEnded("before"))
    }

    @After
    fun tearDown() = backend.stop()

    private fun logIn(user: String, password: String) = runBlocking {
        val body = api.login(LoginRequest(user, password)).body()!!
        // Tokens are stored only when the login answer carries them, so a refused login leaves the
        // store without a token.
        body.tokens?.let { session.putToken(it.accessToken); session.putRefreshToken(it.refreshToken) }
        body
    }

    private fun tickets(userId: Int) = runBlocking { api.getTicketsList(userId) }

    private fun lastEvent() = SessionEventBus.events.replayCache.last()

    @Test
    fun logsInAndReadsTheTicketList() {
        val login = logIn("jperez", "tecnico123")
        assertEquals("success", login.status)
        val userId = login.userData!!.id
        val response = tickets(userId)
        assertEquals(200, response.code())
        assertTrue(response.body()!!.data.isNotEmpty())
    }

    @Test
    fun wrongPasswordIsRefusedWithAMessage() {
        val login = logIn("jperez", "otra")
        assertEquals("error", login.status)
        assertTrue(login.message!!.isNotBlank())
        assertEquals("", runBlocking { session.tokenFlow.first() })
    }

    @Test
    fun missingTokenIsUnauthorizedAndExpiresTheSession() {
        // Without a login no token is sent, so the answer is 401 and the session expires.
        assertEquals(401, tickets(3).code())
        assertEquals(SessionEvent.Expired, lastEvent())
    }

    @Test
    fun expiredTokenIsRefreshedAndAnEndedSessionExpires() {
        val userId = logIn("jperez", "tecnico123").userData!!.id
        val first = runBlocking { session.tokenFlow.first() }
        // Once access tokens expire, the next call must refresh and retry, so it still succeeds
        // and the stored token changes.
        backend.expireAccessTokens()
        assertEquals(200, tickets(userId).code())
        assertNotEquals(first, runBlocking { session.tokenFlow.first() })

        // Once sessions are ended the refresh fails as well, so the call stays 401 and the session
        // expires.
        backend.expireSessions()
        assertEquals(401, tickets(userId).code())
        assertEquals(SessionEvent.Expired, lastEvent())
    }

    @Test
    fun endedDemoAnswersDemoFin() {
        // The tenant is switched before logging in, so both the login and the ticket call go to
        // the demo tenant.
        runBlocking { session.database.edit { it[MessageEmitter.SUBDOMAIN] = "demotenant" } }
        val userId = logIn("prueba", "prueba").userData!!.id
        backend.endDemo()
        assertEquals(401, tickets(userId).code())
        // The event carries the backend's own demo-end message, not the client's default.
        assertEquals(SessionEvent.DemoEnded(StubBackend.DEMO_FIN_MESSAGE), lastEvent())
    }
}
