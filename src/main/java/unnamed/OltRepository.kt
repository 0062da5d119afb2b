/*
 * Keeps the wizard's state as one OnuSession in a Compose state. It changes only through copies
 * passed to setState, which also saves the state to ENTRY_MAP as a draft once an installation id
 * is set. loadFacility fills the state from the installation detail and network resources, or
 * restores a draft. Router, VLAN and IP choices load in a chain, and each step drops answers that
 * no longer match the current choice. The ONU search and the serial check both go through
 * loadUnconfiguredOnts. submit validates, copies the photos into app files, then sends online or
 * queues offline; success drops the draft. loadFacility must run first, since facilityId gates
 * both drafts and validation.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.ConnectionMode
import com.android.system.nexus_isp.data.model.OltUnconfiguredOnt
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.model.Router
import com.android.system.nexus_isp.data.model.Vlan
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The view model of the installation-completion wizard (nav default case, `OnuWizardScreens.ConfigScreen`),
 * despite its name: loads the installation and the network resources, picks router, VLAN and a
 * free IP (reserved on the server), finds the unauthorized ONUs on the OLT, and sends the finished
 * installation for review ([FacilityRepository.completeFacility]) or, offline, queues it
 * ([SyncManager.queueFacilityComplete], which encrypts the PPPoE password with [PasswordCipher]).
 * The same class is `RetryController` in OnuWizardScreens.kt, ProvisionFormContent and
 * ScreenContentLambda case 1, and `OnuViewModel` in CoroutineStepLambda case 4.
 */
