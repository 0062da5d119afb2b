/*
 * Drives the installation wizard's view model, OltRepository, through its network, ONU, hours,
 * photo and submit steps against a StubBackend that is started fresh for each test. setUp logs in
 * so later API calls carry a session, builds an in-memory Room database for SyncManager's queue,
 * empties the shared ENTRY_MAP and loads installation 803 before any test runs. Most view-model
 * calls launch work on viewModelScope, so tests call settle() after them before reading
 * currentState(). The helper network() runs the router, VLAN, IP and ONU steps in order, because
 * each step reads a list that the previous step's work filled.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The installation wizard's view model against the backend stand-in (installation 803
 * of jperez): router, VLAN and a reserved IP; the OLT's unauthorized ONUs; sending the finished
 * installation, or queueing it offline.
 */
@RunWith(RobolectricTestRunner::class)
class OltRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StubBackend
    private lateinit var api: PwaApiService
    private lateinit var db: NexusDatabase
    private lateinit var sync: SyncManager
    /**
     * Factory over the same collaborators, so a test can build a second view model on the same
     * session and see what it restores for the same installation.
     */
    private lateinit var newVm: () -> OltRepository
    private lateinit var vm: OltRepository

    @Before
    fun setUp() {
        // The backend starts first, because the client and the login below call it at once.
        backend = StubBackend.start()
        val session = MessageEmitter(context)
        runBlocking {
            // Preferences are wiped down to the subdomain, so no earlier test's stored session
            // reaches ApiClient.create or the login.
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            api = ApiClient.create(session)
            // Every test relies on the session stored by this login; revokeSessions() later
            // invalidates it to make calls fail on purpose.
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
        // Main-thread queries are allowed because the tests read the queue DAO inside runBlocking
        // on the Robolectric main thread.
        db = Room.inMemoryDatabaseBuilder(context, NexusDatabase::class.java).allowMainThreadQueries().build()
        val facilities = FacilityRepository(api)
        // SyncManager shares the FacilityRepository instance that the view model gets, and it owns
        // the queue that an offline submit writes to.
        sync = SyncManager(context, db.syncQueueDao(), TicketRepository(api), facilities, NetworkMonitor(context))
        // ENTRY_MAP is static, so it would carry entries between tests; the submit test expects it
        // to be empty again after a successful send.
        OltRepository.ENTRY_MAP.clear()
        newVm = { OltRepository(context, BusinessRepository(api, session), facilities, PwaApiRepository(api), sync, SafeApiCaller(api)) }
        vm = newVm()
        // Marks the network as validated so submit goes online; the offline test flips this to
        // false.
        AppScreen.network(validated = true)
        // Settles so the loaded installation (phone, routers) is in state before any test reads
        // it.
        vm.loadFacility(803).also { settle() }
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /** Runs the main looper until the view model's launched work has finished. */
    private fun settle() {
        // Work launched by the view model runs as children of this Job, so "no active child" means
        // its work has finished.
        val job = vm.viewModelScope.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 30_000
        // Main-dispatched continuations run only while the Robolectric looper is idled. The sleep
        // lets off-main network work progress, and the 30 s deadline bounds a hang.
        while (job.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test instead of going on with half-loaded state when the deadline expires
        // first.
        assertFalse(job.children.any { it.isActive })
    }

    private val state get() = vm.currentState()

    /**
     * Writes a real 64-byte file and returns its file Uri, so submit has bytes to read for each
     * photo.
     */
    private fun photo(name: String) = Uri.fromFile(File(context.filesDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) })

    /** Router, VLAN (by name), the first free IP reserved, the first unauthorized ONU. */
    private fun network(router: String, vlan: String): String {
        // Each selection settles before the next line reads state, because the VLAN list, the free
        // IPs and the reservation appear only after that step's work completes.
        vm.selectRouter(state.routers.first { it.name == router }).also { settle() }
        vm.selectVlan(state.vlans.first { it.name == vlan }).also { settle() }
        // Takes the first free IP of the chosen VLAN; selectIp reserves it on the server.
        val ip = state.availableIps.first()
        vm.selectIp(ip).also { settle() }
        // findUnauthorizedOnus returns null when the search fails, so the !! asserts that it found
        // ONUs.
        val picker = runBlocking { vm.findUnauthorizedOnus() }!!
        // Choosing a serial through onSelected fills serialNumber and ponPort, as
        // unauthorizedOnusFoundAndOnePicked shows.
        picker.onSelected.invoke((picker.items.first() as OnuOption).sn)
        return ip
    }

    /**
     * Fills the customer fields and three real photo files. Payment EFECTIVO needs no voucher
     * photo, while TRANSFERENCIA does, as the submit test shows.
     */
    private fun filledIn() = vm.setState(
        state.copy(
            firstName = "Paula", lastName = "Niño", paymentMethod = "EFECTIVO", comment = "ONU instalada, señal -19 dBm",
            cedulaImageUri = photo("cedula.jpg"), equipmentImageUri = photo("equipo.jpg"), signatureUri = photo("firma.png"),
        )
    )

    @Test
    fun routerVlanAndAReservedIp() {
        // The phone comes from installation 803, loaded in setUp.
        assertEquals("3123456789", state.phone)
        assertEquals(listOf("Nodo Norte", "Nodo Centro"), state.routers.map { it.name })
        val ip = network("Nodo Norte", "DHCP Norte")
        // The VLAN named "DHCP Norte" leads to connection type "dhcp".
        assertEquals("dhcp", state.connectionType)
        assertEquals(ip, state.ip)
        // Reserved: the VLAN no longer offers it, and a second reservation is refused.
        assertFalse(ip in (runBlocking { PwaApiRepository(api).fetchAvailableIps(state.selectedVlanId) } as ApiResult.Success).data)
        // Coming back to the wizard takes the draft back.
        assertEquals(ip, newVm().apply { loadFacility(803) }.currentState().ip)
        // Selecting the already-reserved IP again is refused: ip is cleared, the error names the
        // IP, and it leaves availableIps.
        vm.selectIp(ip).also { settle() }
        assertEquals("", state.ip)
        assertEquals("La IP $ip ya está en uso o reservada.", state.errorMessage)
        assertFalse(ip in state.availableIps)
    }

    @Test
    fun unauthorizedOnusFoundAndOnePicked() {
        val picker = runBlocking { vm.findUnauthorizedOnus() }!!
        // The picker's title is read out of its toString(), between "title=" and the next comma.
        assertEquals("ONUs sin autorizar", picker.toString().substringAfter("title=").substringBefore(","))
        val second = picker.items[1] as OnuOption
        assertEquals("ZTEG7C40B3A2  •  OLT Central 0/1/5", second.description)
        // Picking the second option copies its serial and its PON port into state.
        picker.onSelected.invoke(second.sn)
        assertEquals("ZTEG7C40B3A2", state.serialNumber)
        assertEquals("0/1/5", state.ponPort)

        // After the sessions are revoked, the search returns null, sets a non-blank error and
        // resets searchingOnu so the button is usable again.
        backend.revokeSessions()
        assertNull(runBlocking { vm.findUnauthorizedOnus() })
        assertTrue(state.errorMessage!!.isNotBlank())
        assertFalse(state.searchingOnu)
    }

    /** "Buscar ONUs" as the first commit's CoroutineStepLambda case 4 runs it: a picker, or a snackbar saying why not. */
    @Test
    fun onuSearchStepFillsThePickerOrShowsWhy() {
        val snackbar = SnackbarHostState()
        val picker = mutableStateOf<Any?>(null)
        // On success the step returns after filling picker.value with a SelectorRequest, here of
        // three ONUs, so it can run inside runBlocking.
        runBlocking { CoroutineStepLambda(vm, snackbar, state, picker, 4).invoke(this) }
        assertEquals(3, (picker.value as SelectorRequest).items.size)

        backend.revokeSessions()
        // On failure the step shows a snackbar, and showSnackbar suspends until it is dismissed.
        // It therefore runs launched, and the test waits only until the snackbar appears.
        val job = vm.viewModelScope.launch { CoroutineStepLambda(vm, snackbar, state, picker, 4).invoke(this) }
        val deadline = System.currentTimeMillis() + 10_000
        while (snackbar.currentSnackbarData == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The snackbar shows the same message the view model put in errorMessage.
        assertEquals(state.errorMessage, snackbar.currentSnackbarData!!.visuals.message)
        // Cancelling the job drops the still-pending snackbar call.
        job.cancel()
    }

    @Test
    fun hoursWorkedAndAnEvidencePhoto() {
        // Trace: from empty, "2,5" (comma decimal) is stored as typed; "-1" keeps "2,5" and sets
        // the example error; a blank entry also keeps "2,5".
        vm.resolvePending("", "2,5")
        assertEquals("2,5", state.hours)
        vm.resolvePending(state.hours, "-1")
        assertEquals("2,5", state.hours)
        assertEquals("Ingresa las horas trabajadas como un número, por ejemplo 2,5", state.errorMessage)
        vm.resolvePending(state.hours, " ")
        assertEquals("2,5", state.hours)

        // The 8x8 bitmap of kind COMPROBANTE is written to a file off the main path, so the test
        // settles before reading voucherImageUri. Only that slot changes.
        vm.applyCapture(context, EvidencePhoto(EvidenceKind.COMPROBANTE, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        settle()
        assertTrue(File(state.voucherImageUri!!.path!!).length() > 0)
        assertNull(state.cedulaImageUri)
    }

    /**
     * A LifecycleOwner resumed at creation; a test moves it to DESTROYED to end a watchTarget loop
     * tied to it.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun pickedOnuIsWatchedOnceLoaded() {
        val owner = Owner()
        // Nothing to watch before an ONU is picked, nor while the installation loads.
        runBlocking { vm.watchTarget(state, vm.monitor.target, owner) }
        val picker = runBlocking { vm.findUnauthorizedOnus() }!!
        val sn = (picker.items.first() as OnuOption).sn
        picker.onSelected.invoke(sn)
        assertEquals(OnuTarget(serial = sn), vm.monitor.target)
        // With isLoading set, watchTarget also returns without polling, so no error is recorded.
        runBlocking { vm.watchTarget(state.copy(isLoading = true), vm.monitor.target, owner) }
        assertNull(vm.monitor.error)

        // Not authorized on the OLT yet: the reading says so, and the watch stops with the screen.
        val job = vm.viewModelScope.launch { vm.watchTarget(state, vm.monitor.target, owner) }
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.monitor.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The backend answers 404 for an ONU that is not authorized yet, and the monitor shows it
        // as "Error 404".
        assertEquals("Error 404", vm.monitor.error)
        // Moving the owner to DESTROYED ends the watch; a single idle is enough for the job to
        // finish.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(job.isActive)
    }

    @Test
    fun watchedOnuThatAnswersIsReadEveryTwoSeconds() {
        val owner = Owner()
        // A serial that the backend reports, so a signal reading arrives.
        vm.monitor.selectTarget(OnuTarget(serial = "HWTC11A0B101"))
        val job = vm.viewModelScope.launch { vm.watchTarget(state, vm.monitor.target, owner) }
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.monitor.signal == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(vm.monitor.signal!!.online)
        // The wizard's meter (RetryLambda's pollErrors) waits 2 s for the next reading, not 15.
        assertTrue(vm.monitor.retryCount in 1..2)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(job.isActive)
    }

    @Test
    fun finishedInstallationIsSentForReview() {
        network("Nodo Norte", "Clientes Norte")
        filledIn()
        // Validation runs synchronously before any launch, so these errors can be read without
        // settle(). The signature is checked first.
        vm.setState(state.copy(signatureUri = null))
        vm.submit(false, "", "", "")
        assertEquals("Falta la firma del cliente", state.errorMessage)
        vm.setState(state.copy(signatureUri = photo("firma.png"), paymentMethod = "TRANSFERENCIA"))
        vm.submit(false, "", "", "")
        // TRANSFERENCIA requires the voucher photo, which filledIn never sets.
        assertEquals("Falta la foto del comprobante", state.errorMessage)
        vm.setState(state.copy(paymentMethod = "EFECTIVO"))
        // With true as the first argument, an amount alone fails: reference and amount are both
        // required.
        vm.submit(true, "", "45000", "")
        assertEquals("Ingresa la referencia y el monto del pago manual", state.errorMessage)

        // A photo picked from the gallery and deleted since: the wizard says so and may send again.
        val picked = File(context.filesDir, "capture_tmp/galeria.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        vm.setState(state.copy(equipmentImageUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", picked)))
        picked.delete()
        // The failure appears after the launched send, and isSending is reset so the user can send
        // again.
        vm.submit(true, "REC-1", "45000", "").also { settle() }
        assertEquals("No se pudo leer una de las fotos", state.errorMessage)
        assertFalse(state.isSending)
        vm.setState(state.copy(equipmentImageUri = photo("equipo.jpg")))

        vm.submit(true, "REC-1", "45000", "").also { settle() }
        assertEquals("Instalación enviada a revisión", state.resultMessage)
        // The server now holds the installation in state 8, and its description counts the three
        // uploaded files.
        val facility = runBlocking { api.getFacilityDetail(803) }.body()!!.data!!
        assertEquals(8, facility.state)
        assertTrue(facility.description!!.contains("archivos: 3"))
        // A successful send leaves ENTRY_MAP empty.
        assertTrue(OltRepository.ENTRY_MAP.isEmpty())

        // Sent twice: the server refuses, the wizard shows why.
        vm.submit(false, "", "", "").also { settle() }
        assertEquals("La instalación ya está cerrada (Esperando Aprobacion).", state.errorMessage)
    }

    @Test
    fun offlineCompletionIsQueuedWithThePasswordEncrypted() {
        // The PPPoE VLAN makes the connection user and password part of validation.
        network("Nodo Centro", "PPPoE Centro")
        filledIn()
        vm.setState(state.copy(connectionUser = "paula.nino", connectionPassword = "clave con espacio"))
        // A password containing spaces is rejected before anything is sent or queued.
        vm.submit(false, "", "", "")
        assertEquals("La contraseña PPPoE no puede tener espacios", state.errorMessage)
        vm.setState(state.copy(connectionPassword = "S3creta!", hours = "3"))

        // With the network not validated, submit queues the completion instead of sending it.
        AppScreen.network(validated = false)
        vm.submit(false, "", "", "").also { settle() }
        assertTrue(state.resultMessage!!.startsWith("Sin conexión"))
        // Exactly one processable entry is queued, keyed to installation 803.
        val queued = runBlocking { db.syncQueueDao().getProcessable() }.single()
        assertEquals(803, queued.entityId)
        assertTrue(queued.payloadJson.contains("paula.nino"))
        assertTrue(queued.payloadJson.contains("Horas de trabajo: 3"))
        // The user name and the hours text are in the payload in plain form, while the password's
        // plain text never is.
        assertFalse(queued.payloadJson.contains("S3creta!"))
        // The manager's pending count reflects the queued entry.
        assertEquals(1, runBlocking { sync.pendingCount.first() })
    }
}
