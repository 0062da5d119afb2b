/*
 * Records a "no answer" attempt on an installation through the view model's repository and reports
 * the outcome in the view model's state. A result that shouldQueueOffline accepts is not shown.
 * Instead the attempt is queued in the SyncManager with the same user and note. onSuccess runs on
 * a Success or after queueing, never after a shown error.
 */
package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager

/**
 * Registra un intento de "No contesta" en una instalación; si el resultado indica que debe
 * guardarse sin conexión, lo deja en cola en el SyncManager. The installation detail's note dialog
 * runs it (the first commit's `RescheduleAction(viewModel, id, flag, 0)`, whose body is not in the
 * code), in the pattern of [CancelFacilityJob].
 */
class NoAnswerFacilityJob(
    val viewModel: ViewStateHolder,
    val facilityId: Int,
    val note: String,
    val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        // The busy flag is set before the request. Every path below clears it again.
        viewModel.state = viewModel.state.copy(isBusy = true)
        // Read once, so the request and a queued retry carry the same user.
        val userId = viewModel.userId
        val result = viewModel.repository.markNoAnswer(facilityId, note, userId)
        if (!viewModel.shouldQueueOffline(result)) {
            // The message comes from resultMessage for either outcome; only a Success goes on to
            // onSuccess.
            viewModel.state = viewModel.state.copy(isBusy = false, message = viewModel.resultMessage(result, "No contesta registrado"))
            if (result is ApiResult.Success<*>) {
                onSuccess()
            }
        } else {
            val syncManager: SyncManager = viewModel.syncManager
            // Queued with the same facility, user and note as the request that was not sent.
            syncManager.queueFacilityNoAnswer(facilityId, userId, note)
            viewModel.state = viewModel.state.copy(
                isBusy = false,
                message = "Guardado offline (No contesta). Se sincronizar\u00e1 al recuperar conexi\u00f3n."
            )
            // A queued attempt counts as done, as for the other queued actions.
            onSuccess()
        }
    }
}
