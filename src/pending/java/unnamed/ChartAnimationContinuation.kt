/*
 * Runs one animation step for a SliderState as a resumable state machine. caseIndex picks which
 * value is animated and to which target: offsetX, offsetY or scale go to 1f, and offsetX goes back
 * to 0f. label records whether the animation call has been made. The first invokeSuspend makes the
 * call and returns COROUTINE_SUSPENDED if that call suspends. The resume then enters with label 1,
 * checks the result and returns Unit. invoke goes through create, so each run starts from a new
 * instance with label 0.
 */
package unnamed

/**
 * Suspend block that animates one of [owner]'s values: cases 0 to 2 animate to 1f,
 * any other case animates offsetX back to 0f.
 */
class ChartAnimationContinuation(
    val owner: SliderState,
    completion: CompletionContinuation?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion), ComposeLambda {
    /**
     * Holds 0 before the animation call and 1 after it; any other value makes invokeSuspend report
     * a resume-before-invoke error and return null.
     */
    var label = 0

    override fun create(value: Any?, completion: CompletionContinuation) =
        ChartAnimationContinuation(owner, completion, caseIndex)

    /**
     * Each call copies this block through create, so the label of the receiver itself never
     * advances.
     */
    override fun invoke(value: Any?, completion: Any?) =
        (create(value, completion as CompletionContinuation) as ChartAnimationContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val value: Any? = Unit
        val scope = owner
        return when (caseIndex) {
            0 -> {
                when {
                    // label is set to 1 before the call, so a resume after suspension takes the
                    // label == 1 branch instead of starting the animation again.
                    label == 0 -> { ResultKt.throwOnFailure(result); label = 1; if (AnimatedFloat.c(scope.offsetX, 1.0f, AnimationSpecs.f0(75, 0, Easing.c, 2), null, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
                    label == 1 -> { ResultKt.throwOnFailure(result) }
                    else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                value
            }
            1 -> {
                when {
                    label == 0 -> { ResultKt.throwOnFailure(result); label = 1; if (AnimatedFloat.c(scope.offsetY, 1.0f, AnimationSpecs.f0(225, 0, Easing.a, 2), null, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
                    label == 1 -> { ResultKt.throwOnFailure(result) }
                    else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                value
            }
            2 -> {
                when {
                    label == 0 -> { ResultKt.throwOnFailure(result); label = 1; if (AnimatedFloat.c(scope.scale, 1.0f, AnimationSpecs.f0(225, 0, Easing.c, 2), null, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
                    label == 1 -> { ResultKt.throwOnFailure(result) }
                    else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                value
            }
            else -> {
                when {
                    // Unlike the other cases, this one drives offsetX toward 0f, so any caseIndex
                    // other than 0, 1 or 2 lands here.
                    label == 0 -> { ResultKt.throwOnFailure(result); label = 1; if (AnimatedFloat.c(scope.offsetX, 0.0f, AnimationSpecs.f0(150, 0, Easing.c, 2), null, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
                    label == 1 -> { ResultKt.throwOnFailure(result) }
                    else -> { CoroutineErrors.m("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                value
            }
        }
    }
}
