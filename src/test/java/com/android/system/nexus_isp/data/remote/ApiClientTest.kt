/*
 * Runs the client built by ApiClient.create, over a real session store, against a local HTTPS
 * server. It checks the request that client sends and how it answers 401 and 403 replies. Each
 * test queues canned replies in the order the client will ask for them. It then reads back the
 * recorded requests, the stored tokens and the last event on SessionEventBus.
 */
package com.android.system.nexus_isp.data.remote

import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MessageEmitter
import java.util.concurrent.TimeUnit

/**
 * The API client as the app builds it (ApiClient.create over the DataStore session store) against
 * a local TLS server on port 443, which the test JVM's hosts file maps the tenant hosts to.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: MockWebServer
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService

    @Before
    fun setUp() {
        server = tlsServer()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking {
            // The subdomain is padded and mixed-case on purpose, because the assertions expect it
            // trimmed and lowercased in both the Host header and the subdomain query parameter.
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = " EjemploNet " }
            session.putToken("old-token")
            session.putRefreshToken("refresh-1")
        }
        api = ApiClient.create(session)
        // This is a marker event: lastEvent() returns it whenever the client emits nothing of its
        // own, which the 500-on-refresh and plain-403 tests rely on.
        SessionEventBus.emit(SessionEvent.DemoEnded("before"))
    }

    @After
    fun tearDown() = server.shutdown()

    private val tickets = """{"status":"success","data":[]}"""

    private fun lastEvent() = SessionEventBus.events.replayCache.last()

    @Test
    fun sendsStoredTokenToTheTenantHost() {
        server.enqueue(json(200, tickets))
        val response = runBlocking { api.getTicketsList(7) }
        assertEquals(200, response.code())
        // takeRequest returns null after five seconds without a request, so the !! fails the test
        // instead of letting it wait forever.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("Bearer old-token", request.getHeader("Authorization"))
        assertEquals("ejemplonet.portal.example", request.getHeader("Host"))
        assertEquals("ejemplonet", request.requestUrl!!.queryParameter("subdomain"))
        assertEquals("tickets/list", request.requestUrl!!.queryParameter("route"))
    }

    @Test
    fun unauthorizedRefreshesOnceAndRetries() {
        server.enqueue(json(401, """{"status":"error","message":"token vencido"}"""))
        // The replies are queued in call order: the rejected call, then the refresh call, then the
        // retried call.
        server.enqueue(json(200, """{"status":"success","access_token":"new-token","refresh_token":"refresh-2"}"""))
        server.enqueue(json(200, tickets))
        val response = runBlocking { api.getTicketsList(7) }
        assertEquals(200, response.code())
        // Recorded requests come back in the order they were sent, so this skips the rejected call
        // to reach the refresh.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("ejemplonet.api-host.example", refresh.getHeader("Host"))
        // The refresh goes to the tenant's API host, not the portal host, as a form body carrying
        // the stored refresh token.
        assertEquals("refresh_token=refresh-1", refresh.body.readUtf8())
        assertEquals("Bearer new-token", server.takeRequest().getHeader("Authorization"))
        assertEquals("new-token", runBlocking { session.tokenFlow.first() })
        assertEquals("refresh-2", runBlocking { session.refreshTokenFlow.first() })
    }

    @Test
    fun demoEndEmitsDemoEndedWithoutRefresh() {
        server.enqueue(json(401, """{"status":"error","demo_fin":true,"message":"Se acabó la demo"}"""))
        val response = runBlocking { api.getTicketsList(7) }
        assertEquals(401, response.code())
        assertEquals(SessionEvent.DemoEnded("Se acabó la demo"), lastEvent())
        // A single recorded request shows that no refresh was tried after a demo-end body.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun demoEndWithoutMessageUsesTheDefault() {
        // Here the flag sits under data and no message is given, so the event must carry the
        // authenticator's default text.
        server.enqueue(json(401, """{"data":{"demo_fin": true}}"""))
        runBlocking { api.getTicketsList(7) }
        assertEquals(SessionEvent.DemoEnded(TokenAuthenticator.DEMO_FIN_DEFAULT), lastEvent())
    }

    @Test
    fun rejectedRefreshExpiresTheSession() {
        server.enqueue(json(401, "{}"))
        // The refresh call itself is refused with 401, so the session expires and the stored
        // access token is left as it was.
        server.enqueue(json(401, """{"status":"error"}"""))
        val response = runBlocking { api.getTicketsList(7) }
        assertEquals(401, response.code())
        assertEquals(SessionEvent.Expired, lastEvent())
        assertEquals("old-token", runBlocking { session.tokenFlow.first() })
    }

    @Test
    fun serverErrorOnRefreshGivesUpWithoutExpiring() {
        server.enqueue(json(401, "{}"))
        server.enqueue(json(500, "{}"))
        runBlocking { api.getTicketsList(7) }
        // A 500 on the refresh emits nothing, so the marker from setUp is still the last event.
        assertEquals(SessionEvent.DemoEnded("before"), lastEvent())
    }

    @Test
    fun secondUnauthorizedAfterRefreshExpires() {
        server.enqueue(json(401, "{}"))
        // This refresh answer has no refresh_token, so the stored refresh token must stay
        // unchanged; the retried call's 401 then expires the session.
        server.enqueue(json(200, """{"status":"success","access_token":"new-token"}"""))
        server.enqueue(json(401, "{}"))
        val response = runBlocking { api.getTicketsList(7) }
        assertEquals(401, response.code())
        assertEquals(SessionEvent.Expired, lastEvent())
        assertEquals("refresh-1", runBlocking { session.refreshTokenFlow.first() })
    }

    @Test
    fun forbiddenJsonExpiresButPlainForbiddenDoesNot() {
        // A 403 whose body is not JSON emits no event; only the JSON 403 further down expires the
        // session.
        server.enqueue(MockResponse().setResponseCode(403).setBody("no"))
        runBlocking { api.getTicketsList(7) }
        assertEquals(SessionEvent.DemoEnded("before"), lastEvent())
        server.enqueue(json(403, """{"status":"error"}"""))
        runBlocking { api.getTicketsList(7) }
        assertEquals(SessionEvent.Expired, lastEvent())
    }

    @Test
    fun blankSessionUsesDemoTenantAndNoAuthorization() {
        // The store is cleared after the client is built, so the client must read it on each
        // request. With no subdomain it goes to the demo tenant, and with no token it sends no
        // Authorization header.
        runBlocking { session.database.edit { it.clear() } }
        server.enqueue(json(200, tickets))
        runBlocking { api.getTicketsList(7) }
        val request = server.takeRequest()
        assertEquals("demotenant.portal.example", request.getHeader("Host"))
        assertNull(request.getHeader("Authorization"))
    }
}
