package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The client-status screen's view model (nav case 6): client search with suggestions while typing
 * ([delayedFetchCoroutine]), the status of the client found ([fetchClientStatus]), the ONU alert
 * lists ([loadItems]) and the live ONU [monitor] of the client shown.
 */
internal class ClientStatusViewModel(
    val repository: ClientRepository,
    onuRepository: SafeApiCaller,
) : ViewModel() {
    var uiState by mutableStateOf(ClientStatusUiState())
        private set

    /** Live signal and traffic of the client shown; each search sets its target. */
    val monitor = OnuMonitorViewModel(onuRepository, viewModelScope)

    private var suggestionJob: Job? = null
    private var loadJob: Job? = null

    fun updateState(state: ClientStatusUiState) {
        uiState = state
    }

    /** Text typed in the search box; a newer text cancels the pending suggestion lookup. */
    fun fetchSuggestions(keyword: String) {
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch { delayedFetchCoroutine(this@ClientStatusViewModel, keyword) }
    }

    /**
     * Searches a client (id, name, cédula, phone, IP or serial) and shows its status; also what a
     * row of an ONU alert list opens.
     */
    fun selectClient(query: String) {
        suggestionJob?.cancel()
        launchLoad { fetchClientStatus(this@ClientStatusViewModel, query) }
    }

    /** Loads an ONU alert list by its `tipo` ("rojo": active clients offline; else low power). */
    fun loadAlerts(tipo: String) {
        launchLoad { loadItems(this@ClientStatusViewModel, tipo) }
    }

    // A search and a list load share the loading flag, the error and the screen, so the newest
    // one cancels the one still running.
    private fun launchLoad(block: suspend () -> Unit) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { block() }
    }
}
