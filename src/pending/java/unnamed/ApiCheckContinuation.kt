package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Handler that ignores its arguments and runs [action] on the target currently held by [targetRef]. */
internal fun heldTargetHandler(
    targetRef: HandlerTargetRef,
    action: suspend (HandlerTarget) -> Unit,
): suspend HandlerScope.(HandlerInput) -> Unit = {
    action(targetRef.element as HandlerTarget)
}

/** Emits the first state of [sources] that differs from [SourceStates.DEFAULT], or the default when none does. */
internal fun firstNonDefaultState(sources: List<Flow<SourceState>>): Flow<SourceState> =
    combine(sources) { states ->
        states.firstOrNull { it != SourceStates.DEFAULT } ?: SourceStates.DEFAULT
    }
