/*
 * Drives SyncManager with a real in-memory Room queue, repositories over the real ApiClient, and
 * the HTTPS test server. Each test sets the network state through AppScreen.network and the
 * session flag, then queues an action and calls processQueue. It then checks what reached the
 * server, along with the queue's pending count, status, retry count and dead list.
 */
package com.android.system.nexus_isp.data.sync

import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.json
import com.android.system.nexus_isp.data.remote.tlsServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FacilityRepository
import unnamed.MessageEmitter
import unnamed.NetworkMonitor
import unnamed.TicketRepository

/** The offline queue as the app joins it: Room queue, repositories over ApiClient, network check. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: MockWebServer
    private lateinit var db: NexusDatabase
    private lateinit var sync: SyncManager
    /**
     * The lambda given to SyncManager reads this on every check, so a test can switch the session
     * off after setUp.
     */
    private var hasSession = true

    @Before
    fun setUp() {
        server = tlsServer()
        val session = MessageEmitter(context)
        runBlocking { session.database.edit { it.clear() }; session.putToken("t1") }
        val api = ApiClient.create(session)
        // Main-thread queries are allowed because the tests call the DAO from runBlocking on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, NexusDatabase::class.java).allowMainThreadQueries().build()
        sync = SyncManager(context, db.syncQueueDao(), TicketRepository(api), FacilityRepository(api),
            NetworkMonitor(context)) { hasSession }
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    private fun pending() = runBlocking { sync.pendingCount.first() }
    /**
     * Despite its name it returns the whole row, and single() throws unless exactly one action is
     * processable.
     */
    private fun statusOfOnly() = runBlocking { db.syncQueueDao().getProcessable() }.single()

    @Test
    fun actionQueuedOfflineIsSentWhenProcessed() = runBlocking {
        AppScreen.network(validated = false)
        sync.queueTicketOpen(ticketId = 41, userId = 7)
        // With an unvalidated network, processQueue returns false and sends nothing, and the
        // action stays queued.
        assertFalse(sync.processQueue())
        assertEquals(0, server.requestCount)
        assertEquals(1, pending())

        AppScreen.network(validated = true)
        server.enqueue(json(200, """{"status":"success"}"""))
        assertTrue(sync.processQueue())
        val sent = server.takeRequest()
        assertEquals("tickets/open", sent.requestUrl!!.queryParameter("route"))
        // The queued ticket id must appear in the body that was sent.
        assertTrue(sent.body.readUtf8().contains("41"))
        assertEquals(0, pending())
    }

    @Test
    fun withoutSessionNothingIsSent() = runBlocking {
        AppScreen.network(validated = true)
        hasSession = false
        sync.queueFacilityOpen(facilityId = 9, technicalId = 7)
        // The network is validated, but the session check returns false, so nothing is sent and
        // the action stays pending.
        assertFalse(sync.processQueue())
        assertEquals(0, server.requestCount)
        assertEquals(1, pending())
    }

    @Test
    fun refusedActionCountsRetriesUntilDeadThenRequeues() = runBlocking {
        AppScreen.network(validated = true)
        sync.queueFacilityNoAnswer(facilityId = 9, userId = 7, note = "nadie")
        // Each round answers HTTP 200 with an error status, which counts as a refused action and
        // spends a retry.
        repeat(5) { attempt ->
            server.enqueue(json(200, """{"status":"error","message":"rechazado"}"""))
            assertFalse(sync.processQueue())
            // After each of the first four refusals the row stays processable as FAILED. The fifth
            // makes it dead, after which single() would throw, so the check stops at four.
            if (attempt < 4) assertEquals("FAILED", statusOfOnly().status)
        }
        val dead = sync.deadActions.first().single()
        assertEquals(5, dead.retryCount)
        assertEquals("rechazado", dead.lastError)
        // A dead action no longer counts as pending until retryDeadActions puts it back in the
        // queue.
        assertEquals(0, pending())

        sync.retryDeadActions()
        assertEquals(1, pending())
    }

    @Test
    fun sessionErrorLeavesActionPendingWithoutSpendingARetry() = runBlocking {
        AppScreen.network(validated = true)
        sync.queueTicketReschedule(ticketId = 41, userId = 7, date = "2026-12-20", time = "10:00", reason = "cliente")
        // A JSON 403 counts as a session error, so the row stays PENDING and its retry count stays
        // at zero.
        server.enqueue(json(403, """{"status":"error"}"""))
        assertFalse(sync.processQueue())
        val action = statusOfOnly()
        assertEquals("PENDING", action.status)
        assertEquals(0, action.retryCount)
    }
}
