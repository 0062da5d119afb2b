package unnamed

import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.remote.ApiResult

internal suspend fun fetchClientStatus(viewModel: ClientStatusViewModel, query: String) {
    viewModel.updateState(
        viewModel.uiState.copy(items = emptyList(), isLoading = true, error = null)
    )
    // Results are emptied and loading set first, so stale results never show while the search
    // runs.
    val result = viewModel.repository.searchClient(query)
    viewModel.updateState(
        when (result) {
            is ApiResult.Success -> viewModel.uiState.copy(
                client = result.data,
                isLoading = false
            )
            is ApiResult.Error -> viewModel.uiState.copy(
                error = result.message,
                isLoading = false,
                client = null
            )
            else -> viewModel.uiState.copy(isLoading = false)
        }
    )
    // Only a positive client id selects a target.
    viewModel.monitor.selectTarget(viewModel.uiState.client?.id?.takeIf { it > 0 }?.let {
        // Read from uiState after the update, so an error clears the target, any other result keeps
        // the previous client's target and its data, and another client starts from a clean card.
        OnuTarget(clientId = it)
    })
}
