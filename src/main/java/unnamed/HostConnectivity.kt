package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds the tenant host being entered and its check ([connectivityCheck]); the check runs the
 * branding route of [demoRepository] against the entered host.
 */
open class HostConnectivity(
    val demoRepository: BusinessRepository
) : ViewModel() {
    private val _state = mutableStateOf(HostConnectivityState())

    fun currentState(): HostConnectivityState { return _state.value }
    fun updateState(state: HostConnectivityState) { _state.value = state }
}
