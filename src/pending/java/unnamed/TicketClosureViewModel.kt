package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.launch

internal class TicketClosureViewModel(
    private val appContainer: DemoRepository,
    private val ticketRepository: TicketRepository,
    private val syncManager: SyncManager,
    private val messageRepository: WhatsAppRepository,
    pwa: PwaApiRepository,
    mf: SafeApiCaller,
) : ViewModelBase() {

    private val uiStateHolder = StateFactory.mutableState(
        MapUiState(null, false, false, null, false, null, null, null, ""),
        StatePolicies.DEFAULT,
    )
    private val eventBus: AsStateLoadingType = AsStateLoadingType(mf, FlowHandling.scope(this))
    private var uiState: MapUiState
        get() = uiStateHolder.value
        set(value) { uiStateHolder.value = value }
    private var selectedTicketId: Int = 0
    private var ticketNumber: Int? = null
    private var pendingRefresh: Int = 0
    private var ticketCode: Long? = null

    /**
     * Trims and uppercases, so " ab1 " becomes "AB1".
     */
    private fun normalizeCode(s: String): String = s.trim().uppercase()

    /**
     * A Success yields the caller's fallback, an Error its own message, and any other result null.
     */
    private fun resolveMessage(result: ApiResult<*>, fallback: String?): String? = when (result) {
        is ApiResult.Success -> fallback
        is ApiResult.Error -> result.message
        else -> null
    }

    // Offline always counts as retryable; online only network-like error messages do.
    private fun isRetryableError(result: ApiResult<*>): Boolean {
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
        FlowHandling.scope(this).launch {
            selectTicketJob(
                this@TicketClosureViewModel,
                isStarted = false,
                ticketId = ticketId,
            )
        }
    }

    private suspend fun sendClosureNotification(ticketId: Int, closureObservations: String?) {
        // A null or blank observations string sends nothing; otherwise it is used as the
        // recipient.
        val observations = closureObservations ?: return
        if (observations.isBlank()) return

        // Falls back to the numeric id when there is no ticket or it has no code.
        val ticketLabel = uiState.ticket?.code ?: ticketId
        val ticketType = "ticket"

        val initial = messageRepository.getOrCreateMessage(
            entityType = ticketType,
            entityId = ticketId,
            recipient = observations,
            message = "Notificación de cierre del ticket #$ticketLabel",
            status = "",
        )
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
