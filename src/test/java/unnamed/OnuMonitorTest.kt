/*
 * Tests the ONU signal meter, live traffic and NAP neighbours. It first drives OnuMonitorViewModel
 * directly on a Main-dispatcher scope, then the same cards through MainActivity's client status
 * screen. setUp wipes preferences down to the subdomain and logs in, so every SafeApiCaller
 * request carries a session. The direct tests run pollSignal or pollCounters through pollUntil,
 * which cancels the loop once a condition holds. The expiry tests instead advance the main
 * looper's clock one second at a time, so minutes pass without real waiting.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The live ONU signal meter, the live traffic with its 5-minute cap and the NAP
 * neighbours, on the client status and against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OnuMonitorTest {
    private lateinit var backend: StubBackend
    private lateinit var scope: CoroutineScope
    private lateinit var monitor: OnuMonitorViewModel

    @Before
    fun setUp() {
        backend = StubBackend.start()
        val session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val api = ApiClient.create(session)
        assertTrue(runBlocking { BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") } is ApiResult.Success)
        // Under Robolectric, work on Dispatchers.Main runs only when the main looper is idled or
        // advanced; tearDown cancels this scope.
        scope = CoroutineScope(Dispatchers.Main)
        monitor = OnuMonitorViewModel(SafeApiCaller(api), scope)
    }

    /**
     * Kept only when a screen test launches the activity, so tearDown can pause, stop and destroy
     * it; null for the direct tests.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The activity goes down first, then pending main work is settled and the scope cancelled.
        // The backend stops last, after everything that could still call it.
        controller?.pause()?.stop()?.destroy()
        AppScreen.settle()
        scope.cancel()
        backend.stop()
    }

    /** Polls until [done] or 10 s, then stops the polling. */
    private fun pollUntil(poll: suspend () -> Unit, done: () -> Boolean) = runBlocking {
        // The poll runs in runBlocking's own event loop, and delay(20) yields to it. withTimeout
        // fails the test after 10 s.
        val job = launch { poll() }
        withTimeout(10_000) { while (!done()) delay(20) }
        job.cancel()
        // join waits for the cancelled loop's cleanup, which the first test checks resets
        // isLoading and retryCount.
        job.join()
    }

    @Test
    fun meterReadsTheSignalThenCountsDownToTheNextReading() {
        monitor.selectTarget(OnuTarget(clientId = 101))
        // After a reading the countdown restarts at 15, so seeing 15 means a signal has arrived.
        pollUntil({ monitor.pollSignal() }) { monitor.retryCount == 15 }
        assertTrue(monitor.signal!!.online)
        assertEquals("HWTC11A0B101", monitor.signal!!.onu)
        assertTrue(monitor.signal!!.rxPower!! < -19.0)
        assertNull(monitor.error)
        // Stopping resets the loading flag and the countdown of the selected target.
        assertFalse(monitor.isLoading)
        assertEquals(0, monitor.retryCount)
    }

    @Test
    fun meterErrorRetriesSooner() {
        monitor.selectTarget(OnuTarget(clientId = 999))
        // An unknown client gets a 404, and the countdown after an error restarts at 5 instead of
        // 15.
        pollUntil({ monitor.pollSignal() }) { monitor.retryCount == 5 }
        assertEquals("Error 404", monitor.error)
        assertNull(monitor.signal)
    }

    @Test
    fun trafficGivesRatesUntilStopped() {
        monitor.selectTarget(OnuTarget(clientId = 105))
        monitor.startTraffic()
        // A rate needs two counter readings, so waiting for a point means at least two polls have
        // answered.
        pollUntil({ monitor.pollCounters() }) { monitor.ratePoints.isNotEmpty() }
        val point = monitor.ratePoint!!
        assertTrue(point.downKbps > 0 && point.upKbps > 0)
        // Polling stops right after the first rate, so the peak equals that point's download rate.
        assertEquals(point.downKbps, monitor.peakDownKbps, 0.0)
        assertTrue(monitor.lastUpdated!!.isNotBlank())
    }

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** Runs the watcher on the main looper, whose clock is moved on 1 s at a time, up to [minutes]. */
    private fun watch(minutes: Long): Job {
        // Each run gets its own resumed Owner, so nothing ends the watcher early but its own
        // limits.
        val job = scope.launch { ExpiryWatcher(Owner(), monitor).pollCounters() }
        // Trace: for 6 minutes, up to 360 one-second steps. The loop ends early once the watcher's
        // job stops, and the 3 ms sleep lets responses off the main thread arrive.
        var left = minutes * 60
        while (job.isActive && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(3)
        }
        return job
    }

    @Test
    fun trafficStopsAfterFiveMinutes() {
        monitor.selectTarget(OnuTarget(clientId = 105))
        monitor.startTraffic()
        val job = watch(6)
        assertFalse(job.isActive)
        // After the five-minute cap the monitor is no longer reachable and shows "5 min
        // cumplidos", while the last update time is kept.
        assertFalse(monitor.isReachable())
        assertEquals("5 min cumplidos", monitor.errorMessage)
        assertTrue(monitor.lastUpdated != null)
    }

    @Test
    fun threeFailuresStopTheTrafficAndKeepTheirMessage() {
        monitor.selectTarget(OnuTarget(clientId = 999))
        monitor.startTraffic()
        watch(6)
        assertFalse(monitor.isReachable())
        // Three failed reads stop the traffic before the cap; the last error message stays and no
        // rate was ever produced.
        assertEquals("Error 404", monitor.errorMessage)
        assertTrue(monitor.ratePoints.isEmpty())
    }

    /**
     * From the app's start (the session stored): "Soporte", to work "Solo", the dashboard's client
     * status, and the status of client [clientId] once [shown] is on screen.
     */
    private fun clientStatus(clientId: Int, shown: String): MainActivity {
        // The controller is stored for tearDown before any step can fail.
        val activity = AppScreen.launch().also { controller = it }.get()
        AppScreen.supportDashboard(activity)
        AppScreen.click(activity, "Estado de cliente")
        // Types the client id into the first text field on the screen.
        AppScreen.type(activity, 0, clientId.toString())
        AppScreen.click(activity, "Consultar")
        waitFor(activity) { shown in it }
        return activity
    }

    /** Lets the screen run (up to 30 s; its polls wait in real time) until [done] holds for the texts shown. */
    private fun waitFor(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 30_000
        // settle(1) advances the screen a little each pass. The final assert prints the visible
        // texts when the deadline passes first.
        while (!done(AppScreen.texts(activity)) && System.currentTimeMillis() < deadline) AppScreen.settle(1)
        return AppScreen.texts(activity).also { assertTrue(it.toString(), done(it)) }
    }

    @Test
    fun theClientStatusMeterReadsTheOnuUntilStopped() {
        val activity = clientStatus(101, "dBm que recibe la ONU")
        // A reading shows the "OLT recibe: " line, so waiting for it means the meter has polled at
        // least once.
        val texts = waitFor(activity) { it.any { t -> t.startsWith("OLT recibe: ") } }
        // Between readings the header reads live, not the countdown to the next reading.
        assertTrue(texts.toString(), texts.containsAll(listOf("Medidor", "En vivo", "ONU en línea · 44 °C", "Se apaga solo a los 10 min")))
        assertFalse(texts.toString(), texts.any { it.startsWith("Reintento en") })
        // Stopping removes the reading and the stop button; tapping "Medidor" brings the running
        // meter back.
        AppScreen.click(activity, "Detener medidor")
        val stopped = AppScreen.texts(activity)
        assertFalse(stopped.toString(), stopped.contains("dBm que recibe la ONU") || stopped.contains("Detener medidor"))
        AppScreen.click(activity, "Medidor")
        waitFor(activity) { "Detener medidor" in it }
    }

    @Test
    fun theClientStatusTrafficGivesRatesUntilStopped() {
        val activity = clientStatus(105, "Consumo en vivo")
        AppScreen.click(activity, "Consumo en vivo")
        // Two readings of the counters, 2 s apart (the screen's ExpiryWatcher), give the first rate.
        val live = waitFor(activity) { it.contains("Bajada ahora") && it.any { t -> t.endsWith("Mbps") && !t.startsWith("pico") } }
        assertTrue(live.toString(), live.containsAll(listOf("En vivo", "Detener")))
        // Stopping leaves "Detenido" and an "Otra vez" restart button.
        AppScreen.click(activity, "Detener")
        assertTrue(AppScreen.texts(activity).containsAll(listOf("Detenido", "Otra vez")))
    }

    @Test
    fun anOfflineOnusTrafficStopsWithTheReasonTheOltGives() {
        val activity = clientStatus(103, "Consumo en vivo")
        AppScreen.click(activity, "Consumo en vivo")
        // Three refusals in a row stop the polling, and the card keeps the last one's message.
        val texts = waitFor(activity) { it.any { t -> t.startsWith("Detenido: ") } }
        // The card shows the OLT's own reason for client 103's ONU.
        assertTrue(texts.toString(), texts.any { it.startsWith("Detenido: La OLT no ve la ONU HWTC11A0B103: sin señal (LOS) desde ") })
        assertTrue(texts.toString(), "Consumo en vivo" in texts)
        // The meter above, which read the ONU, is not told that the OLT is slow to answer.
        assertFalse(texts.toString(), texts.any { it == "Detener" || it.startsWith("Sin tráfico") || it.startsWith("La OLT tardó") })
    }

    @Test
    fun anotherClientOpensOnAStoppedCleanTrafficCard() {
        val activity = clientStatus(105, "Consumo en vivo")
        AppScreen.click(activity, "Consumo en vivo")
        // Waits for a non-zero peak so the first client's traffic card is clearly running before
        // going back.
        waitFor(activity) { it.any { t -> t.startsWith("pico ") && t != "pico 0 kbps" } }
        // Back to the search, then Lucía Méndez (ONU without signal): her own card, not started.
        activity.onBackPressedDispatcher.onBackPressed()
        AppScreen.settle()
        AppScreen.type(activity, 0, "103")
        AppScreen.click(activity, "Consultar")
        val texts = waitFor(activity) { "Sin señal (LOS)" in it }
        assertTrue(texts.toString(), "Consumo en vivo" in texts)
        // The second client's card starts stopped and clean: no stop button, no stopped message
        // and no peak carried over.
        assertFalse(texts.toString(), texts.any { it == "Detener" || it.startsWith("Detenido") || it.startsWith("pico ") })
    }

    @Test
    fun theClientStatusShowsTheNapNeighbours() {
        val activity = clientStatus(101, "Señal ONU")
        // Counts of neighbours online, down and with low power on the same NAP.
        val texts = waitFor(activity) { "3 en línea · 1 caídas · 0 con potencia baja" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("NAP Norte 1 · puerto 1 de 8", "P2", "Pedro Salas")))
    }
}
