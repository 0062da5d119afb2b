package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.sync.SyncManager

/**
 * Cancela una instalación; si el resultado indica que debe guardarse sin conexión,
 * la deja en cola en el SyncManager.
 */
class CancelFacilityJob(
    val viewModel: FacilityPresenter,
    val facilityId: Int,
    val notes: String,
    val facilityName: String,
    val onSuccess: () -> Unit,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation): Continuation {
        return CancelFacilityJob(viewModel, facilityId, notes, facilityName, onSuccess, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as CancelFacilityJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The busy flag is set before the request. Every path below clears it again.
                viewModel.state = viewModel.state.copy(isBusy = true)
                val repository = viewModel.repository
                val userId = viewModel.userId
                label = 1
                // If the call finishes without suspending, its result is handled at once.
                // Otherwise branch 1 handles it on resume.
                val r = repository.cancelFacility(facilityId, notes, facilityName, userId, this)
                if (r === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r
                }
                return handle(r)
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                return handle(result)
            }
            // Branch 2 resumes after the offline queueing suspended. It repeats the same final
            // state update as the non-suspending path in handle.
            2 -> {
                ResultKt.throwOnFailure(result)
                viewModel.state = viewModel.state.copy(isBusy = false, error = "Guardado offline (Cancelar). Se sincronizará al recuperar conexión.")
                onSuccess()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun handle(r: Any?): Any? {
        val result = r as ApiResult<*>
        if (!viewModel.shouldQueueOffline(result)) {
            // The error field also carries the success text "Cancelado". onSuccess runs only when
            // the result is Success.
            val msg = viewModel.messageFor(result, "Cancelado")
            viewModel.state = viewModel.state.copy(isBusy = false, error = msg)
            if (result is ApiResult.Success<*>) {
                onSuccess()
            }
        } else {
            val syncManager: SyncManager = viewModel.syncManager
            val userId = viewModel.userId
            // The label is set to 2 before queueing, so a suspended queue call resumes in branch
            // 2.
            label = 2
            if (syncManager.queueFacilityCancel(facilityId, userId, notes, facilityName, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            viewModel.state = viewModel.state.copy(isBusy = false, error = "Guardado offline (Cancelar). Se sincronizará al recuperar conexión.")
            // The offline path also calls onSuccess, because the cancellation is treated as done
            // once it is queued.
            onSuccess()
        }
        return Unit
    }
}
