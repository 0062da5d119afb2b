/*
 * Opens a ticket for the view model's technician, assigning it first when the ticket's state is 1.
 * When a call fails with an error the view model deems retryable, the open is queued with the sync
 * manager instead. Both the online success and the offline path record the ticket in the view
 * model and call onSuccess. Any other failure only shows the message the view model resolves.
 * isLoading is set before the first remote call and cleared on every exit after it.
 */
package unnamed

import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager

public class OpenTicketAction(
        public val viewModel: MapViewModel,
        public val ticketId: Int,
        public val onSuccess: () -> Unit
) {

    public suspend operator fun invoke() {
        // State checks read the ticket held in uiState, while the remote calls use the ticketId
        // passed in. With no ticket loaded, nothing happens.
        val ticket: Ticket? = viewModel.uiState.ticket
        if (ticket == null) return
        val syncManager: SyncManager = viewModel.syncManager
        val ticketRepo: TicketRepository = viewModel.ticketRepository
        // Tickets in state 3 or 8 return before isLoading is set.
        if (ticket.state == 3 || ticket.state == 8) return

        viewModel.uiState = viewModel.uiState.copy(isLoading = true)

        // an unassigned ticket is assigned before it is opened
        if (ticket.state == 1) {
            val assign = ticketRepo.assignTicket(ticketId, viewModel.technicianId)
            // A retryable assign failure queues the same open request used below and ends as an
            // offline success.
            if (viewModel.isRetryableError(assign)) {
                syncManager.queueTicketOpen(ticketId, viewModel.technicianId)
                finishOffline()
                return
            }
            // Any other failed assign stops here, so openTicket is never called for it.
            if (assign !is ApiResult.Success) {
                viewModel.uiState = viewModel.uiState.copy(
                    isLoading = false,
                    message = viewModel.resolveMessage(assign, "Asignado")
                )
                return
            }
        }

        val result = ticketRepo.openTicket(ticketId, viewModel.technicianId)
        if (viewModel.isRetryableError(result)) {
            syncManager.queueTicketOpen(ticketId, viewModel.technicianId)
            finishOffline()
            return
        }

        viewModel.uiState = viewModel.uiState.copy(
            isLoading = false,
            message = viewModel.resolveMessage(result, "Abierto")
        )
        // Only a successful online open records the ticket and calls showServerCopy.
        if (result is ApiResult.Success) {
            markOpened()
            viewModel.showServerCopy(ticketId)
        }
    }

    private fun finishOffline() {
        viewModel.uiState = viewModel.uiState.copy(
            isLoading = false,
            message = "Guardado offline (Abrir). Se sincronizará al recuperar conexión."
        )
        markOpened()
    }

    private fun markOpened() {
        // ticketCode holds the current epoch milliseconds at the moment the open is recorded.
        viewModel.ticketCode = System.currentTimeMillis()
        viewModel.ticketNumber = ticketId
        onSuccess()
    }
}
