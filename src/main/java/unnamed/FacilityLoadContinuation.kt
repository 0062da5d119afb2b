package unnamed

import com.android.system.nexus_isp.data.model.User
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

/**
 * Suspend block that stores the current user's id and then loads the facility [facilityId],
 * updating the view state before, on result and when finished.
 */
class FacilityLoadContinuation(
    val viewModel: ViewStateHolder,
    val forceRefresh: Boolean,
    val facilityId: Int
) {
    suspend operator fun invoke() {
        val p = viewModel
        // The loading state is published once, only on the first entry and before any
        // suspension.
        p.state = p.state.copy(isLoading = true, isRefreshing = forceRefresh, error = null)
        try {
            val userFlow = p.syncPlanner.preferences.userFlow
            val user: User = userFlow.first()
            // The user id is stored before the facility request, so it is already set when the
            // result arrives.
            p.userId = user.id
            when (val r = p.repository.getFacilityDetail(facilityId)) {
                is ApiResult.Success -> p.state = p.state.copy(facility = r.data, isLoading = false)
                is ApiResult.Error -> p.state = p.state.copy(isLoading = false, error = r.message)
                else -> {}
            }
        } catch (e: Throwable) {
            // If the refreshing flag is still set, the state is reset before the exception is
            // rethrown. The same reset runs after a normal result.
            if (p.state.isRefreshing) p.state = p.state.copy(isRefreshing = false)
            throw e
        }
        if (p.state.isRefreshing) p.state = p.state.copy(isRefreshing = false)
    }
}
