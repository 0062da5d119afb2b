package unnamed

import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.SessionEventBus

/**
 * Corrutinas de arranque de MainActivity.
 * 0: inicializa el repositorio de ajustes.
 * 1: recoge los eventos de sesión; esa recogida no termina nunca.
 */
class StartupCollector(
    val activity: MainActivity,
    completion: Continuation?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    /**
     * Each invocation gets a fresh instance with the same kind, so its label state starts at 0 and
     * is not shared.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0 -> StartupCollector(activity, completion, 0)
            else -> StartupCollector(activity, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        return when (kind) {
            0 -> (create(scope, completion) as StartupCollector).invokeSuspend(Unit)
            else -> {
                (create(scope, completion) as StartupCollector).invokeSuspend(Unit)
                // Kind 1 always reports itself as suspended to the caller, whatever invokeSuspend
                // returned.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val settingsRepository = activity.dependencies.settingsRepository
                        // The label is set before the call, so a resumption lands in branch 1 and
                        // only checks the result.
                        label = 1
                        if (settingsRepository.initialize(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val events = SessionEventBus.events
                        val collector = SessionEventCollector(activity)
                        label = 1
                        // The label is set before collecting, so a resumption only checks for a
                        // failure.
                        if (events.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The event collection never completes normally, so reaching this point is treated
                // as an error.
                throw KotlinNothingValueException()
            }
        }
    }
}