class OltRepository(
    private val appContext: Context,
    val syncPlanner: BusinessRepository,
    val facilityRepository: FacilityRepository,
    val pwaApiRepository: PwaApiRepository,
    val syncManager: SyncManager,
    onuRepository: SafeApiCaller,
) : ViewModel() {
    /**
     * Every writer goes through setState except the success path of submit, so the draft map
     * follows the shown state.
     */
    private val _state = mutableStateOf(OnuSession())
    /**
     * 0 means no installation is loaded. setState saves drafts, and validationError passes, only
     * when it is above 0.
     */
    private var facilityId = 0

    /** The live signal of the ONU picked for this installation; picking a serial sets its target. */
    val monitor = OnuMonitorViewModel(onuRepository, viewModelScope)

    fun currentState(): OnuSession = _state.value

    fun setState(state: OnuSession) {
        _state.value = state
        // The draft outlives this view model, so leaving the wizard and coming back keeps what
        // was typed; a sent installation drops it.
        if (facilityId > 0) ENTRY_MAP[facilityId] = state
    }

    /**
     * Opens the wizard for installation [id]: its client data and the plans, zones and routers to
     * choose from. A draft kept in [ENTRY_MAP] for the same installation is taken back instead.
     */
    fun loadFacility(id: Int) {
        // A repeated call for the loaded installation does nothing; an id of 0 or less always
        // loads again.
        if (id == facilityId && id > 0) return
        // Set before any setState below, so the restored or loading state is saved under the new
        // id.
        facilityId = id
        val draft = ENTRY_MAP[id]
        // A draft saved before the installation had loaded is not worth keeping.
        if (draft != null && !draft.isLoading) {
            // Nothing runs for this new view model: a send or an ONU search in flight is over,
            // and lists that were loading are asked for again.
            setState(draft.copy(isSending = false, searchingOnu = false))
            if (draft.serialNumber.isNotBlank()) monitor.selectTarget(OnuTarget(serial = draft.serialNumber))
            if (draft.vlansLoading) loadVlans(draft.selectedRouterId)
            if (draft.ipsLoading) loadAvailableIps(draft.selectedVlanId)
            return
        }
        // isLoading true also marks this state as not worth restoring if it is saved as a draft
        // now.
        setState(currentState().copy(isLoading = true, errorMessage = null))
        viewModelScope.launch {
            // Read at launch; both results are folded into this one copy and written by a single
            // setState at the end.
            var state = currentState()
            var error: String? = null
            when (val detail = facilityRepository.getFacilityDetail(id)) {
                is ApiResult.Success -> {
                    val facility = detail.data
                    state = state.copy(
                        idNumber = facility.clientDocument,
                        phone = facility.clientPhone,
                        address = facility.address,
                        district = facility.neighborhood,
                        zone = facility.zoneName,
                        planId = facility.planId.orEmpty(),
                        latitude = facility.latitude.orEmpty(),
                        longitude = facility.longitude.orEmpty(),
                    )
                }
                is ApiResult.Error -> error = detail.message
                ApiResult.Loading -> Unit
            }
            when (val resources = pwaApiRepository.fetchNetworkResources()) {
                is ApiResult.Success -> state = state.copy(
                    plans = resources.data.plans,
                    zones = resources.data.zones,
                    routers = resources.data.routers,
                )
                is ApiResult.Error -> error = error ?: resources.message
                ApiResult.Loading -> Unit
            }
            // error holds the detail's failure if there was one, else the resources' failure, so
            // only the first failure is shown.
            setState(state.copy(isLoading = false, errorMessage = error))
        }
    }

    /** A new router empties the VLAN and IP choices and loads that router's VLANs. */
    fun selectRouter(router: Router) {
        // Ids are kept as strings, the form that the fetch calls take and the stale-answer checks
        // compare.
        val routerId = router.id.toString()
        // The VLAN and IP fields are cleared together because they belonged to the previous
        // router.
        setState(
            currentState().copy(
                selectedRouterId = routerId, vlans = emptyList(), vlansLoading = true, vlanLoadError = null,
                selectedVlanId = "", availableIps = emptyList(), ipLoadError = null, ip = "",
            )
        )
        loadVlans(routerId)
    }

    private fun loadVlans(routerId: String) {
        viewModelScope.launch {
            val result = pwaApiRepository.fetchVlans(routerId)
            // An answer for a router that is no longer the chosen one is dropped.
            if (currentState().selectedRouterId != routerId) return@launch
            setState(
                when (result) {
                    is ApiResult.Success -> currentState().copy(vlans = result.data.vlans, vlansLoading = false)
                    is ApiResult.Error -> currentState().copy(vlansLoading = false, vlanLoadError = result.message)
                    ApiResult.Loading -> currentState()
                }
            )
        }
    }

    /** A VLAN fixes the connection mode and brings its free IPs. */
    fun selectVlan(vlan: Vlan) {
        val vlanId = vlan.id.toString()
        // normalize gives the VLAN's connection mode in the form that submit and validationError
        // compare with ConnectionMode.PPPOE.
        setState(
            currentState().copy(
                selectedVlanId = vlanId, connectionType = ConnectionMode.normalize(vlan.connectionMode),
                availableIps = emptyList(), ipsLoading = true, ipLoadError = null, ip = "",
            )
        )
        loadAvailableIps(vlanId)
    }

    private fun loadAvailableIps(vlanId: String) {
        viewModelScope.launch {
            val result = pwaApiRepository.fetchAvailableIps(vlanId)
            // The same stale-answer guard as in loadVlans, checked against the chosen VLAN.
            if (currentState().selectedVlanId != vlanId) return@launch
            setState(
                when (result) {
                    is ApiResult.Success -> currentState().copy(availableIps = result.data, ipsLoading = false)
                    is ApiResult.Error -> currentState().copy(ipsLoading = false, ipLoadError = result.message)
                    ApiResult.Loading -> currentState()
                }
            )
        }
    }

    /**
     * Reserves [ip] in the chosen VLAN for [IP_RESERVATION_MINUTES]; only a reserved IP is kept.
     * A refused one (taken meanwhile) shows the server's reason and the list is loaded again.
     */
    fun selectIp(ip: String) {
        val vlanId = currentState().selectedVlanId
        // Without a VLAN there is nothing to reserve in, so the tap is ignored.
        if (vlanId.isBlank()) return
        // The IP stays cleared until the server confirms, so a pending or refused reservation
        // never passes validationError.
        setState(currentState().copy(ip = "", errorMessage = null))
        viewModelScope.launch {
            val result = pwaApiRepository.reserveIp(IP_RESERVATION_MINUTES, vlanId, ip)
            // An answer that arrives after the VLAN has changed is dropped.
            if (currentState().selectedVlanId != vlanId) return@launch
            when (result) {
                is ApiResult.Success -> setState(currentState().copy(ip = ip))
                is ApiResult.Error -> {
                    // ipsLoading is set before the reload so the list shows as loading at once;
                    // the reload clears it.
                    setState(currentState().copy(errorMessage = result.message, ipsLoading = true))
                    loadAvailableIps(vlanId)
                }
                ApiResult.Loading -> Unit
            }
        }
    }

    /**
     * The ONUs the OLTs report as not yet authorized. A failure leaves its message in
     * `errorMessage` and gives an empty list.
     */
    suspend fun loadUnconfiguredOnts(): List<OltUnconfiguredOnt> {
        setState(currentState().copy(searchingOnu = true, errorMessage = null))
        val result = pwaApiRepository.fetchUnconfiguredOnts()
        // Anything but a Success, including Loading, gives an empty list.
        val onts = (result as? ApiResult.Success)?.data.orEmpty()
        // A success clears errorMessage, so an earlier failure does not linger.
        setState(currentState().copy(searchingOnu = false, errorMessage = (result as? ApiResult.Error)?.message))
        return onts
    }

    /**
     * The picker of unauthorized ONUs, preselecting the chosen serial; null when the OLTs report
     * none (or the search failed, see `errorMessage`). Picking a serial calls [selectUnconfiguredOnt].
     */
    suspend fun findUnauthorizedOnus(): SelectorRequest? {
        val onts = loadUnconfiguredOnts()
        if (onts.isEmpty()) return null
        // Label example: serial "X1" on OLT "A" at 0/1/3 reads "X1  •  A 0/1/3"; the option's
        // value is the serial.
        val options = ArrayList(onts.map { OnuOption(it.sn, "${it.sn}  \u2022  ${it.oltName} ${it.frame}/${it.slot}/${it.port}") })
        // The picked serial is looked up in the same list; a value that matches no ONU changes
        // nothing.
        return SelectorRequest(options, currentState().serialNumber) { sn: Any? ->
            onts.firstOrNull { it.sn == sn }?.let { selectUnconfiguredOnt(it) }
            Unit
        }
    }

    fun selectUnconfiguredOnt(ont: OltUnconfiguredOnt) {
        setState(currentState().copy(serialNumber = ont.sn, olt = ont.oltName, ponPort = "${ont.frame}/${ont.slot}/${ont.port}"))
        monitor.selectTarget(OnuTarget(serial = ont.sn))
    }

    /**
     * The wizard's watch on the picked ONU ([monitor]): once the installation has loaded and
     * [target] is the monitor's, its live signal is polled while [owner] is at least started, for
     * at most [WATCH_LIMIT_MS], so a wizard left open does not poll the OLT for ever.
     */
    suspend fun watchTarget(state: OnuSession, target: OnuTarget?, owner: LifecycleOwner) {
        // Returns at once, without polling, while the installation is loading, when there is no
        // target, or when the monitor has since moved to another target.
        if (state.isLoading || target == null || target != monitor.target) return
        withTimeoutOrNull(WATCH_LIMIT_MS) {
            // repeatOnLifecycle restarts the polling each time owner reaches STARTED and stops it
            // when owner drops below STARTED. The timeout cancels everything after 600 000 ms,
            // however often the polling restarted.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { pollErrors(this@OltRepository) }
        }
    }

    /**
     * A photo taken in "Agregar evidencia": saved under the app's files (where the offline queue
     * keeps it too) and set as the evidence it was taken for.
     */
    fun applyCapture(context: Context, photo: EvidencePhoto) {
        viewModelScope.launch {
            // The bitmap is saved on the IO dispatcher; the saved file's Uri then replaces
            // whatever that evidence kind held before.
            val file = withContext(Dispatchers.IO) { ImageCompressor.saveBitmap(context, photo.bitmap).file }
            val uri = Uri.fromFile(file)
            setState(
                when (photo.kind) {
                    EvidenceKind.CEDULA -> currentState().copy(cedulaImageUri = uri)
                    EvidenceKind.EQUIPO -> currentState().copy(equipmentImageUri = uri)
                    EvidenceKind.COMPROBANTE -> currentState().copy(voucherImageUri = uri)
                }
            )
        }
    }

    /**
     * "Confirmar" in the Equipo step: the hours typed in the dialog ([entered]) replace the hours
     * worked as they stood when it opened ([pending]). A blank entry keeps those; so does a
     * negative or unreadable one, saying why. A comma decimal is taken ("2,5").
     */
    fun resolvePending(pending: String, entered: String) {
        val text = entered.trim()
        // For example, " 2,5 " becomes "2,5" and parses as 2.5; the text is stored with its comma.
        val hours = text.replace(',', '.').toDoubleOrNull()
        setState(
            when {
                // A blank entry leaves errorMessage as it was.
                text.isEmpty() -> currentState().copy(hours = pending)
                hours == null || hours < 0.0 ->
                    currentState().copy(hours = pending, errorMessage = "Ingresa las horas trabajadas como un número, por ejemplo 2,5")
                else -> currentState().copy(hours = text, errorMessage = null)
            }
        )
    }

    /** The serial check of the equipment step ([verifySerial]). */
    var verification by mutableStateOf(VerificationStatus())
        /**
         * Only verifySerial changes it.
         */
        private set

    /**
     * "Verificar en OLT": looks the typed serial up among the ONUs the OLTs report as not yet
     * authorized; when one matches, it is taken (OLT and PON port) and the serial counts as checked.
     */
    fun verifySerial() {
        // Trimmed for the check only; the stored serial stays as typed unless a match replaces it.
        val serial = currentState().serialNumber.trim()
        if (serial.isBlank()) return
        verification = VerificationStatus(checking = true)
        viewModelScope.launch {
            val onts = loadUnconfiguredOnts()
            // loadUnconfiguredOnts has just set or cleared errorMessage, so this value is the
            // failure of this search or null.
            val error = currentState().errorMessage
            // The match ignores case; selectUnconfiguredOnt then stores the serial in the OLT's
            // own spelling.
            val ont = onts.firstOrNull { it.sn.equals(serial, ignoreCase = true) }
            verification = when {
                ont != null -> {
                    selectUnconfiguredOnt(ont)
                    setState(currentState().copy(serialChecked = true))
                    VerificationStatus(found = true, message = "ONU encontrada en ${ont.oltName} ${ont.frame}/${ont.slot}/${ont.port}")
                }
                // A failed search reports its error rather than "not found", since its empty list
                // says nothing about the serial.
                error != null -> VerificationStatus(message = error)
                else -> VerificationStatus(found = false, message = "El serial no aparece entre las ONUs sin autorizar")
            }
        }
    }

    /** The "Serial verificado" box: the technician confirms (or takes back) the serial by hand. */
    fun toggleSerialChecked() {
        setState(currentState().copy(serialChecked = !currentState().serialChecked))
    }

    /**
     * "Finalizar": checks the steps, then sends the installation for review, or queues it when the
     * device is offline. A manual payment (its reference and amount are required) goes into the
     * comment, which is where the server keeps the technician's notes.
     */
    fun submit(manualPayment: Boolean, reference: String, amount: String, note: String) {
        val state = currentState()
        // A second tap while a send is running is ignored.
        if (state.isSending) return
        val invalid = validationError(state, manualPayment, reference, amount)
        if (invalid != null) {
            setState(state.copy(errorMessage = invalid))
            return
        }
        setState(state.copy(isSending = true, errorMessage = null))
        val comment = if (manualPayment) {
            val payment = "Pago manual: referencia ${reference.trim()}, monto ${amount.trim()}" +
                note.trim().let { if (it.isEmpty()) "" else ", nota: $it" }
            // For example, comment "Fibra ok", reference "123", amount "20" and a blank note give
            // "Fibra ok\nPago manual: referencia 123, monto 20".
            state.comment.trim() + "\n" + payment
        } else {
            state.comment.trim()
        }
        // The hours worked go into the comment too, the only place the server keeps them.
        val worked = state.hours.trim()
        // Hours of "2,5" then add "\nHoras de trabajo: 2,5".
        val fullComment = if (worked.isEmpty()) comment else "$comment\nHoras de trabajo: $worked"
        // Captured now, so the coroutine sends for this installation even if facilityId changes
        // meanwhile.
        val id = facilityId
        viewModelScope.launch {
            // Takes the first value of the user flow, suspending until there is one.
            val technicianId = syncPlanner.preferences.userFlow.first().id
            val fullName = "${state.firstName.trim()} ${state.lastName.trim()}"
            val photos = try {
                withContext(Dispatchers.IO) {
                    // The order is fixed (cédula, equipment, signature, voucher) to match the
                    // destructuring below; a null Uri gives null.
                    listOf(state.cedulaImageUri, state.equipmentImageUri, state.signatureUri, state.voucherImageUri).map { fileOf(it) }
                }
            } catch (e: IOException) {
                // Any unreadable photo stops the send and clears isSending, so submit can run
                // again.
                setState(currentState().copy(isSending = false, errorMessage = "No se pudo leer una de las fotos"))
                return@launch
            } catch (e: SecurityException) {
                setState(currentState().copy(isSending = false, errorMessage = "No se pudo leer una de las fotos"))
                return@launch
            }
            val (cedula, equipment, signature, voucher) = photos
            // PPPoE credentials are passed only in PPPoE mode; in any other mode both are null.
            val pppoe = state.connectionType == ConnectionMode.PPPOE
            // Checked once, so the success message below matches the path taken.
            val online = syncManager.isOnlineNow()
            val message: String? = if (online) {
                // FacilityRepository names its parameters after other fields; they are passed in
                // the order of the multipart parts they fill (PwaApiService.completeFacility).
                val result = facilityRepository.completeFacility(
                    id, technicianId,
                    fullComment, fullName, state.firstName.trim(), state.lastName.trim(),
                    state.idNumber.trim(), state.mac.trim(), state.serialNumber, state.ip,
                    state.planId, state.selectedRouterId, state.selectedVlanId,
                    state.cableMeters.trim(), state.apc.trim(), state.upc.trim(), state.ties.trim(),
                    state.latitude, state.longitude, state.district.trim(), state.phone.trim(),
                    cedula, equipment, signature, state.paymentMethod, voucher,
                    emptyList(), state.lowPrecision, state.locationUnavailable, null,
                    state.connectionType,
                    state.connectionUser.trim().takeIf { pppoe },
                    state.connectionPassword.takeIf { pppoe },
                )
                when (result) {
                    is ApiResult.Success -> null
                    is ApiResult.Error -> result.message
                    // Loading is handled like a Success: no error message.
                    ApiResult.Loading -> null
                }
            } else {
                syncManager.queueFacilityComplete(
                    id, technicianId,
                    SyncManager.FacilityCompleteFields(
                        comment = fullComment,
                        clientFullName = fullName,
                        clientNames = state.firstName.trim(),
                        clientSurnames = state.lastName.trim(),
                        customerIdCard = state.idNumber.trim(),
                        macAddress = state.mac.trim(),
                        serialNumber = state.serialNumber,
                        assignedIp = state.ip,
                        planId = state.planId,
                        routerId = state.selectedRouterId,
                        vlanId = state.selectedVlanId,
                        cableMeters = state.cableMeters.trim(),
                        conectoresApc = state.apc.trim(),
                        conectoresUpc = state.upc.trim(),
                        amarras = state.ties.trim(),
                        latitude = state.latitude,
                        longitude = state.longitude,
                        clientBarrio = state.district.trim(),
                        telefono = state.phone.trim(),
                        fotoCedulaPath = cedula?.path,
                        fotoEquipoPath = equipment?.path,
                        firmaPath = signature?.path,
                        paymentMethod = state.paymentMethod,
                        fotoPagoPath = voucher?.path,
                        isLowAccuracy = state.lowPrecision,
                        locationUnavailable = state.locationUnavailable,
                        connectionMode = state.connectionType,
                        pppoeUser = state.connectionUser.trim().takeIf { pppoe },
                        pppoePassword = state.connectionPassword.takeIf { pppoe },
                    )
                )
                // Queueing counts as done, so no error message.
                null
            }
            if (message == null) {
                // The draft is dropped, so reopening the installation loads it fresh from the
                // server.
                ENTRY_MAP.remove(id)
                // Written straight to _state rather than through setState, which would save this
                // finished state back into ENTRY_MAP under id.
                _state.value = currentState().copy(
                    isSending = false,
                    resultMessage = if (online) "Instalación enviada a revisión"
                    else "Sin conexión: la instalación se guardó y se enviará al volver la conexión",
                )
            } else {
                setState(currentState().copy(isSending = false, errorMessage = message))
            }
        }
    }

    /** The first step left incomplete, as the wizard's step checks see it, or null. */
    private fun validationError(state: OnuSession, manualPayment: Boolean, reference: String, amount: String): String? =
        when {
            // The checks run in this order and the first one that fails gives the message; a state
            // missing both the plan and the signature reports "Selecciona el plan".
            facilityId <= 0 -> "No se encontró la instalación"
            state.firstName.isBlank() || state.lastName.isBlank() -> "Ingresa los nombres y apellidos del cliente"
            state.idNumber.isBlank() -> "Ingresa la cédula del cliente"
            state.phone.isBlank() -> "Ingresa el teléfono del cliente"
            state.planId.isBlank() -> "Selecciona el plan"
            state.selectedRouterId.isBlank() || state.selectedVlanId.isBlank() -> "Selecciona el router y la VLAN"
            state.ip.isBlank() -> "Selecciona una IP disponible"
            // The PPPoE user and password are checked only when the chosen VLAN set PPPoE mode.
            state.connectionType == ConnectionMode.PPPOE && ConnectionMode.pppoeUserError(state.connectionUser) != null ->
                ConnectionMode.pppoeUserError(state.connectionUser)
            state.connectionType == ConnectionMode.PPPOE && ConnectionMode.pppoePasswordError(state.connectionPassword) != null ->
                ConnectionMode.pppoePasswordError(state.connectionPassword)
            state.serialNumber.isBlank() -> "Selecciona la ONU"
            state.paymentMethod.isBlank() -> "Selecciona la forma de pago"
            // Only the "TRANSFERENCIA" method requires a voucher photo.
            state.paymentMethod == "TRANSFERENCIA" && state.voucherImageUri == null -> "Falta la foto del comprobante"
            manualPayment && (reference.isBlank() || amount.isBlank()) -> "Ingresa la referencia y el monto del pago manual"
            state.cedulaImageUri == null -> "Falta la foto de la cédula"
            state.equipmentImageUri == null -> "Falta la foto del equipo instalado"
            state.signatureUri == null -> "Falta la firma del cliente"
            state.comment.isBlank() -> "Escribe un comentario del trabajo realizado"
            else -> null
        }

    /**
     * The photo behind [uri] as a file of the app: a file Uri as it is, any other (the camera's or
     * the gallery's content Uri) copied under the files dir, which also keeps it for the queue.
     */
    private fun fileOf(uri: Uri?): File? {
        if (uri == null) return null
        // A Uri with no scheme, or a file Uri, is used in place, and only when it names an
        // existing file; otherwise the result is null.
        if (uri.scheme == null || uri.scheme == "file") return uri.path?.let(::File)?.takeIf { it.isFile }
        val dir = File(appContext.filesDir, "photos").apply { mkdirs() }
        val file = File(dir, "photo_${UUID.randomUUID()}.jpg")
        // A provider that returns no stream gives null; an exception thrown here is caught in
        // submit.
        val input = appContext.contentResolver.openInputStream(uri) ?: return null
        // Copied into a fresh, uniquely named file under files/photos, which the offline queue can
        // still read later.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * ENTRY_MAP is process-wide, so drafts outlive each view model; as a ConcurrentHashMap, it
     * accepts writes from any thread.
     */
    companion object {
        /** Minutes the server holds a chosen IP for this installation. */
        const val IP_RESERVATION_MINUTES = 30

        /** The longest the wizard watches the picked ONU's signal: 10 minutes. */
        const val WATCH_LIMIT_MS = 600_000L

        /** The wizard's unsent drafts, by installation id. */
        @JvmField
        val ENTRY_MAP: MutableMap<Int, OnuSession> = java.util.concurrent.ConcurrentHashMap()
    }
}
