package com.android.system.nexus_isp

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import stubs.StubBackend
import unnamed.MessageEmitter
import java.io.File
import java.net.URL
import java.time.Duration

/** The app's start: the log in without a stored session, the module chooser with one; the self-update (job 40). */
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
        // The stand-in publishes the app's own version: no update banner.
        assertFalse(texts.toString(), texts.any { it.startsWith("Actualización disponible") })
    }

    @Test
    fun aNewerVersionIsDownloadedWithItsProgressAndHandedToTheInstaller() {
        backend.publishVersion(58, "1.15.42")
        val activity = open()
        assertTrue(AppScreen.texts(activity).toString(), AppScreen.texts(activity).contains("Actualización disponible v1.15.42"))

        AppScreen.click(activity, "Descargar")
        val downloads = Shadow.extract<ShadowDownloadManager>(activity.getSystemService(DownloadManager::class.java))
        val request = shadowOf((0L..10L).firstNotNullOf { downloads.getRequest(it) })
        request.setTotalSize(200L)
        request.setBytesSoFar(100L)
        idle(600)
        val texts = AppScreen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Descargando v1.15.42…", "Descargando… 50 %")))

        // The system's part: the package the stand-in serves, written where the app asked.
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        request.setBytesSoFar(200L)
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        idle(600)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(install.data.toString(), install.data.toString().endsWith("/updates/nexus-latest.apk"))
        assertTrue(AppScreen.texts(activity).contains("Descargar"))
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppScreen.settle()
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
