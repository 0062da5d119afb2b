package unnamed

/**
 * State of the ticket edit screen's [TicketViewModel] as its content lambdas read it: [loading] is
 * true while a save runs (the "Guardar" button shows its progress ring).
 */
data class TicketUiState(@JvmField val loading: Boolean = false)
