package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult

// Marks the screen as loading, clears the selection and stores the outcome of the query.
internal suspend fun loadItems(viewModel: ClientStatusViewModel, query: String) {
    // The old error and notice are cleared first, so none of them shows while the query runs.
    viewModel.updateState(viewModel.uiState.copy(client = null, notice = null, isLoading = true, error = null))
    viewModel.monitor.target = null

    val res = viewModel.repository.fetchOnuAlerts(query)
    // Each branch reads the state again, keeping changes made during the fetch. A result that is
    // neither Success nor Error only stops loading and leaves the items as they were.
    viewModel.updateState(
        when (res) {
            is ApiResult.Success -> viewModel.uiState.copy(items = res.data, isLoading = false)
            is ApiResult.Error -> viewModel.uiState.copy(isLoading = false, error = res.message)
            else -> viewModel.uiState.copy(isLoading = false)
        }
    )
}
