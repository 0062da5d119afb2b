package com.android.system.nexus_isp.data.sync

import android.content.Context
import android.graphics.BitmapFactory
import android.net.NetworkCapabilities
import android.util.Base64
import com.android.system.nexus_isp.data.local.db.dao.SyncQueueDao
import com.android.system.nexus_isp.data.local.db.entity.PendingActionEntity
import com.android.system.nexus_isp.data.model.CloseReason
import com.android.system.nexus_isp.data.model.CompleteTicketData
import com.android.system.nexus_isp.data.model.ConnectionMode
import com.android.system.nexus_isp.data.model.MaterialUsed
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.NexusMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.FacilityRepository
import unnamed.ImageCompressor
import unnamed.NetworkMonitor
import unnamed.PasswordCipher
import unnamed.TicketRepository

/**
 * Orquesta el procesamiento de la cola offline-first con 9 tipos de acciones:
 * ticket complete/no_answer/reschedule/open, facility complete/cancel/no_answer/reschedule/open.
 *
 * [processQueue] decide por resultado: `Success` borra la acción; un `Error` con el
 * dispositivo offline o de sesión (401/403) deja la acción pendiente sin contar el intento
 * y corta el ciclo; cualquier otro `Error` marca FAILED, o DEAD al 5º intento.
 *
 * Guardia de sesión: [processQueue] no ejecuta nada si no hay sesión (`hasSession`).
 */
