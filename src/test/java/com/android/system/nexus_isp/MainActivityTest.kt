/*
 * Drives the app through MainActivity under Robolectric against a local StubBackend, so screens,
 * view models, the network layer and the stored session are tested together. Each test starts with
 * an emptied preference store and a fresh backend, and gets a session either from a token written
 * to the store or from a log in on screen. The helpers build on one another: supportDashboard
 * stores a subdomain, logs in and opens the support dashboard, and openTicket504 goes on from
 * there into one in-progress ticket. Screens are checked as flat lists of their visible texts.
 */
package com.android.system.nexus_isp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.android.system.nexus_isp.data.sync.SyncConfig
import com.android.system.nexus_isp.data.sync.SyncWorker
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.ShadowProcessCameraProvider
import stubs.StubBackend
import unnamed.MessageEmitter
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.zip.ZipFile

/** The app's start: the log in without a stored session, the module chooser with one; the self-update; the offline queue's background sync. */
// A tall screen, so that a list shows all its items
@Config(qualifiers = "w411dp-h1400dp")
// Native graphics, so that waiting for a text can draw the window (a lazy list lays out what it shows)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: StubBackend

    /**
     * Null until open() launches the activity. A test that destroys the activity itself sets it
     * back to null, so tearDown skips the lifecycle calls.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The session bus replays its last event to each new collector; an event left by an
        // earlier test would end this test's stored session as soon as the activity starts.
        SessionEventBus::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .let { (it.get(SessionEventBus) as MutableSharedFlow<*>).resetReplayCache() }
        // The backend starts after the replay cache is emptied and before anything touches the
        // network, so every request of the test reaches this fresh backend.
        backend = StubBackend.start()
        // Clears every stored preference, including token and subdomain, so no session or tenant
        // carries over from an earlier test; tests that need one write it after this.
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
        return AppScreen.launch().also { controller = it }.get()
    }

    /** Types the user and the password on the log in and presses "Ingresar". */
    private fun logIn(activity: MainActivity, password: String): List<String> {
        // Fields are addressed by position: 0 is the user field and 1 the password field on the
        // log in screen.
        AppScreen.type(activity, 0, "jperez")
        AppScreen.type(activity, 1, password)
        AppScreen.click(activity, "Ingresar")
        return AppScreen.texts(activity)
    }

    /** Clicks [label] once it shows. */
    private fun tap(activity: MainActivity, label: String) {
        val texts = AppScreen.waitFor(activity, label)
        // The visible texts are the failure message, so a label that never appears reports what
        // the screen held instead.
        assertTrue(texts.toString(), label in texts)
        AppScreen.click(activity, label)
    }

    /** Logged in on ejemplonet as jperez, the support dashboard. */
    private fun supportDashboard(): MainActivity {
        // The subdomain is written before launch so the log in reaches that tenant on the backend
        // without a visit to the settings screen.
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val activity = open()
        logIn(activity, "tecnico123")
        AppScreen.supportDashboard(activity)
        AppScreen.waitFor(activity, "TK-502")
        return activity
    }

    @Test
    fun anOpenedTicketShowsItsNewStateInItsDetailAndOnTheDashboardReturnedTo() {
        val activity = supportDashboard()
        assertTrue(AppScreen.texts(activity).containsAll(listOf("Nuevos (2)", "En curso (2)")))
        AppScreen.click(activity, "TK-502")
        tap(activity, "Asignar y abrir")
        val detail = AppScreen.waitFor(activity, "Abierto")
        // The state is read as the text right after the Estado label, which relies on the detail
        // listing each label just before its value.
        assertEquals(detail.toString(), "En Progreso", detail[detail.indexOf("Estado") + 1])
        AppScreen.click(activity, "Volver")
        // Opening moves one ticket from Nuevos to En curso, so the counts go from 2 and 2 to 1 and
        // 3, and the ticket's code no longer shows on the dashboard.
        val dashboard = AppScreen.waitFor(activity, "Nuevos (1)")
        assertTrue(dashboard.toString(), dashboard.containsAll(listOf("Nuevos (1)", "En curso (3)")))
        assertFalse(dashboard.contains("TK-502"))
    }

    @Test
    fun anActionTakenOfflineIsSentByTheWorkerOnceTheNetworkIsBackWithTheAppClosed() {
        val activity = supportDashboard()
        AppScreen.click(activity, "TK-502")
        AppScreen.waitFor(activity, "Asignar y abrir")
        // With the backend down and the network reported as not validated, the open action cannot
        // reach the server and is expected to be kept in the offline queue.
        backend.stop()
        AppScreen.network(validated = false)
        tap(activity, "Asignar y abrir")
        AppScreen.waitFor(activity, "Guardado offline (Abrir)")
        // The activity is destroyed and the controller cleared before the worker runs, which shows
        // the sync needs no open screen.
        controller!!.pause().stop().destroy()
        controller = null
        // The app started WorkManager itself and left the sync waiting under its unique name.
        val app = RuntimeEnvironment.getApplication()
        // single() fails unless exactly one work item is registered under the sync's unique name,
        // and that item must not have finished yet.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncConfig.WORK_NAME).get().single()
        assertFalse(work.state.isFinished)

        // The network back: the system runs the worker.
        backend = backend.restart()
        AppScreen.network(validated = true)
        // The worker is built and run directly instead of waiting for WorkManager to schedule it.
        val result = runBlocking { TestListenableWorkerBuilder.from(app, SyncWorker::class.java).build().doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        // The backend's record for ticket 502 is read after the run to prove the queued open
        // reached the server.
        assertEquals(3, backend.ticket("ejemplonet", 502)["state"])
    }

    @Test
    fun aNoAnswerCarriesThePhotoPickedToTheServer() {
        val activity = supportDashboard()
        AppScreen.click(activity, "TK-502")
        tap(activity, "Asignar y abrir")
        AppScreen.waitFor(activity, "Abierto")
        tap(activity, "No contesta")
        AppScreen.click(activity, "Capturar")
        AppScreen.click(activity, "Elegir de galería")
        // The gallery app's part: a picture picked
        val picked = File(activity.cacheDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The intent the app started for the gallery is answered with RESULT_OK and the picked
        // file's Uri, as a gallery app would reply.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Sent once compressed (the dialog shows its sizes)
        AppScreen.waitFor(activity, "Foto comprimida")
        tap(activity, "Registrar")
        AppScreen.waitFor(activity, "Guardado")
        // The photos of the last request are read back from the backend's ticket record; single()
        // requires exactly one, and it is Base64 text.
        val photos = backend.ticket("ejemplonet", 502)["_last_photos"] as List<*>
        val jpeg = Base64.getDecoder().decode(photos.single() as String)
        // The decoded bytes must begin with the JPEG start marker, which shows the server received
        // image data rather than a path or an empty value.
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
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
        // The download stand-in fetches the published package in pieces while the app polls it.
        val seen = mutableListOf<String>()
        var install: Intent? = null
        var polls = 0
        // Polls at most 100 times: polls++ compares the old value, so the loop runs for 0 through
        // 99 and stops early once an intent has been started.
        while (install == null && polls++ < 100) {
            idle(500)
            seen += AppScreen.texts(activity).filter { it.startsWith("Descargando") }
            install = shadowOf(activity).nextStartedActivity
            Thread.sleep(50)
        }
        assertTrue(seen.toString(), seen.contains("Descargando v1.15.42…"))
        // The pattern accepts only 1 to 99 percent, so a match proves an intermediate progress
        // value was shown, not just a start or an end.
        assertTrue(seen.toString(), seen.any { it.matches(Regex("Descargando… [1-9][0-9]? %")) })
        val apk = File(activity.getExternalFilesDir("updates"), "nexus-latest.apk")
        // The saved file is opened as a zip and its version.txt entry is read, which ties the file
        // on disk to the version that was published.
        assertEquals("1.15.42", ZipFile(apk).use { String(it.getInputStream(it.getEntry("version.txt")).readBytes()) })
        install!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer must be granted read access to the file's Uri, because the file lives in
        // the app's own storage.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(install.data.toString(), install.data.toString().endsWith("/updates/nexus-latest.apk"))
        assertTrue(AppScreen.texts(activity).contains("Descargar"))
    }

    private fun idle(ms: Long) {
        // Advances the main looper's clock by ms, running everything scheduled in that window,
        // then lets the screen settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppScreen.settle()
    }

    @Test
    fun withStoredSessionOpensOnTheModuleChooserWithTheUpdateBanner() {
        runBlocking {
            MessageEmitter(RuntimeEnvironment.getApplication()).database.edit {
                it[MessageEmitter.SUBDOMAIN] = "ejemplonet"
                it[MessageEmitter.TOKEN] = "stored-token"
            }
        }
        backend.publishVersion(58, "1.15.42")
        val texts = start()
        assertTrue(texts.toString(), texts.containsAll(listOf("Instalaciones", "Soporte", "Actualización disponible v1.15.42")))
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

        // After the backend expires every session, opening an authenticated screen is expected to
        // send the app back to the log in.
        backend.expireSessions()
        AppScreen.supportDashboard(activity)
        val texts = AppScreen.texts(controller!!.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Usuario", "Contraseña", "Ingresar")))

        // Logged in again, the new session outlives a recreated activity (the handled expiry isn't replayed).
        logIn(controller!!.get(), "tecnico123")
        // recreate() runs a full destroy and create on the same controller, so the new activity
        // instance has to rebuild its state from the stored session.
        controller!!.recreate()
        AppScreen.settle()
        assertTrue(AppScreen.texts(controller!!.get()).containsAll(listOf("Instalaciones", "Soporte")))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        runBlocking { MessageEmitter(RuntimeEnvironment.getApplication()).database.edit { it[MessageEmitter.SUBDOMAIN] = "ejemplonet" } }
        val texts = logIn(open(), "otra")
        assertTrue(texts.toString(), texts.contains("Usuario o contraseña incorrectos."))
        assertFalse(texts.contains("Soporte"))
    }

    /** The device's GPS fix (what the fused location stand-in answers with), location permitted. */
    private fun gps(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the fix is simulated, so the app can read
        // it without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    /** Logs jperez in and opens (on a tall screen, so the list shows it) his ticket TK-504 (in progress; client Pedro Salas at 4.71490, -74.07260). */
    private fun openTicket504(): MainActivity {
        val activity = supportDashboard()
        AppScreen.click(activity, "En curso (2)")
        val list = AppScreen.waitFor(activity, "TK-504")
        assertTrue(list.toString(), "TK-504" in list)
        AppScreen.click(activity, "TK-504")
        AppScreen.waitFor(activity, "Pedro Salas")
        return activity
    }

    @Test
    fun theCloseShowsTheDistanceFromThePositionAndAFarCloseAsksWhy() {
        gps(4.71492, -74.07262)
        val activity = openTicket504()
        AppScreen.click(activity, "Finalizar")
        val near = AppScreen.waitFor(activity, "A 3 m del cliente")
        assertTrue(near.toString(), near.containsAll(listOf("4.71492", "A 3 m del cliente")))
        AppScreen.click(activity, "Cancelar")

        // Moving 0.00308 degrees north at the same longitude puts the fix about 343 m from the
        // client, which the close dialog shows and treats as far.
        gps(4.71800, -74.07262)
        AppScreen.click(activity, "Finalizar")
        val far = AppScreen.waitFor(activity, "A 343 m del cliente")
        assertTrue(far.toString(), far.contains("A 343 m del cliente"))
        AppScreen.type(activity, 0, "Conector cambiado")
        AppScreen.click(activity, "Finalizar")
        val texts = AppScreen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lejos del cliente", "Estás a 343 m de la dirección del cliente. ¿Por qué finalizas desde aquí?")))
    }

    @Test
    fun aPickupNearThePositionIsOffered() {
        // Raúl Prieto's pickup (client 108) is at 4.69810, -74.08170, about 2 km from TK-504's client.
        gps(4.69815, -74.08165)
        // The fix is 0.00005 degrees off the pickup on each axis, roughly 5.6 m north and 5.5 m
        // east, which gives the 8 m the offer shows.
        val texts = AppScreen.waitFor(openTicket504(), "Retiro cercano")
        assertTrue(texts.toString(), texts.contains("Retiro cercano") && texts.any { it.contains("aprovecha que estás cerca: a 8 m") })
    }

    /** Runs [block] with the camera permitted and [code] in front of the camera stand-in. */
    private fun withCodeBeforeTheCamera(code: String, block: () -> Unit) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowProcessCameraProvider.show(code)
        try {
            block()
        } finally {
            // The code is cleared even when block throws, so a later test never scans it.
            ShadowProcessCameraProvider.show(null)
        }
    }

    @Test
    fun aCodeScannedFillsTheNapBoxCodeThatIsLookedUp() = withCodeBeforeTheCamera("NAP-C-002") {
        val activity = openTicket504()
        tap(activity, "Caja NAP")
        AppScreen.click(activity, "Escanear código")
        // Read, the scan closes (only the "Caja NAP" dialog's "Cancelar" is left)
        val dialog = AppScreen.waitFor(activity, "NAP-C-002")
        assertEquals(dialog.toString(), 1, dialog.count { it == "Cancelar" })
        AppScreen.click(activity, "Buscar")
        AppScreen.waitFor(activity, "NAP Centro 2")
    }

    @Test
    fun aCodeScannedOnTheDashboardBecomesItsSearch() = withCodeBeforeTheCamera("TK-502") {
        val activity = supportDashboard()
        assertTrue("TK-501" in AppScreen.texts(activity))
        AppScreen.click(activity, "Escanear")
        AppScreen.settle(40)
        val texts = AppScreen.texts(activity)
        // The scanned code shows twice, another ticket is filtered out and no Cancelar remains,
        // which shows the scan became the list's search.
        assertTrue(texts.toString(), texts.count { it == "TK-502" } == 2 && "TK-501" !in texts && "Cancelar" !in texts)
    }
}
