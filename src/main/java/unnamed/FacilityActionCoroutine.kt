/*
 * Runs one of four suspend actions chosen by kind, with owner and callback passed untyped and cast
 * inside each branch. The caller must pair each kind with the matching owner and callback types,
 * or the cast throws ClassCastException. Kinds 0 and 2 flip a busy flag on the owner's state
 * around a repository call and store a message. Kind 1 only reports prices to its callback. Any
 * other kind saves the "solo" work mode remotely and locally.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.model.RetornoPrices
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first

internal class FacilityActionCoroutine(
    private val owner: Any,
    private val facilityId: Int,
    private val callback: Any,
    private val kind: Int
) {
    /**
     * Always returns null, so callers get nothing back from the return value. Results reach them
     * only through state and callbacks.
     */
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val vm = owner as ViewStateHolder
                val onDone = callback as () -> Unit
                // isBusy is set before the call and cleared in both branches below, so the flag
                // cannot stay on after a completed result.
                vm.state = vm.state.copy(isBusy = true)
                val result = vm.repository.openFacility(facilityId, vm.userId)
                // When the result qualifies for offline queuing, the open is stored for later sync
                // and onDone still runs, so the caller moves on as if it had succeeded.
                if (vm.shouldQueueOffline(result)) {
                    vm.syncManager.queueFacilityOpen(facilityId, vm.userId)
                    vm.state = vm.state.copy(isBusy = false, message = "Guardado offline (Abrir). Se sincronizará al recuperar conexión.")
                    onDone()
                } else {
                    vm.state = vm.state.copy(isBusy = false, message = vm.resultMessage(result, "Abierto"))
                    // On an online failure onDone is not called, and only the error message is
                    // shown.
                    if (result is ApiResult.Success<*>) onDone()
                }
            }

            1 -> {
                val vm = owner as RetiroViewModel
                val cb = callback as (RetornoPrices?) -> Unit
                var prices: RetornoPrices? = null
                try {
                    val resp = vm.apiService.getRetornoPrice(facilityId)
                    // Prices are non-null only when a body exists and its status is exactly
                    // "success". Otherwise they stay null.
                    prices = resp.body()?.takeIf { it.status == "success" }?.prices
                } catch (_: Exception) {
                    // Prices stay null on failure.
                }
                // The callback runs exactly once, with null meaning no prices, whether the request
                // failed or was rejected.
                cb(prices)
            }

            2 -> {
                val vm = owner as MapViewModel
                vm.uiState = vm.uiState.copy(isLoading = true)
                val result = vm.ticketRepository.assignTicket(facilityId, vm.technicianId)
                vm.uiState = vm.uiState.copy(isLoading = false, message = vm.resolveMessage(result, "Asignado"))
            }

            else -> {
                val vm = owner as SelectionViewModel
                val invite = vm.repository
                val onGoOnline = callback as () -> Unit
                vm.setState(vm.getState().copy(loading = true, error = null))
                // Takes only the first value of the user flow, so the id is a snapshot at this
                // moment.
                val technicalId = invite.preferences.userFlow.first().id
                try {
                    invite.apiService.saveWorkMode(mapOf("technical_id" to technicalId.toString(), "mode" to "solo"))
                } catch (_: Exception) {
                    // Ignored; the mode is still saved locally.
                }
                // The local write happens even when the remote save threw, so the device stays in
                // solo mode regardless of the network.
                invite.preferences.database.edit { it[MessageEmitter.WORK_MODE] = "solo" }
                vm.setState(vm.getState().copy(loading = false))
                onGoOnline()
            }
        }
        return null
    }
}
