/*
 * Tests the installation detail through ViewStateHolder and its job classes, backed by
 * FacilityRepository with a Room cache, SyncManager and StubBackend. Two UI tests also launch
 * MainActivity through AppScreen. The connectivity the app sees is set on Robolectric's shadow
 * ConnectivityManager, so offline cases both stop the backend and drop the network capabilities;
 * actions then land in the sync queue instead of failing. loaded() builds a new holder and runs
 * its load to the end, so tests can re-read an installation after an action to see what the server
 * now holds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubBackend

/** The installation detail's load (cached offline), its cancellation and its "No contesta" (queued offline). */
@RunWith(RobolectricTestRunner::class)
class InstallationDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private var backend: StubBackend? = null
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    private lateinit var db: NexusDatabase
    private lateinit var repository: FacilityRepository
    private lateinit var syncManager: SyncManager
    /**
     * Set only by the UI tests, so tearDown winds down an activity only when one was launched.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(app)
        api = ApiClient.create(session)
        db = Room.inMemoryDatabaseBuilder(app, NexusDatabase::class.java).allowMainThreadQueries().build()
        repository = FacilityRepository(api, db.workCacheDao())
        // Only the ticket repository is built without a cache DAO; the facility repository shares
        // the test's cache.
        syncManager = SyncManager(app, db.syncQueueDao(), TicketRepository(api), repository, NetworkMonitor(app))
        runBlocking {
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
        // Each test starts with a validated network; offline tests switch it off themselves.
        online(true)
    }

    @After
    fun tearDown() {
        // The activity's shutdown and the pending looper work run while the backend and the
        // database are still open.
        controller?.pause()?.stop()?.destroy()
        AppScreen.settle()
        backend?.stop()
        db.close()
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new capabilities object starts empty; INTERNET and VALIDATED are added only when on,
        // so off reports the active network with neither.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun loaded(id: Int, refresh: Boolean = false) =
        ViewStateHolder(BusinessRepository(api, session), repository, syncManager).also {
            // The invoke runs the whole load, so the returned holder already has its final state.
            runBlocking { FacilityLoadContinuation(it, refresh, id)() }
        }

    @Test
    fun detailLoadsAndComesFromTheCacheWhenTheServerIsDown() {
        // This first load fetches 801 from the server and caches it.
        val vm = loaded(801, refresh = true)
        assertEquals(3, vm.userId)
        assertEquals("Valentina Ruiz", vm.state.facility?.clientName)
        assertFalse(vm.state.isLoading || vm.state.isRefreshing)
        assertNull(vm.state.error)

        backend?.stop(); backend = null
        // With the server gone, 801 comes from the cache written above.
        assertEquals("3101234567", loaded(801).state.facility?.clientPhone)
        // 802 was never loaded, so there is nothing cached and the load ends with an error.
        val missing = loaded(802)
        assertNull(missing.state.facility)
        assertFalse(missing.state.isLoading)
        assertTrue(missing.state.error!!.isNotBlank())
    }

    @Test
    fun unknownInstallationIsAnError() {
        val vm = loaded(999)
        assertNull(vm.state.facility)
        // A 404 from the server is shown as its code.
        assertEquals("Error 404", vm.state.error)
    }

    @Test
    fun cancelOnlineThenRejectedThenQueuedOffline() {
        var done = 0
        val vm = loaded(802)
        // The callback counts completions; it runs when the action succeeds or is queued, never on
        // a rejection.
        runBlocking { CancelFacilityJob(vm, 802, "Cliente desistió", "Ya tiene otro proveedor") { done++ }() }
        assertEquals("Cancelado", vm.state.message)
        assertFalse(vm.state.isBusy)
        assertEquals(1, done)
        // A fresh load shows that the server now holds the installation as cancelled.
        assertEquals("Cancelado", loaded(802).state.facility?.stateName)

        // Online, a rejection is shown and nothing is queued.
        runBlocking { CancelFacilityJob(vm, 802, "Otra vez", "") { done++ }() }
        // The server's rejection text is shown and the callback is not called.
        assertEquals("La instalación ya está cerrada (Cancelado).", vm.state.message)
        assertEquals(1, done)

        // Loaded while the server is still up, so the holder has the installation before going
        // offline.
        val offline = loaded(803)
        backend?.stop(); backend = null
        online(false)
        runBlocking { CancelFacilityJob(offline, 803, "Zona sin cobertura", "Sin poste cercano") { done++ }() }
        // Offline, the action is queued and reported as saved offline, and the callback still
        // runs.
        assertTrue(offline.state.message!!.startsWith("Guardado offline (Cancelar)"))
        assertEquals(2, done)
        // single() also proves that the rejected online attempt put nothing in the queue.
        val queued = runBlocking { db.syncQueueDao().getProcessable() }.single()
        assertEquals(listOf("cancel", "facility", "803"), listOf(queued.actionType, queued.entityKind, queued.entityId.toString()))
        // The payload doubles as the failure message, so a mismatch prints the JSON.
        assertTrue(queued.payloadJson, queued.payloadJson.contains("Zona sin cobertura") && queued.payloadJson.contains("Sin poste cercano"))
    }

    /** "No contesta" on an installation, registered online and queued offline. */
    @Test
    fun noAnswerOnlineThenQueuedOffline() {
        var done = 0
        val vm = loaded(801)
        // Registered online, the note is appended to the installation's description.
        runBlocking { NoAnswerFacilityJob(vm, 801, "Timbre sin respuesta") { done++ }() }
        assertEquals("No contesta registrado", vm.state.message)
        assertFalse(vm.state.isBusy)
        assertEquals(1, done)
        assertTrue(loaded(801).state.facility?.description!!.contains("Timbre sin respuesta"))

        // Online, a rejection is shown and nothing is queued.
        runBlocking { NoAnswerFacilityJob(vm, 999, "Otra") { done++ }() }
        // An unknown id is rejected: the success message is not shown, busy is cleared and done
        // stays unchanged.
        assertFalse(vm.state.message == "No contesta registrado" || vm.state.isBusy)
        assertEquals(1, done)

        backend?.stop(); backend = null
        online(false)
        // The holder still has 801 loaded from before, so the offline action can be queued for it.
        runBlocking { NoAnswerFacilityJob(vm, 801, "Segundo intento") { done++ }() }
        assertTrue(vm.state.message!!.startsWith("Guardado offline (No contesta)"))
        assertEquals(2, done)
        val queued = runBlocking { db.syncQueueDao().getProcessable() }.single()
        assertEquals(listOf("no_answer", "facility", "801"), listOf(queued.actionType, queued.entityKind, queued.entityId.toString()))
        // The payload carries the note typed offline.
        assertTrue(queued.payloadJson, queued.payloadJson.contains("Segundo intento"))
    }

    /** From the app's start (the stored session): Instalaciones, alone, an installation's detail. */
    private fun detail(orderId: String): MainActivity {
        // Launched from the stored session; the controller is kept so tearDown can wind the
        // activity down.
        val activity = AppScreen.launch().also { controller = it }.get()
        AppScreen.click(activity, "Instalaciones")
        // Chooses working alone before the installation list appears.
        AppScreen.click(activity, "Solo")
        AppScreen.settle(40)
        // The list row is found by its order code.
        AppScreen.click(activity, orderId)
        AppScreen.settle(40)
        return activity
    }

    /** "Abrir" on a new installation: the result is shown and the detail shows it in progress. */
    @Test
    fun openFromTheDetailShowsItsResultAndTheNewState() {
        val activity = detail("OI-801")
        // The screen's texts serve as the failure message, so a missing label shows what was on
        // screen.
        assertTrue(AppScreen.texts(activity).toString(), AppScreen.texts(activity).contains("Pendiente"))
        AppScreen.click(activity, "Abrir")
        AppScreen.settle(40)
        val texts = AppScreen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Abierto", "En progreso")))
        assertFalse(texts.contains("Abrir"))
        // State 3 is the in-progress state the screen now shows.
        assertEquals(3, loaded(801).state.facility?.state)
    }

    /** The gallery's answer to the app's last request for a picture (a permission request is passed by). */
    private fun pickFromGallery(activity: MainActivity) {
        val shadow = shadowOf(activity)
        var request = shadow.nextStartedActivityForResult
        // Permission requests go through the same result mechanism, so they are skipped until the
        // picker's request turns up.
        while (request.intent.hasExtra("androidx.activity.result.contract.extra.PERMISSIONS")) request = shadow.nextStartedActivityForResult
        val file = File(activity.cacheDir, "picked-${System.nanoTime()}.jpg")
        // Writes a tiny but real JPEG, so the picked file can be decoded.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers the request as a gallery would, with the file's Uri.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppScreen.settle(40)
    }

    /**
     * The completion wizard as the detail opens it, filled as a technician does (client,
     * router, VLAN, a reserved IP, the ONU's serial checked on the OLT, payment, photos, signature,
     * comment) and sent with "Finalizar": the stand-in then holds the installation awaiting approval.
     */
    @Test
    fun wizardFilledAndSentLeavesTheInstallationAwaitingApproval() {
        val activity = detail("OI-801")
        AppScreen.click(activity, "Completar instalaci\u00f3n")
        AppScreen.settle(60)
        // Finalizar on an empty form stops at the check on the client's names.
        AppScreen.click(activity, "Finalizar")
        assertTrue(AppScreen.texts(activity).contains("Ingresa los nombres y apellidos del cliente"))

        // Fields are addressed by their index among the screen's text inputs; 0 and 1 are the
        // names.
        AppScreen.type(activity, 0, "Valentina")
        AppScreen.type(activity, 1, "Ruiz")
        AppScreen.click(activity, "Router / Nodo *")
        AppScreen.click(activity, "Nodo Norte")
        AppScreen.settle(40)
        AppScreen.click(activity, "VLAN *")
        // The VLAN's label starts with its name but carries more text, so it is found by prefix.
        AppScreen.click(activity, AppScreen.texts(activity).first { it.startsWith("Clientes Norte") })
        AppScreen.settle(40)
        AppScreen.click(activity, "IP disponible *")
        // The first dotted-quad text on screen is a free IP from the list; it is kept so the
        // server's record can be checked later.
        val ip = AppScreen.texts(activity).first { it.matches(Regex("\\d+\\.\\d+\\.\\d+\\.\\d+")) }
        AppScreen.click(activity, ip)
        AppScreen.settle(40)
        AppScreen.type(activity, 5, "ZTEG7C40B3A2")
        AppScreen.click(activity, "Verificar en OLT")
        // After verification, the screen shows the serial as selected.
        AppScreen.settle(40)
        assertTrue(AppScreen.texts(activity).contains("SN seleccionado: ZTEG7C40B3A2"))

        AppScreen.click(activity, "Efectivo")
        // Adds two photos, each through Capturar and then the gallery option.
        repeat(2) {
            AppScreen.click(activity, "Capturar")
            AppScreen.click(activity, "Elegir de galer\u00eda")
            pickFromGallery(activity)
        }
        AppScreen.click(activity, "Toca aqu\u00ed para firmar")
        // The drag across the signature area draws a stroke, so Guardar has a signature to keep.
        AppScreen.drag(activity, "Firma del cliente", 80f)
        AppScreen.click(activity, "Guardar")
        AppScreen.type(activity, 10, "ONU instalada, se\u00f1al -19 dBm")
        AppScreen.click(activity, "Finalizar")
        AppScreen.settle(60)

        assertTrue(AppScreen.texts(activity).toString(), AppScreen.texts(activity).contains("Instalaci\u00f3n enviada a revisi\u00f3n"))
        val facility = loaded(801).state.facility!!
        // State 8 is the installation awaiting approval, with the chosen IP assigned.
        assertEquals(8, facility.state)
        assertEquals(ip, facility.assignedIp)
    }
}
