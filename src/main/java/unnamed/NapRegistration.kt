/*
 * Registers a NAP box from the form state held by CajaFormViewModel, and reschedules a ticket
 * through MapViewModel. register reads the form state, uploads any chosen photos on the IO
 * dispatcher and builds a NapRegisterRequest. It sends the request with registerNap and writes the
 * loading flag, message or error back into the view model's state. reschedule calls
 * ticketRepository.rescheduleTicket. On a retryable error it queues the same values with
 * syncManager and reports an offline save. Otherwise it shows the resolved message, and on success
 * it calls onSuccess and then showServerCopy.
 */
package unnamed

import android.content.Context
import com.android.system.nexus_isp.data.model.NapRegisterRequest
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class NapRegistration {
    suspend fun register(sw: CajaFormViewModel, onSuccess: (String) -> Unit, context: Context) {
        // Clears any earlier error and turns on loading before any work; each exit path below
        // turns loading off again.
        sw.setState(sw.getState().copy(error = null, isLoading = true))
        try {
            // Only "1x16" gives 16 ports; any other value, null included, gives 8.
            val splitters = if (sw.getState().splitterType == "1x16") 16 else 8
            // A photo that was not chosen skips the upload and leaves its field null; an upload
            // that throws ends in the catch below.
            val firstPhotoSub = sw.getState().firstPhoto?.let { uri ->
                withContext(Dispatchers.IO) { ImageUploadCoroutine(context, uri)() }
            }
            val secondPhotoSub = sw.getState().secondPhoto?.let { uri ->
                withContext(Dispatchers.IO) { ImageUploadCoroutine(context, uri)() }
            }
            val nameNap = sw.getState().napName
            // first() suspends until the session flow emits, then takes that user's id.
            val userId = sw.session.userFlow.first().id
            val address = sw.getState().address
            val details = sw.getState().details
            val zone = sw.getState().zone
            // A missing coordinate stays null instead of becoming the text "null".
            val latitude = sw.getState().latitude?.toString()
            val longitude = sw.getState().longitude?.toString()
            // The GPS accuracy is sent with one decimal in the default locale, so 1234.56 becomes
            // "1234.6".
            val accuracy = sw.getState().gpsAccuracy?.let { String.format("%.1f", it.toFloat()) }
            val ticketId = sw.ticketId
            // A ticket id of zero or less is sent as null.
            val ticket = if (ticketId > 0) ticketId else null
            // zona_id is always 0, so the zone travels only by its name.
            val request = NapRegisterRequest(
                code = nameNap,
                technical_id = userId,
                zona_id = 0,
                zona_name = zone,
                puertos = splitters,
                ubicacion = address,
                detalles = details,
                latitude = latitude,
                longitude = longitude,
                gps_accuracy = accuracy,
                ticket_id = ticket,
                foto_interior_b64 = firstPhotoSub,
                foto_poste_b64 = secondPhotoSub
            )
            val response = sw.apiService.registerNap(request)
            if (response.isSuccessful) {
                val body = response.body()
                // Only a body whose status is "success" counts; a successful HTTP reply with
                // another status, or with no body, falls through to the error state below.
                if (body?.status == "success") {
                    sw.setState(sw.getState().copy(
                        isLoading = false,
                        message = "Caja NAP registrada: ${body.nap?.nombre}",
                        createdNap = body.nap
                    ))
                    // The server's NAP name is preferred, falling back to the form's napName when
                    // nap or its nombre is null.
                    onSuccess(body.nap?.nombre ?: sw.getState().napName)
                    return
                }
            }
            sw.setState(sw.getState().copy(
                isLoading = false,
                error = response.body()?.message.let {
                    // A non-blank server message is shown as is; otherwise a 500 reply reading
                    // "Internal Server Error" gives "Error 500: Internal Server Error".
                    if (it != null && !it.isBlank()) it else "Error ${response.code()}: ${response.message()}"
                }
            ))
        } catch (e: Exception) {
            // Failures in the uploads, the session read or the request all land here with loading
            // cleared.
            sw.setState(sw.getState().copy(
                isLoading = false,
                error = e.message ?: "Error de conexión"
            ))
        }
    }

    /**
     * By the request's positions (RescheduleTicketRequest, SyncManager.queueTicketReschedule),
     * [photoPath] is the reason, [note] the new date and [splitterPorts] the new time.
     */
    suspend fun reschedule(
        ft: MapViewModel,
        photoPath: String,
        ticketId: Int,
        note: String,
        splitterPorts: String,
        onSuccess: () -> Unit
    ) {
        ft.uiState = ft.uiState.copy(isLoading = true)
        // The trimmed reason is used both for the request and for the offline queue.
        val uploadedPhoto = photoPath.trim()
        val result = ft.ticketRepository.rescheduleTicket(
            id = ticketId,
            scheduledDate = note,
            scheduledTime = splitterPorts,
            reason = uploadedPhoto,
            technicalId = ft.technicianId
        )
        // In this case onSuccess runs even though the server has not yet stored the reschedule.
        if (ft.isRetryableError(result)) {
            // Without a connection the reschedule is queued for a later sync
            ft.syncManager.queueTicketReschedule(ticketId, ft.technicianId, note, splitterPorts, uploadedPhoto)
            ft.uiState = ft.uiState.copy(isLoading = false, message = "Guardado offline (Reprogramar). Se sincronizará al recuperar conexión.")
            onSuccess()
        } else {
            ft.uiState = ft.uiState.copy(isLoading = false, message = ft.resolveMessage(result, "Reprogramado"))
            // For a non-retryable error only the message is shown, and onSuccess is not called.
            if (result is ApiResult.Success) {
                onSuccess()
                ft.showServerCopy(ticketId)
            }
        }
    }
}
