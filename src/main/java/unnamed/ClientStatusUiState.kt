package unnamed

import com.android.system.nexus_isp.data.model.ClientStatusData
import com.android.system.nexus_isp.data.model.ClientSuggestion
import com.android.system.nexus_isp.data.model.OnuAlertClient

/**
 * State of [ClientStatusViewModel]: the suggestions for the text typed, the client found by a
 * search, the ONU alert list loaded (a search empties it and a list load clears the client, so
 * one of the two shows), whether a search or list load is running, its error, and a notice.
 */
data class ClientStatusUiState(
    val suggestions: List<ClientSuggestion> = emptyList(),
    val client: ClientStatusData? = null,
    val items: List<OnuAlertClient> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
)
