package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.currentCoroutineContext

/**
 * [Flow] wrapper that runs [action] after [upstream] finishes, passing the
 * upstream failure, or null when it completed normally.
 */
class CatchingFlow<out T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<@UnsafeVariance T>.(Throwable?) -> Unit
) : Flow<T> {
    /**
     * The action runs exactly once: on failure with the cause, on normal completion with null.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The action runs on a collector built from the failure, then the upstream error is rethrown
            val wrappedException = WrappedThrowable(e)
            FlowHandling.handle(wrappedException, action, e)
            // The original upstream error is rethrown after the action, not the wrapped one.
            throw e
        }

        // Upstream completed normally: run the action without a cause
        val checkedCollector = ContextCheckedCollector(collector, currentCoroutineContext())
        try {
            checkedCollector.action(null)
        } finally {
            // Release happens even if the action throws.
            checkedCollector.releaseIntercepted()
        }
    }
}
