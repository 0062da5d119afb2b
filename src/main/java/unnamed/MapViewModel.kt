/*
 * Keeps the ticket detail's whole screen state in one observable MapUiState, which every action
 * replaces with a copy, and runs each action as a coroutine in viewModelScope. A close reads the
 * open time that OpenTicketAction left in ticketNumber and ticketCode. It then sends the close
 * through the repository, or on a retryable failure hands the same arguments to the sync queue.
 * Actions that change the ticket patch the shown copy at once through updateShownTicket. Where the
 * server acted, that copy is then replaced with the server's own. The closing notice's WhatsApp
 * row is created, refreshed and retried under the key ("ticket", id).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.CompleteTicketData
import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.launch

/**
 * The ticket detail's view model (nav case 10): the ticket shown, assigning and opening it, closing
 * it with its WhatsApp notice, and the nearby pickup suggestion. The session's user is read from
 * [sessionRepository]'s store.
 */
class MapViewModel(
    val sessionRepository: BusinessRepository,
    val ticketRepository: TicketRepository,
    val syncManager: SyncManager,
    private val messageRepository: WhatsAppRepository,
    pwa: PwaApiRepository,
    mf: SafeApiCaller,
) : ViewModel() {

    /**
     * The structural policy compares MapUiState with its data-class equals, so writing a copy
     * equal to the current state notifies no reader and causes no recomposition.
     */
    private val uiStateHolder = mutableStateOf(
        MapUiState(),
        structuralEqualityPolicy(),
    )
    /**
     * Each assignment notifies Compose readers. Updates are read-modify-write copies, and those
     * made after a suspension read uiState again, so changes made by other coroutines in between
     * are kept.
     */
    var uiState: MapUiState
        get() = uiStateHolder.value
        set(value) { uiStateHolder.value = value }
    /**
     * refreshWhatsAppMessage and retryWhatsAppMessage use this as the ticket id when no WhatsApp
     * row is shown.
     */
    internal var selectedTicketId: Int = 0
    // The ticket last opened (or queued as opened) and when, set by OpenTicketAction; a close of
    // that ticket reports the time since then as its time on site.
    internal var ticketNumber: Int? = null
    // The session's technician, read by selectTicketJob; every action is sent in their name.
    internal var technicianId: Int = 0
    /**
     * completeTicket reads this as the open's wall-clock time in milliseconds, and uses it only
     * while ticketNumber equals the ticket being closed.
     */
    internal var ticketCode: Long? = null

    /**
     * The live optical signal of the ticket's ONU, shown in the detail (TicketDetails); read
     * through [mf], the container's ONU caller.
     */
    val detailState = OnuMonitorViewModel(mf, viewModelScope)

    /**
     * Trims and uppercases, so " ab1 " becomes "AB1".
     */
    private fun normalizeCode(s: String): String = s.trim().uppercase()

    /**
     * A Success yields the caller's fallback, an Error its own message, and any other result null.
     */
    internal fun resolveMessage(result: ApiResult<*>, fallback: String?): String? = when (result) {
        is ApiResult.Success -> fallback
        is ApiResult.Error -> result.message
        else -> null
    }

    // Offline always counts as retryable; online only network-like error messages do.
    internal fun isRetryableError(result: ApiResult<*>): Boolean {
        // Matching runs on the lowercased message, so "TIMEOUT" counts. Codes match as substrings,
        // so any text containing "503" counts. Online, a blank or missing message is never
        // retryable.
        return when (result) {
            is ApiResult.Success -> false
            else -> !syncManager.isOnlineNow() ||
                (result as? ApiResult.Error)?.message?.takeIf { it.isNotBlank() }?.lowercase()?.let { normalized ->
                    "error de red" in normalized ||
                        "timeout" in normalized ||
                        "unable to resolve host" in normalized ||
                        "failed to connect" in normalized ||
                        "502" in normalized ||
                        "503" in normalized ||
                        "504" in normalized
                } == true
        }
    }

    fun selectTicket(ticketId: Int) {
        // Stored before launching, so the id is set even before the job starts.
        selectedTicketId = ticketId
        // Each call launches a new job with isStarted false; the id is already stored when it
        // starts.
        viewModelScope.launch {
            selectTicketJob(
                this@MapViewModel,
                isStarted = false,
                ticketId = ticketId,
            )
        }
    }

    /** Assigns ticket [ticketId] if it is new, then opens it (OpenTicketAction). */
    fun openTicket(ticketId: Int, onSuccess: () -> Unit) {
        // OpenTicketAction is built per call and invoked as a function, holding this view model so
        // it can set ticketNumber and ticketCode.
        viewModelScope.launch { OpenTicketAction(this@MapViewModel, ticketId, onSuccess)() }
    }

    /**
     * Closes ticket [ticketId] with the dialog's [data]. The time on site is counted from the open
     * of this same ticket, when this view model saw it. An offline or network-like failure queues
     * the close for sync and counts as done; on an online close the WhatsApp notice the server
     * sent is tracked. [onSuccess] runs only when the close is done or queued.
     */
    fun completeTicket(ticketId: Int, data: CompleteTicketData, onSuccess: () -> Unit) {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true)
            // Example: ticket 7 opened at T and closed 95,500 ms later gives 95 seconds, because
            // integer division drops the fraction. If the last open was of another ticket, or
            // there was none, onSiteSeconds is null.
            val openedAt = ticketCode?.takeIf { ticketNumber == ticketId }
            val onSiteSeconds = openedAt?.let { ((System.currentTimeMillis() - it) / 1000).toInt() }
            val result = ticketRepository.completeTicket(ticketId, technicianId, data, onSiteSeconds)
            if (isRetryableError(result)) {
                // The queued entry carries the seconds computed now, so a later sync reports the
                // time up to this attempt, not up to the sync.
                syncManager.queueTicketComplete(ticketId, technicianId, data, onSiteSeconds)
                uiState = uiState.copy(
                    isLoading = false,
                    message = "Guardado offline (Finalizar). Se sincronizará al recuperar conexión.",
                )
                // A queued close skips the WhatsApp notice and the server copy, since there is no
                // server reply to take them from.
                onSuccess()
                return@launch
            }
            // Success shows "Finalizado" and a non-retryable Error shows its own message. Loading
            // drops in both cases, but [onSuccess] runs only on Success.
            uiState = uiState.copy(isLoading = false, message = resolveMessage(result, "Finalizado"))
            if (result is ApiResult.Success) {
                // The success payload is the notice's message reference. The notice lookups finish
                // before onSuccess runs, and the server copy is fetched after it.
                sendClosureNotification(ticketId, result.data)
                onSuccess()
                showServerCopy(ticketId)
            }
        }
    }

    /**
     * Moves ticket [ticketId] to [date] at [time] for [reason] (NapRegistration.reschedule); a
     * network-like failure queues it. [onSuccess] runs when it is done or queued.
     */
    fun rescheduleTicket(ticketId: Int, date: String, time: String, reason: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The trailing lambda is the done-or-queued callback. It patches the shown ticket to
            // state 4 with the new schedule; a blank time leaves no trailing space, because "$date
            // $time" is trimmed.
            NapRegistration().reschedule(this@MapViewModel, reason, ticketId, date, time) {
                updateShownTicket(ticketId) { it.copy(state = 4, scheduledDate = "$date $time".trim()) }
                onSuccess()
            }
        }
    }

    /** Records a "no contesta" attempt on ticket [ticketId] with [notes] and [photos] (noAnswerCase). */
    fun reportNoAnswer(ticketId: Int, notes: String, photos: List<String>, onDone: () -> Unit) {
        viewModelScope.launch {
            noAnswerCase(ticketId, notes, photos) {
                // Counts one more attempt on the shown copy at once, before [onDone] runs.
                updateShownTicket(ticketId) { it.copy(noAnswerAttempts = it.noAnswerAttempts + 1) }
                onDone()
            }
        }
    }

    /**
     * Applies an action done (or queued) on ticket [ticketId] to the ticket shown, so the screen
     * follows it at once (offline too, where a reload only finds the cached copy); an action the
     * server took is then followed by the server's copy ([showServerCopy]).
     */
    fun updateShownTicket(ticketId: Int, change: (Ticket) -> Ticket) {
        // A change for a ticket no longer shown, or arriving when none is shown, is dropped.
        val shown = uiState.ticket ?: return
        if (shown.id != ticketId) return
        // The server's status name, which the "Estado" row prefers, is of the state before the change.
        uiState = uiState.copy(ticket = change(shown).let { if (it.state != shown.state) it.copy(statusName = "") else it })
    }

    /**
     * After an action the server took on ticket [ticketId], the detail shows the server's copy
     * (its state and status name); kept only while that ticket is still the one shown.
     */
    internal suspend fun showServerCopy(ticketId: Int) {
        val result = ticketRepository.getTicketDetail(ticketId)
        // The id is checked after the fetch, because another ticket may have been selected while
        // it ran. A failed fetch leaves the shown ticket as it was.
        if (result is ApiResult.Success && uiState.ticket?.id == ticketId) uiState = uiState.copy(ticket = result.data)
    }

    /** Reads the closing notice's WhatsApp status for [messageRef] again and shows the stored row. */
    fun refreshWhatsAppMessage(messageRef: String) {
        viewModelScope.launch {
            messageRepository.fetchAndUpdateStatus(messageRef)
            // The shown row's own ticket wins over the selected id, so the row read back is the
            // one on screen.
            val ticketId = uiState.whatsappMessage?.entityId ?: selectedTicketId
            uiState = uiState.copy(whatsappMessage = messageRepository.messageDao.getLatestByEntity("ticket", ticketId))
        }
    }

    /** Sends the closing notice [messageRef] again (a FAILED one) and shows its stored row, read again. */
    fun retryWhatsAppMessage(messageRef: String) {
        viewModelScope.launch {
            val ticketId = uiState.whatsappMessage?.entityId ?: selectedTicketId
            val result = messageRepository.retryMessage(messageRef, ticketId)
            // Only on Success is the status fetched again before the row is read; on a failure the
            // stored row is read as it is.
            if (result is ApiResult.Success) messageRepository.fetchAndUpdateStatus(messageRef)
            // With a null fallback, Success clears the message and an Error shows its text.
            uiState = uiState.copy(
                whatsappMessage = messageRepository.messageDao.getLatestByEntity("ticket", ticketId),
                message = resolveMessage(result, null),
            )
        }
    }

    /**
     * [closureObservations] is the WhatsApp message reference the close returned
     * (completeTicket's whatsappMessageRef); the row is kept under ("ticket", [ticketId]).
     */
    private suspend fun sendClosureNotification(ticketId: Int, closureObservations: String?) {
        // A null or blank observations string sends nothing; otherwise it is used as the
        // recipient.
        val observations = closureObservations ?: return
        if (observations.isBlank()) return

        // Falls back to the numeric id when there is no ticket or it has no code.
        val ticketLabel = uiState.ticket?.code?.takeIf { it.isNotBlank() } ?: ticketId
        // This is the same entity type that refresh and retry read back with, so all three reach
        // the same row.
        val ticketType = "ticket"

        // The label uses the ticket's code when it has one: code "AB1" gives "…ticket #AB1", while
        // a ticket without a code and with id 42 gives "#42".
        val initial = messageRepository.getOrCreateMessage(
            entityType = ticketType,
            entityId = ticketId,
            messageRef = observations,
            label = "Notificación de cierre del ticket #$ticketLabel",
            recipient = "",
        )
        // The row is shown as soon as it exists, before the status request, so the screen does not
        // wait on the network.
        uiState = uiState.copy(whatsappMessage = initial)
        messageRepository.fetchAndUpdateStatus(observations)
        // The copy below starts from this snapshot, so state changes made during the lookup are
        // replaced.
        val current = uiState
        // Read again after the status fetch, so the shown message carries the updated status.
        val refreshed = messageRepository.messageDao.getLatestByEntity(ticketType, ticketId)

        uiState = current.copy(whatsappMessage = refreshed)
    }
}
