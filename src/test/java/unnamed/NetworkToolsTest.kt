/*
 * Runs SpeedTester's network tools and checks the entry each one appends to state.results, read
 * through last(). setUp starts StubBackend, resets the preferences to just the subdomain and
 * builds the tester without logging in. Tests that need the server call logIn first, and
 * speedTestWithoutSessionFails depends on skipping it. Most tools are suspend calls run under
 * runBlocking, but the speed test runs in viewModelScope and needs the main looper's clock moved
 * on.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWifiInfo
import stubs.StubBackend

/**
 * Ping, traceroute, LAN scan and speed test. Only this machine is reached: the
 * stand-in, and 127.0.0.0/8 as the host pinged and as the "Wi-Fi" network scanned.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {
    private lateinit var backend: StubBackend
    private lateinit var tester: SpeedTester
    private lateinit var session: MessageEmitter

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(RuntimeEnvironment.getApplication())
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        tester = SpeedTester(RuntimeEnvironment.getApplication(), ApiClient.create(session))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Logs in through a new ApiClient on the same session object. The tester's client, built
     * earlier, then gets server access as well, as the two speed tests show.
     */
    private fun logIn() = assertTrue(runBlocking {
        BusinessRepository(ApiClient.create(session), session).loginUser("ejemplonet", "jperez", "tecnico123")
    } is ApiResult.Success)

    /**
     * Throws when no entry exists, so every check assumes the action appended one.
     */
    private fun last() = tester.state.results.last()

    @Test
    fun pingOfLocalhostAndOfAnUnknownHost() {
        // Given a host, the action pings it four times.
        runBlocking { NetworkTaskAction(tester, "127.0.0.1")() }
        assertEquals("ping", last().testType)
        assertEquals("success", last().status)
        assertEquals("127.0.0.1: 4/4 respuestas", last().message)
        assertTrue(last().details, Regex("promedio [\\d.]+ ms").containsMatchIn(last().details))
        assertTrue(last().details.endsWith("0/4 perdidos (0%)"))

        // The .invalid top-level name is reserved and never resolves, so the failure comes from
        // the name lookup.
        runBlocking { NetworkTaskAction(tester, "equipo-inexistente.invalid")() }
        assertEquals("error", last().status)
        assertEquals("No se pudo resolver equipo-inexistente.invalid", last().details)
        // A failed ping still adds its own entry and leaves the tester not running.
        assertEquals(2, tester.state.results.size)
        assertFalse(tester.state.isRunning)
    }

    @Test
    fun tracerouteFromThisDeviceOrElseFromTheServer() {
        // With a ping binary the hops are measured here, without one the server's traceroute
        // answers; both reach the target.
        logIn()
        runBlocking { TracerouteTask(tester, "127.0.0.1").run() }
        assertEquals("traceroute", last().testType)
        assertEquals("success", last().status)
        // matches must cover the whole message and accepts either source of the hops.
        assertTrue(last().message, Regex("127\\.0\\.0\\.1: \\d+ saltos \\(desde (este equipo|el servidor)\\)").matches(last().message))
        assertTrue(last().details.lines().last().contains("127.0.0.1"))

        // The server refuses the target: no hops, an error entry.
        runBlocking { TracerouteTask(tester, "a b").run() }
        assertEquals("error", last().status)
        assertEquals("a b: 0 saltos (desde el servidor)", last().message)
        assertEquals("Sin ruta", last().details)
    }

    @Test
    fun lanScanNeedsWifiThenFindsTheLoopbackHosts() {
        // Without an argument the action scans the LAN; with no Wi-Fi connection info it fails at
        // once.
        runBlocking { NetworkTaskAction(tester)() }
        assertEquals("devices", last().testType)
        assertEquals("error", last().status)
        assertTrue(last().details, last().details.startsWith("Sin Wi-Fi"))

        // The "Wi-Fi" address is 127.0.0.1, so the /24 scanned is loopback only.
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The shadowed WifiManager returns this info, whose address is loopback.
        val info = Shadow.newInstanceOf(WifiInfo::class.java)
        Shadow.extract<ShadowWifiInfo>(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(wifi).setConnectionInfo(info)
        runBlocking { NetworkTaskAction(tester)() }
        assertEquals("success", last().status)
        assertEquals("254 dispositivo(s) encontrado(s)", last().message)
        assertTrue(last().details.lines().first().startsWith("127.0.0.1"))
    }

    /** Runs the speed test as the screen does (viewModelScope), moving the main looper's clock on. */
    private fun speedTest() {
        val job = tester.viewModelScope.launch { tester.runSpeedTest() }
        val deadline = System.currentTimeMillis() + 30_000
        while (job.isActive && System.currentTimeMillis() < deadline) {
            // Each pass moves the looper's clock on by 500 ms so delays on the main dispatcher
            // elapse, and the real sleep gives other threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(25)
        }
        // After 30 seconds the loop stops, and this check fails instead of hanging.
        assertFalse(job.isActive)
    }

    @Test
    fun speedTestMeasuresBothWays() {
        logIn()
        speedTest()
        assertEquals("speed", last().testType)
        assertEquals("success", last().status)
        // The whole message must match, with download before upload; the !! fails the test on any
        // other shape.
        val match = Regex("([\\d.]+) Mbps ↓ / ([\\d.]+) Mbps ↑").matchEntire(last().message)!!
        assertTrue(last().message, match.groupValues[1].toDouble() > 0 && match.groupValues[2].toDouble() > 0)
        assertFalse(tester.state.isRunning)
        // Progress goes back to 0 once the run ends.
        assertEquals(0, tester.state.progress)
    }

    @Test
    fun speedTestWithoutSessionFails() {
        speedTest()
        assertEquals("error", last().status)
        assertEquals("Prueba de velocidad fallida", last().message)
        // Without a login the server answers 401, and the tester records that as the error detail.
        assertEquals("Error 401", last().details)
    }
}
