/*
 * Runs one ticket load against MapViewModel's uiState. It sets the loading flags and clears any
 * old message first, then writes the outcome only if that ticket is still selected.
 */
package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

/**
 * Loads ticket [ticketId] into [viewModel]'s state: the session's technician first (every later
 * action is sent in their name), then the detail, which falls back to the cached copy offline.
 * [isStarted] is a reload of a ticket already shown: it keeps the progress bar hidden.
 */
internal suspend fun selectTicketJob(viewModel: MapViewModel, isStarted: Boolean, ticketId: Int) {
    viewModel.uiState = viewModel.uiState.copy(isLoading = true, isRefreshing = isStarted, message = null)
    // first() suspends until the session store yields a user, so the detail request waits for it.
    viewModel.technicianId = viewModel.sessionRepository.preferences.userFlow.first().id
    val result = viewModel.ticketRepository.getTicketDetail(ticketId)
    // A reply for another ticket (the user moved on meanwhile) is dropped.
    if (viewModel.selectedTicketId != ticketId) return
    // On success the message becomes the result's staleReason; a null one leaves no message on
    // screen.
    viewModel.uiState = when (result) {
        is ApiResult.Success -> viewModel.uiState.copy(
            ticket = result.data, isLoading = false, isRefreshing = false, message = result.staleReason,
        )
        // A failed load keeps the ticket on screen only if it is this one (a reload).
        is ApiResult.Error -> viewModel.uiState.copy(
            ticket = viewModel.uiState.ticket?.takeIf { it.id == ticketId },
            isLoading = false, isRefreshing = false, message = result.message,
        )
        ApiResult.Loading -> viewModel.uiState
    }
}
