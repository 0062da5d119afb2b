package com.android.system.nexus_isp

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.SessionEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend
import unnamed.MessageEmitter

/** The app's start: the log in without a stored session, the module chooser with one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: StubBackend

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The session bus replays its last event to each new collector; an event left by an
        // earlier test would end this test's stored session as soon as the activity starts.
        SessionEventBus::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .let { (it.get(SessionEventBus) as MutableSharedFlow<*>).resetReplayCache() }
        backend = StubBackend.start()
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AppScreen.settle()
        backend.stop()
    }

    private fun start(): List<String> = AppScreen.texts(open())

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        AppScreen.settle()
        return activity
    }

    /** Types the user and the password on the log in and presses "Ingresar". */
    private fun logIn(activity: MainActivity, password: String): List<String> {
        AppScreen.type(activity, 0, "jperez")
        AppScreen.type(activity, 1, password)
        AppScreen.click(activity, "Ingresar")
        return AppScreen.texts(activity)
    }

    @Test
    fun withoutSessionOpensOnTheLogIn() {
        val texts = start()
        assertTrue(texts.toString(), texts.containsAll(listOf("Usuario", "Contraseña", "Ingresar")))
    }

    @Test
    fun withStoredSessionOpensOnTheModuleChooser() {
        runBlocking {
            MessageEmitter(RuntimeEnvironment.getApplication()).database.edit {
                it[MessageEmitter.SUBDOMAIN] = "ejemplonet"
                it[MessageEmitter.TOKEN] = "stored-token"
            }
        }
        val texts = start()
        assertTrue(texts.toString(), texts.containsAll(listOf("Instalaciones", "Soporte")))
        assertFalse(texts.contains("Ingresar"))
    }

    @Test
    fun tenantUserAndPasswordReachTheModuleChooserAndAnExpiredSessionReturnsToTheLogIn() {
        val activity = open()
        AppScreen.click(activity, "Ajustes")
        AppScreen.type(activity, 0, "ejemplonet")
        AppScreen.click(activity, "Volver")
        assertTrue(AppScreen.texts(activity).toString(), AppScreen.texts(activity).contains("EjemploNet"))

        val chooser = logIn(activity, "tecnico123")
        assertTrue(chooser.toString(), chooser.containsAll(listOf("Instalaciones", "Soporte")))

        backend.expireSessions()
        AppScreen.click(activity, "Soporte")
        AppScreen.click(activity, "Solo")
        val texts = AppScreen.texts(controller!!.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Usuario", "Contraseña", "Ingresar")))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val texts = logIn(open(), "otra")
        assertTrue(texts.toString(), texts.contains("Usuario o contraseña incorrectos."))
        assertFalse(texts.contains("Soporte"))
    }
}
