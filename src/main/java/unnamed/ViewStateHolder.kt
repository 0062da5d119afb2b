/*
 * View model for one installation's detail. state is Compose state, so every write to it redraws
 * the screen. Loads run on viewModelScope. The two helpers let the action jobs decide whether a
 * failed ApiResult goes to the offline queue and which message to show.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.launch

/**
 * The installation detail's view model (nav case 11): loads one facility
 * ([FacilityLoadContinuation]) and runs the technician's actions on it (open, reschedule, no
 * answer, cancel: [CancelFacilityJob]) through [repository]; an action that fails while the device
 * is offline goes to [syncManager]'s queue instead. The user is read from [syncPlanner]'s session
 * store.
 */
class ViewStateHolder(
    val syncPlanner: BusinessRepository,
    val repository: FacilityRepository,
    val syncManager: SyncManager
) : ViewModel() {
    /**
     * Starts as a default InstallationUiState until the first load writes it.
     */
    var state by mutableStateOf(InstallationUiState())

    /** The technician's id, stored by each load before the facility request; actions send it. */
    var userId = 0

    /** Loads the facility again, as pull to refresh when [forceRefresh]. */
    fun loadFacility(facilityId: Int, forceRefresh: Boolean = false) {
        // Each call launches its own coroutine. A call made before an earlier one ends is neither
        // cancelled nor merged here.
        viewModelScope.launch { FacilityLoadContinuation(this@ViewStateHolder, forceRefresh, facilityId)() }
    }

    /** A failed action is kept for the sync queue when the device has no validated connection. */
    fun shouldQueueOffline(result: ApiResult<*>): Boolean =
        result is ApiResult.Error && !syncManager.isOnlineNow()

    /** The text shown after an action: [successText] on success, otherwise the error's message. */
    fun resultMessage(result: ApiResult<*>, successText: String): String? = when (result) {
        is ApiResult.Success -> successText
        is ApiResult.Error -> result.message
        // Loading gives null, so no text is shown while a result is pending. An Error while the
        // device is online also gives its message, but shouldQueueOffline is false for it.
        ApiResult.Loading -> null
    }
}
