/*
 * After a 400 ms pause, fetches suggestions for the keyword and copies them into the UI state on
 * success; any other result is ignored.
 */
package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.delay

internal suspend fun delayedFetchCoroutine(viewModel: ClientStatusViewModel, keyword: String) {
    delay(400)
    when (val res = viewModel.repository.fetchSuggestions(keyword)) {
        is ApiResult.Success -> viewModel.updateState(
            viewModel.uiState.copy(suggestions = res.data)
        )
        else -> {}
    }
}
