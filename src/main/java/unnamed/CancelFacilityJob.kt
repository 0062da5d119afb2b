package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager

/**
 * Cancela una instalación; si el resultado indica que debe guardarse sin conexión,
 * la deja en cola en el SyncManager.
 */
class CancelFacilityJob(
    val viewModel: ViewStateHolder,
    val facilityId: Int,
    val notes: String,
    val facilityName: String,
    val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // The busy flag is set before the request. Every path below clears it again.
        viewModel.state = viewModel.state.copy(isBusy = true)
        val repository = viewModel.repository
        val userId = viewModel.userId
        val r = repository.cancelFacility(facilityId, notes, facilityName, userId)
        handle(r)
    }

    private suspend fun handle(r: Any?) {
        val result = r as ApiResult<*>
        if (!viewModel.shouldQueueOffline(result)) {
            // The message field also carries the success text "Cancelado". onSuccess runs only
            // when the result is Success.
            val msg = viewModel.resultMessage(result, "Cancelado")
            viewModel.state = viewModel.state.copy(isBusy = false, message = msg)
            if (result is ApiResult.Success<*>) {
                onSuccess()
            }
        } else {
            val syncManager: SyncManager = viewModel.syncManager
            val userId = viewModel.userId
            syncManager.queueFacilityCancel(facilityId, userId, notes, facilityName)
            viewModel.state = viewModel.state.copy(isBusy = false, message = "Guardado offline (Cancelar). Se sincronizará al recuperar conexión.")
            // The offline path also calls onSuccess, because the cancellation is treated as done
            // once it is queued.
            onSuccess()
        }
    }
}
