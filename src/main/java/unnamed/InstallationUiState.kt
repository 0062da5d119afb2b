package unnamed

import com.android.system.nexus_isp.data.model.Facility

/**
 * State of [ViewStateHolder], the installation detail: the facility and its load (first load,
 * pull to refresh, load error), and the technician's actions on it (an action in progress, and
 * the text of its outcome, which the screen shows once and then clears).
 */
data class InstallationUiState(
    val facility: Facility? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val isBusy: Boolean = false,
    val message: String? = null
)
