package unnamed

import com.android.system.nexus_isp.data.model.OnuTarget
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * kind selects the branch, and receiver, value and secondArg are cast to the types that branch
 * expects; a mismatch throws ClassCastException.
 */
class SuspendActionLambda(private val kind: Int, private val receiver: Any?, private val value: Any?, private val secondArg: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val vm = receiver as Controller
                val task = secondArg as Emitter
                vm.setTarget(value)
                androidx.compose.material3.internal.a.a({ vm }, { task() })
                Unit
            }
            1 -> {
                val container = receiver as SafeApiCaller
                val onuTarget = value as OnuTarget
                // secondArg may be null here because it is cast to a nullable Int.
                container.apiService.getOnuLiveSignal(onuTarget.clientId, onuTarget.serial, secondArg as Int?)
            }
            else -> {
                val t = receiver as Executor2
                val message = value as Request2
                val onLinkedGroups = secondArg as kotlin.jvm.functions.Function2<LocalDateTime, LocalTime, Unit>
                t.execute(message, onLinkedGroups)
            }
        }
    }
}
