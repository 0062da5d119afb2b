package unnamed

import com.android.system.nexus_isp.data.model.OnuTarget

/**
 * Suspend block that loads ONU data for [target]: live counters (case 0), NAP neighbors (case 1)
 * or the signal history (any other case).
 */
class OnuDataContinuation(
    val repository: SafeApiCaller,
    val target: OnuTarget,
    completion: CompletionContinuation?,
    val caseIndex: Int
) : SuspendLambdaBase(1, completion), Function1<CompletionContinuation, Any?> {
    /**
     * Resume point: 0 means not yet started, 1 means the API call is done. Any other value is
     * rejected.
     */
    var label = 0

    /**
     * Any caseIndex other than 0 or 1 becomes 2, which still takes the signal-history branch.
     */
    override fun create(completion: CompletionContinuation) = when (caseIndex) {
        0 -> OnuDataContinuation(repository, target, completion, 0)
        1 -> OnuDataContinuation(repository, target, completion, 1)
        else -> OnuDataContinuation(repository, target, completion, 2)
    }

    override fun invoke(completion: CompletionContinuation) = (create(completion) as OnuDataContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val api = repository.apiService
        val cid = target.clientId
        val serial = target.serial
        return when (caseIndex) {
            0 -> when {
                // label is set before the call, so a resume after suspension enters the label == 1
                // branch instead of calling again.
                label == 0 -> { ResultKt.throwOnFailure(result); label = 1; api.getOnuLiveCounters(cid, serial, this) }
                // The resumed value is returned as-is, after any failure is rethrown.
                label == 1 -> { ResultKt.throwOnFailure(result); result }
                else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); null }
            }
            1 -> when {
                label == 0 -> { ResultKt.throwOnFailure(result); label = 1; api.getNapNeighbors(cid, serial, this) }
                label == 1 -> { ResultKt.throwOnFailure(result); result }
                else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); null }
            }
            else -> when {
                // Unlike the other two calls, this one passes a fixed 7 along with the client id
                // and serial.
                label == 0 -> { ResultKt.throwOnFailure(result); label = 1; api.getOnuSignalHistory(cid, serial, 7, this) }
                label == 1 -> { ResultKt.throwOnFailure(result); result }
                else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); null }
            }
        }
    }
}
