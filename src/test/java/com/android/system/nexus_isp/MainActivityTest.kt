package com.android.system.nexus_isp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.remote.SessionEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBackend
import unnamed.MessageEmitter
import java.io.File
import java.util.Base64

/** The app's start: the log in without a stored session, the module chooser with one. */
// A tall screen, so that a list shows all its items
@Config(qualifiers = "w411dp-h1400dp")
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

    /** The screen's texts once [text] shows among them (the stand-in's answers take their time). */
    private fun shown(activity: MainActivity, text: String): List<String> {
        repeat(100) { AppScreen.texts(activity).let { if (text in it) return it }; AppScreen.settle(2) }
        return AppScreen.texts(activity)
    }

    /** Clicks [label] once it shows. */
    private fun tap(activity: MainActivity, label: String) {
        val texts = shown(activity, label)
        assertTrue(texts.toString(), label in texts)
        AppScreen.click(activity, label)
    }

    /** Logged in on ejemplonet as jperez, the support dashboard. */
    private fun supportDashboard(): MainActivity {
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val activity = open()
        logIn(activity, "tecnico123")
        AppScreen.click(activity, "Soporte")
        shown(activity, "TK-502")
        return activity
    }

    @Test
    fun anOpenedTicketShowsItsNewStateInItsDetailAndOnTheDashboardReturnedTo() {
        val activity = supportDashboard()
        assertTrue(AppScreen.texts(activity).containsAll(listOf("Nuevos (2)", "En curso (2)")))
        AppScreen.click(activity, "TK-502")
        tap(activity, "Asignar y abrir")
        val detail = shown(activity, "Abierto")
        assertEquals(detail.toString(), "En Progreso", detail[detail.indexOf("Estado") + 1])
        AppScreen.click(activity, "Volver")
        val dashboard = shown(activity, "Nuevos (1)")
        assertTrue(dashboard.toString(), dashboard.containsAll(listOf("Nuevos (1)", "En curso (3)")))
        assertFalse(dashboard.contains("TK-502"))
    }

    @Test
    fun aNoAnswerCarriesThePhotoPickedToTheServer() {
        val activity = supportDashboard()
        AppScreen.click(activity, "TK-502")
        tap(activity, "Asignar y abrir")
        shown(activity, "Abierto")
        tap(activity, "No contesta")
        AppScreen.click(activity, "Capturar")
        AppScreen.click(activity, "Elegir de galería")
        // The gallery app's part: a picture picked
        val picked = File(activity.cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Sent once compressed (the dialog shows its sizes)
        repeat(100) { if (AppScreen.texts(activity).none { it.startsWith("Foto comprimida") }) AppScreen.settle(2) }
        tap(activity, "Registrar")
        shown(activity, "Guardado")
        val photos = backend.ticket("ejemplonet", 502)["_last_photos"] as List<*>
        val jpeg = Base64.getDecoder().decode(photos.single() as String)
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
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
