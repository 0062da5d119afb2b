package unnamed

import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.User
import com.android.system.nexus_isp.data.remote.ApiResult

/**
 * Suspend block that stores the current user's id and then loads the facility [facilityId],
 * updating the view state before, on result and when finished.
 */
class FacilityLoadContinuation(
    val viewModel: ViewStateHolder,
    val forceRefresh: Boolean,
    val facilityId: Int,
    completion: CompletionContinuation?
) : SuspendLambdaBase(2, completion), ComposeLambda {
    /**
     * Resume point: 0 is a fresh start, 1 is after the user is read, 2 is after the facility call.
     */
    var label = 0
    /**
     * Keeps the holder across the user-flow suspension and is cleared once it has been used.
     */
    var currentViewModel: ViewStateHolder? = null

    override fun create(value: Any?, completion: CompletionContinuation) =
        FacilityLoadContinuation(viewModel, forceRefresh, facilityId, completion)

    override fun invoke(value: Any?, completion: Any?) =
        (create(value as CoroutineScope, completion as CompletionContinuation) as FacilityLoadContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val p = viewModel
        var step = result
        if (label == 0) {
            ResultKt.throwOnFailure(step)
            // The loading state is published once, only on the first entry and before any
            // suspension.
            p.i(SessionInfo.a(p.g(), null, true, forceRefresh, null, false, null, 49))
        } else if (label != 1 && label != 2) {
            CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (label != 2) {
                val vm: ViewStateHolder
                if (label == 0) {
                    val userFlow = p.b.b.s
                    // Both fields must be set before suspending, because the resume path at label
                    // 1 reads currentViewModel.
                    currentViewModel = p; label = 1
                    step = FlowUtils.first(userFlow, this)
                    if (step == CoroutineSingletons.COROUTINE_SUSPENDED) return step
                    vm = p
                } else {
                    vm = currentViewModel!!
                    ResultKt.throwOnFailure(step)
                }
                // The user id is stored before the facility request, so it is already set when the
                // result arrives.
                vm.f = (step as User).id
                currentViewModel = null; label = 2
                step = p.c.h(facilityId, this)
                if (step == CoroutineSingletons.COROUTINE_SUSPENDED) return step
            } else {
                ResultKt.throwOnFailure(step)
            }
            when (val r = step as ApiResult<*>) {
                is ApiResult.Success<*> -> p.i(SessionInfo.a(p.g(), r.data as Facility, false, false, null, false, null, 60))
                is ApiResult.Error -> p.i(SessionInfo.a(p.g(), null, false, false, r.message, false, null, 53))
            }
        } catch (e: Throwable) {
            // If the c flag is still set, the state is reset before the exception is rethrown. The
            // same reset runs after a normal result.
            if (p.g().c) p.i(SessionInfo.a(p.g(), null, false, false, null, false, null, 59))
            throw e
        }
        if (p.g().c) p.i(SessionInfo.a(p.g(), null, false, false, null, false, null, 59))
        return Unit
    }
}
