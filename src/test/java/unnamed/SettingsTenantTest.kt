/*
 * Tests SettingsViewModel's subdomain editing and its switches over a StubBackend, using a
 * MessageEmitter whose store is reset to the "ejemplonet" subdomain before each test.
 * connectivityCheck is handed the view model and a leave callback. It calls the callback only when
 * the typed tenant answers, and otherwise puts the old subdomain back and sets a message. The
 * switches test polls the store, because the view model's writes land asynchronously.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.ApiClient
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The log in's ISP tenant and the settings' switches: the subdomain typed in the
 * settings is tried against the stand-in when the screen is left (connectivityCheck), kept when
 * its branding answers and replaced by the old one when it doesn't.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTenantTest {
    private lateinit var backend: StubBackend
    /**
     * JUnit builds a new test instance per test, so each test gets its own session on the same
     * application.
     */
    private val session = MessageEmitter(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        backend = StubBackend.start()
        runBlocking { session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
    }

    @After
    fun tearDown() = backend.stop()

    private fun settings() = SettingsViewModel(BusinessRepository(ApiClient.create(session), session)).also {
        // Idles up to 50 rounds until the view model has loaded the stored subdomain; return@also
        // leaves the loop early with the view model.
        repeat(50) { _ -> shadowOf(Looper.getMainLooper()).idle(); if (it.getState().subdomain.isNotEmpty()) return@also; Thread.sleep(10) }
    }

    private fun stored() = runBlocking { session.subdomainFlow.first() as String }

    @Test
    fun typedTenantIsKeptWhenItAnswers() {
        val vm = settings()
        assertEquals("ejemplonet", vm.getState().subdomain)
        // The typed value with spaces and a capital letter ends up stored as "demo", trimmed and
        // lowercased.
        vm.onSubdomainChange(" Demo ")
        var left = false
        runBlocking { connectivityCheck(vm) { left = true } }
        assertTrue(left)
        assertEquals("demo", stored())
        assertFalse(vm.currentState().isEditing)
        // A successful check leaves no message behind.
        assertEquals(null, vm.getState().message)
    }

    @Test
    fun unknownTenantPutsTheOldOneBack() {
        val vm = settings()
        vm.onSubdomainChange("noexiste")
        var left = false
        runBlocking { connectivityCheck(vm) { left = true } }
        // The leave callback is not called, the store keeps the old subdomain, and the message
        // starts with the name that failed.
        assertFalse(left)
        assertEquals("ejemplonet", stored())
        assertTrue(vm.getState().message, vm.getState().message!!.startsWith("No se pudo conectar con 'noexiste'."))
    }

    @Test
    fun switchesAreStored() {
        val vm = settings()
        vm.setDarkMode(true)
        vm.setBiometricEnabled(true)
        // Polls up to 100 rounds, passing only once both switches are stored as true.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val prefs = runBlocking { session.database.data.first() }
            if (prefs[MessageEmitter.DARK_MODE] == true && prefs[MessageEmitter.BIOMETRIC_ENABLED] == true) return
            Thread.sleep(10)
        }
        error("the switches were not stored")
    }
}
