package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

/**
 * Sends the reschedule for [caseId] online; when the result has to be kept for later,
 * queues it in the sync manager and reports the offline save instead.
 */
internal suspend fun ViewStateHolder.rescheduleFacilityCase(
    caseId: Int,
    reminderAt: String,
    notes: String,
    reason: String,
    onDone: () -> Unit,
) {
    state = state.copy(isBusy = true)
    // The loading flag must be set before the call so the screen shows progress for the whole
    // request; every path below clears it.
    val networkMode = repository.rescheduleFacility(caseId, reminderAt, notes, reason, userId)

    // Results that need no queueing end here; onDone runs only on success, so a failed request
    // leaves the screen open.
    if (!shouldQueueOffline(networkMode)) {
        state = state.copy(isBusy = false, message = resultMessage(networkMode, "Reprogramado"))
        if (networkMode is ApiResult.Success) { onDone() }
        return
    }

    // The queued action carries the same arguments as the online call, so it can be replayed
    // unchanged once connection returns.
    syncManager.queueFacilityReschedule(caseId, userId, reminderAt, notes, reason)
    state = state.copy(isBusy = false, message = "Guardado offline (Reprogramar). Se sincronizar\u00e1 al recuperar conexi\u00f3n.")
    // An offline save counts as done, so onDone runs here just as it does after an online success.
    onDone()
}

/**
 * Posts a retorno case for the current technician and reports whether the server accepted it,
 * with an error message otherwise.
 */
internal suspend fun saveRetornoCase(
    viewModel: RetiroViewModel,
    caseId: Int,
    method: String,
    notes: String,
    photoBase64: String?,
    onResult: (success: Boolean, errorMessage: String?) -> Unit,
) {
    val user = viewModel.session.userFlow.first()
    val (success, errorMessage) = try {
        val fields =
            mutableMapOf(
                "client_id" to caseId.toString(),
                "method" to method,
                "notes" to notes,
                "technical_id" to user.id.toString(),
            )
        // A null or blank photo sends no photo_base64 field at all rather than an empty value.
        if (!photoBase64.isNullOrBlank()) fields["photo_base64"] = photoBase64
        val response = viewModel.apiService.saveRetorno(fields)
        val body = response.body()
        when {
            // HTTP failure is checked before the body, so an error response never reaches the
            // status check.
            !response.isSuccessful -> false to "Error ${response.code()}"
            body == null -> false to "Respuesta vac\u00eda del servidor"
            body.status != "success" -> false to (body.message ?: "El servidor rechaz\u00f3 el caso")
            else -> true to null
        }
    } catch (throwable: Exception) {
        // Any exception, including a network failure, becomes a failed result instead of
        // propagating to the caller.
        false to (throwable.message ?: "Error de conexi\u00f3n")
    }

    // Saving is cleared here only on success; on failure the caller handles it through onResult.
    if (success) { viewModel.setSaving(false) }
    onResult(success, errorMessage)
}

/**
 * Reports a "no answer" for [caseId] online; when the result has to be kept for later,
 * queues it in the sync manager and reports the offline save instead.
 */
internal suspend fun MapViewModel.noAnswerCase(
    caseId: Int,
    notes: String,
    photos: List<String>,
    onDone: () -> Unit,
) {
    uiState = uiState.copy(isLoading = true)
    // Notes are formatted once, so the online call and the queued copy send identical text.
    val formattedNotes = notes.trim()
    val networkMode = ticketRepository.reportNoAnswer(caseId, formattedNotes, photos, technicianId)

    if (!isRetryableError(networkMode)) {
        uiState = uiState.copy(isLoading = false, message = resolveMessage(networkMode, "Guardado"))
        if (networkMode is ApiResult.Success) { onDone(); showServerCopy(caseId) }
        return
    }

    syncManager.queueTicketNoAnswer(caseId, formattedNotes, photos, technicianId)
    uiState = uiState.copy(isLoading = false, message = "Guardado offline (No contesta). Se sincronizar\u00e1 al recuperar conexi\u00f3n.")
    onDone()
}
