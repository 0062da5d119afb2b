/*
 * A suspend lambda whose work is picked by kind when it is invoked. Kind 0 sets a target on a
 * Controller, hands the controller and an Emitter call as lambdas to a library routine, and yields
 * Unit. Any other kind runs a Request2 on an Executor2 with a callback that takes a date and a
 * time.
 */
package unnamed

// Kinds 0 and 2 of SuspendActionLambda.kt (Material3's date and time picker internals), moved here
// unchanged under another class name; its app kind 1 (the ONU's live signal) is built, in
// src/main/java/unnamed/SuspendActionLambda.kt.

import java.time.LocalDateTime
import java.time.LocalTime

/**
 * kind selects the branch, and receiver, value and secondArg are cast to the types that branch
 * expects; a mismatch throws ClassCastException.
 */
class SuspendActionLambdaInternals(private val kind: Int, private val receiver: Any?, private val value: Any?, private val secondArg: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val vm = receiver as Controller
                val task = secondArg as Emitter
                vm.setTarget(value)
                androidx.compose.material3.internal.a.a({ vm }, { task() })
                Unit
            }
            else -> {
                val t = receiver as Executor2
                val message = value as Request2
                val onLinkedGroups = secondArg as kotlin.jvm.functions.Function2<LocalDateTime, LocalTime, Unit>
                // Returns whatever execute returns, while kind 0 always returns Unit.
                t.execute(message, onLinkedGroups)
            }
        }
    }
}