@Suppress("TooManyFunctions")
class SyncManager(
    private val context: Context,
    private val syncQueueDao: SyncQueueDao,
    private val ticketRepository: TicketRepository,
    private val facilityRepository: FacilityRepository,
    private val networkMonitor: NetworkMonitor,
    private val hasSession: suspend () -> Boolean = { true }
) {
    private val moshi: Moshi = NexusMoshi.create()
    private val payloadAdapter: JsonAdapter<PendingActionPayload> =
        moshi.adapter(PendingActionPayload::class.java)

    /** Flujo observable de estado de conectividad. */
    val isOnline: Flow<Boolean> = networkMonitor.isOnline

    /** Conteo reactivo de acciones pendientes en la cola (Room). */
    val pendingCount: Flow<Int> = syncQueueDao.observePendingCount()

    /** Flujo reactivo de acciones DEAD para la UI de pendientes. */
    val deadActions: Flow<List<PendingActionEntity>> = syncQueueDao.observeDead()

    /** Verifica si hay conexión real ahora mismo. */
    fun isOnlineNow(): Boolean {
        val cm = networkMonitor.connectivityManager
        // Without an active network, or without its capabilities, the device counts as offline.
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // VALIDATED is required as well as INTERNET, so a network that only claims internet
        // access, such as one still behind a captive portal, counts as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    // ---- Encolado de acciones ----

    /**
     * Encola una acción genérica a partir de tipo, entidad y payload.
     * Todo método `queue*` reduce a esto.
     */
    @Suppress("LongParameterList")
    private suspend fun enqueue(
        actionType: String,
        entityKind: String,
        entityId: Int,
        buildPayload: () -> PendingActionPayload
    ) {
        // Los builders pueden leer y escribir archivos de fotos: corren en IO.
        val payload = withContext(Dispatchers.IO) { buildPayload() }
        val action = PendingActionEntity(
            actionType = actionType,
            entityKind = entityKind,
            entityId = entityId,
            payloadJson = payloadAdapter.toJson(payload)
        )
        // Each call inserts a new row. A repeated tap queues the same action again, and each row
        // is sent on its own.
        syncQueueDao.insert(action)
        // Sent in the background once the network is back, with or without the app's screens.
        SyncWorker.enqueue(context)
    }

    // ---- Campos del cierre offline de facility ----

    /**
     * Todo lo que el técnico digitó para cerrar una instalación offline-first.
     * Las fotos llegan como rutas de archivo locales.
     */
    data class FacilityCompleteFields(
        val comment: String,
        val clientFullName: String = "",
        val clientNames: String = "",
        val clientSurnames: String = "",
        val customerIdCard: String,
        val macAddress: String,
        val serialNumber: String,
        val assignedIp: String,
        val planId: String,
        val routerId: String,
        val vlanId: String,
        val cableMeters: String,
        val conectoresApc: String,
        val conectoresUpc: String,
        val amarras: String,
        val latitude: String,
        val longitude: String,
        val clientBarrio: String,
        val telefono: String,
        val fotoCedulaPath: String? = null,
        val fotoEquipoPath: String? = null,
        val firmaPath: String? = null,
        val paymentMethod: String? = null,
        val fotoPagoPath: String? = null,
        val materials: List<MaterialUsed> = emptyList(),
        val isLowAccuracy: Boolean = false,
        val locationUnavailable: Boolean = false,
        val distanceMeters: Float? = null,
        // Modo de conexión + credenciales PPPoE; la contraseña llega en plano y se
        // cifra con [PasswordCipher] al armar el payload.
        val connectionMode: String = "estatica",
        val pppoeUser: String? = null,
        val pppoePassword: String? = null
    ) {
        // toString oculta la contraseña PPPoE.
        override fun toString(): String =
            "FacilityCompleteFields(connectionMode=$connectionMode, " +
                "pppoeUser=$pppoeUser, pppoePassword=***)"
    }

    // ---- Métodos públicos de encolado (uno por tipo de acción, 9 total) ----

    suspend fun queueTicketOpen(ticketId: Int, userId: Int) =
        enqueue("open", "ticket", ticketId) { PendingActionPayload(userId = userId) }

    suspend fun queueTicketNoAnswer(ticketId: Int, note: String, photos: List<String>, userId: Int) =
        enqueue("no_answer", "ticket", ticketId) {
            PendingActionPayload(
                userId = userId,
                note = note,
                photoPaths = photos.mapNotNull { pathOrBase64(it) }
            )
        }

    suspend fun queueTicketReschedule(ticketId: Int, userId: Int, date: String, time: String, reason: String) =
        enqueue("reschedule", "ticket", ticketId) {
            PendingActionPayload(
                userId = userId,
                scheduledDate = date,
                scheduledTime = time,
                reason = reason
            )
        }

    suspend fun queueTicketComplete(
        ticketId: Int,
        userId: Int,
        data: CompleteTicketData,
        onSiteSeconds: Int? = null
    ) = enqueue("complete", "ticket", ticketId) {
        PendingActionPayload(
            userId = userId,
            comment = data.comment,
            latitude = data.latitude,
            longitude = data.longitude,
            photoPaths = data.photos.mapNotNull { pathOrBase64(it) },
            isLowAccuracy = data.isLowAccuracy,
            locationUnavailable = data.locationUnavailable,
            onSiteSeconds = onSiteSeconds,
            closeReason = data.closeReason.wire,
            distanceMeters = data.distanceMeters,
            remoteNote = data.remoteNote,
            clientMoved = data.clientMoved,
            clientMovedLatitude = data.clientMovedLatitude,
            clientMovedLongitude = data.clientMovedLongitude,
            clientMovedPhotoPath = data.clientMovedPhoto?.let { pathOrBase64(it) },
            materials = data.materials
        )
    }

    suspend fun queueFacilityOpen(facilityId: Int, technicalId: Int) =
        enqueue("open", "facility", facilityId) { PendingActionPayload(userId = technicalId) }

    suspend fun queueFacilityNoAnswer(facilityId: Int, userId: Int, note: String) =
        enqueue("no_answer", "facility", facilityId) { PendingActionPayload(userId = userId, note = note) }

    suspend fun queueFacilityReschedule(facilityId: Int, userId: Int, date: String, time: String, reason: String) =
        enqueue("reschedule", "facility", facilityId) {
            PendingActionPayload(
                userId = userId,
                scheduledDate = date,
                scheduledTime = time,
                reason = reason
            )
        }

    @Suppress("LongMethod")
    suspend fun queueFacilityComplete(
        facilityId: Int,
        technicalId: Int,
        fields: FacilityCompleteFields
    ) = enqueue("complete", "facility", facilityId) {
        // La credencial PPPoE solo viaja en modo PPPoE; la contraseña se cifra antes de
        // llegar a la cola y se omite si está vacía.
        val pppoeUser = fields.pppoeUser.takeIf { fields.connectionMode == "pppoe" }
        // Outside PPPoE mode both credentials are dropped, even if fields still holds them from an
        // earlier mode. An empty password becomes null and is not encrypted, so the queue never
        // stores ciphertext for an empty string.
        val pppoePasswordEnc = fields.pppoePassword?.takeIf { fields.connectionMode == "pppoe" }
            ?.takeIf { it.isNotEmpty() }
            ?.let { PasswordCipher.encrypt(it) }
        PendingActionPayload(
            userId = technicalId,
            comment = fields.comment,
            latitude = fields.latitude,
            longitude = fields.longitude,
            isLowAccuracy = fields.isLowAccuracy,
            locationUnavailable = fields.locationUnavailable,
            distanceMeters = fields.distanceMeters,
            clientFullName = fields.clientFullName,
            clientNames = fields.clientNames,
            clientSurnames = fields.clientSurnames,
            customerIdCard = fields.customerIdCard,
            macAddress = fields.macAddress,
            serialNumber = fields.serialNumber,
            assignedIp = fields.assignedIp,
            planId = fields.planId,
            routerId = fields.routerId,
            vlanId = fields.vlanId,
            cableMeters = fields.cableMeters,
            conectoresApc = fields.conectoresApc,
            conectoresUpc = fields.conectoresUpc,
            amarras = fields.amarras,
            clientBarrio = fields.clientBarrio,
            telefono = fields.telefono,
            fotoCedulaPath = fields.fotoCedulaPath,
            fotoEquipoPath = fields.fotoEquipoPath,
            firmaPath = fields.firmaPath,
            paymentMethod = fields.paymentMethod,
            fotoPagoPath = fields.fotoPagoPath,
            connectionMode = fields.connectionMode,
            pppoeUser = pppoeUser,
            pppoePasswordEnc = pppoePasswordEnc,
            materials = fields.materials
        )
    }

    suspend fun queueFacilityCancel(facilityId: Int, userId: Int, reason: String, notes: String) =
        enqueue("cancel", "facility", facilityId) {
            PendingActionPayload(
                userId = userId,
                reason = reason,
                cancelNotes = notes
            )
        }

    /** Vuelve a poner en cola las acciones DEAD. */
    suspend fun retryDeadActions() {
        syncQueueDao.retryDead()
    }

    /**
     * Verdadero si el error es de SESIÓN (código HTTP 401/403 o un mensaje que empieza
     * con "Error 401"/"Error 403").
     */
    private fun isSessionError(result: ApiResult.Error): Boolean {
        if (result.code == 401 || result.code == 403) return true
        // The message check covers errors that carry no numeric code but whose text begins with
        // the HTTP status.
        val m = result.message.trim()
        return m.startsWith("Error 401") || m.startsWith("Error 403")
    }

    /**
     * Drena la cola. Devuelve `true` solo si todas las acciones procesadas se
     * sincronizaron; `false` si no hubo red o sesión, o si alguna falló.
     */
    @Suppress("ReturnCount")
    suspend fun processQueue(): Boolean = PROCESS_QUEUE_MUTEX.withLock {
        // Guarda de conectividad: sin internet real no drena.
        if (!isOnlineNow()) return false

        // Guardia de sesión: sin sesión no se drena nada.
        if (!hasSession()) return false

        // Filas que quedaron en SYNCING por un proceso interrumpido vuelven a pendientes.
        syncQueueDao.resetStuckSyncing()
        syncQueueDao.markLegacySyncedAsDead()

        var allSucceeded = true
        // The list is read once after the resets, so rows queued during this drain wait for the
        // next call.
        for (action in syncQueueDao.getProcessable()) {
            // Marca SYNCING antes de la request de red.
            syncQueueDao.updateStatus(action.id, "SYNCING")

            when (val result = executeAction(action)) {
                is ApiResult.Success -> {
                    syncQueueDao.delete(action.id)
                }
                is ApiResult.Error -> {
                    // Sin conexión o sin sesión: se deja pendiente sin contar el intento y
                    // se corta el ciclo.
                    if (!isOnlineNow() || isSessionError(result)) {
                        // A session error would fail every later action as well, so it is left
                        // pending without spending a retry instead of being pushed toward DEAD.
                        syncQueueDao.markPendingKeepRetries(action.id, result.message)
                        return false
                    }
                    // The attempt being made now counts toward the limit, so an action goes DEAD
                    // on the fifth failure. Example: retryCount 3 gives 4 < 5, FAILED; retryCount
                    // 4 gives 5 < 5 false, DEAD. DEAD rows stay until retryDeadActions requeues
                    // them.
                    val canRetry = action.retryCount + 1 < 5
                    val status = if (canRetry) "FAILED" else "DEAD"
                    syncQueueDao.markFailed(action.id, status, result.message)
                    allSucceeded = false
                }
                else -> {
                    syncQueueDao.markFailed(action.id, "FAILED", "Resultado inesperado")
                    allSucceeded = false
                }
            }
        }
        // This is true only if every processed action was deleted, and also true when the queue
        // was empty.
        allSucceeded
    }

    /** Resuelve una foto para el payload serializable (ruta o Base64 legacy). */
    private fun pathOrBase64(photoPathOrBase64: String): String? {
        if (photoPathOrBase64.isBlank()) return null
        val file = File(photoPathOrBase64)
        // An existing file path is kept as it is, and Base64 is only tried when no file exists at
        // that path.
        if (file.exists()) return photoPathOrBase64

        // Fallback: asume Base64 legacy; se guarda como archivo para no tener cargas
        // gigantes en la cola de Room.
        val bitmap = try {
            val bytes = Base64.decode(photoPathOrBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        return bitmap?.let {
            try {
                ImageCompressor.saveBitmap(context, it).file.absolutePath
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Prepara una foto de la cola para el envío: un archivo existente se procesa con
     * [ImageCompressor]; un valor que no es ruta se pasa tal cual; una ruta perdida da null.
     */
    private fun photoForUpload(value: String): String? {
        if (value.isBlank()) return null
        val file = File(value)
        // A path that names an existing file is compressed at send time, not at enqueue time.
        if (file.isFile) return ImageCompressor.compressForUpload(file)
        // A value that does not start with "/" is taken as inline content and sent unchanged. An
        // absolute path whose file is gone returns null, so that photo is dropped and the action
        // is still sent.
        if (!value.startsWith("/")) return value
        return null
    }

    private suspend fun executeAction(action: PendingActionEntity): ApiResult<Unit> {
        val parsed = try {
            payloadAdapter.fromJson(action.payloadJson)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A payload that cannot be parsed becomes an ordinary Error. It therefore uses up
            // retries and ends DEAD instead of blocking the queue.
            return ApiResult.Error("Payload inválido: ${e.message}")
        }
        // fromJson can return null, for example for the JSON literal null. That case is reported
        // separately from a parse exception.
        val payload = parsed ?: return ApiResult.Error("Payload vacío")

        return try {
            when (action.entityKind) {
                "ticket" -> executeTicketAction(action.actionType, action.entityId, payload)
                "facility" -> executeFacilityAction(action.actionType, action.entityId, payload)
                else -> ApiResult.Error("Entidad desconocida: ${action.entityKind}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error ejecutando acción")
        }
    }

    private suspend fun executeTicketAction(
        actionType: String,
        ticketId: Int,
        payload: PendingActionPayload
    ): ApiResult<Unit> {
        return when (actionType) {
            "open" -> ticketRepository.openTicket(ticketId, payload.userId ?: 0)
            "no_answer" -> {
                val note = payload.note ?: ""
                val photos = withContext(Dispatchers.IO) {
                    payload.photoPaths.orEmpty().mapNotNull(::photoForUpload)
                }
                ticketRepository.reportNoAnswer(
                    ticketId,
                    note,
                    photos,
                    payload.userId ?: 0
                )
            }
            "reschedule" -> ticketRepository.rescheduleTicket(
                ticketId,
                payload.scheduledDate ?: "",
                payload.scheduledTime ?: "",
                payload.reason ?: "",
                payload.userId ?: 0
            )
            "complete" -> {
                val userId = payload.userId ?: 0
                val comment = payload.comment ?: ""
                val latitude = payload.latitude ?: ""
                val longitude = payload.longitude ?: ""
                // Las fotos se preparan para el envío fuera del Main thread.
                val photos = withContext(Dispatchers.IO) {
                    payload.photoPaths.orEmpty().mapNotNull(::photoForUpload)
                }
                val closeReason = payload.closeReason
                    ?.let { wire -> CloseReason.entries.firstOrNull { it.wire == wire } ?: CloseReason.ON_SITE }
                    ?: CloseReason.ON_SITE

                val completeData = CompleteTicketData(
                    comment = comment,
                    latitude = latitude,
                    longitude = longitude,
                    photos = photos,
                    isLowAccuracy = payload.isLowAccuracy ?: (payload.lowAccuracy ?: false),
                    locationUnavailable = payload.locationUnavailable ?: false,
                    closeReason = closeReason,
                    distanceMeters = payload.distanceMeters,
                    remoteNote = payload.remoteNote,
                    clientMoved = payload.clientMoved ?: false,
                    clientMovedLatitude = payload.clientMovedLatitude,
                    clientMovedLongitude = payload.clientMovedLongitude,
                    clientMovedPhoto = payload.clientMovedPhotoPath
                        ?.let { withContext(Dispatchers.IO) { photoForUpload(it) } },
                    materials = payload.materials ?: emptyList()
                )

                when (val result = ticketRepository.completeTicket(
                    ticketId,
                    userId,
                    completeData,
                    payload.onSiteSeconds
                )) {
                    is ApiResult.Success -> ApiResult.Success(Unit)
                    is ApiResult.Error -> ApiResult.Error(result.message, result.code)
                    is ApiResult.Loading -> ApiResult.Loading
                }
            }
            else -> ApiResult.Error("Acción de ticket no soportada: $actionType")
        }
    }

    private suspend fun executeFacilityAction(
        actionType: String,
        facilityId: Int,
        payload: PendingActionPayload
    ): ApiResult<Unit> {
        return when (actionType) {
            "open" -> facilityRepository.openFacility(facilityId, payload.userId ?: 0)
            "no_answer" -> facilityRepository.markNoAnswer(
                facilityId,
                payload.note ?: "",
                payload.userId ?: 0
            )
            "reschedule" -> facilityRepository.rescheduleFacility(
                facilityId,
                payload.scheduledDate ?: "",
                payload.scheduledTime ?: "",
                payload.reason ?: "",
                payload.userId ?: 0
            )
            // Cierre offline: las fotos llegan como rutas locales y la contraseña PPPoE
            // cifrada se descifra justo antes del envío.
            "complete" -> when (val result = facilityRepository.completeFacility(
                facilityId,
                payload.userId ?: 0,
                payload.comment ?: "",
                payload.clientFullName ?: "",
                payload.clientNames ?: "",
                payload.clientSurnames ?: "",
                payload.customerIdCard ?: "",
                payload.macAddress ?: "",
                payload.serialNumber ?: "",
                payload.assignedIp ?: "",
                payload.planId ?: "",
                payload.routerId ?: "",
                payload.vlanId ?: "",
                payload.cableMeters ?: "",
                payload.conectoresApc ?: "",
                payload.conectoresUpc ?: "",
                payload.amarras ?: "",
                payload.latitude ?: "",
                payload.longitude ?: "",
                payload.clientBarrio ?: "",
                payload.telefono ?: "",
                payload.fotoCedulaPath?.let { File(it) },
                payload.fotoEquipoPath?.let { File(it) },
                payload.firmaPath?.let { File(it) },
                payload.paymentMethod ?: "",
                payload.fotoPagoPath?.let { File(it) },
                payload.materials ?: emptyList(),
                payload.isLowAccuracy ?: false,
                payload.locationUnavailable ?: false,
                payload.distanceMeters,
                ConnectionMode.normalize(payload.connectionMode),
                payload.pppoeUser,
                payload.pppoePasswordEnc?.let { PasswordCipher.decrypt(it) }
            )) {
                is ApiResult.Success -> ApiResult.Success(Unit)
                is ApiResult.Error -> ApiResult.Error(result.message, result.code)
                is ApiResult.Loading -> ApiResult.Loading
            }
            "cancel" -> facilityRepository.cancelFacility(
                facilityId,
                payload.reason ?: "",
                payload.cancelNotes ?: "",
                payload.userId ?: 0
            )
            else -> ApiResult.Error("Acción de facility no soportada: $actionType")
        }
    }

    companion object {
        // Evita que dos drenajes de la cola corran a la vez.
        private val PROCESS_QUEUE_MUTEX = Mutex()
    }
}
