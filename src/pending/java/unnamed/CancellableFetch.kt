/*
 * Runs one fetch by passing awaitEachFetch the flow and a FetchStep built from the request input,
 * source, cache, both callbacks, the error handler and a new FetchProgress. When cancelled, it
 * posts FetchCancelled to the request's events, if there are any.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CancellableFetch(
    private val request: FetchRequest,

    private val flow: ReceiverFlow,

    private val fetchSource: FetchSource,

    private val cache: FetchCache,

    private val onSuccess: FetchCallback,

    private val onFailure: FetchCallback,

    private val errorHandler: FetchErrorHandler
) {

    // On cancellation the request is notified; the exception is only rethrown once the scope is inactive.
    suspend fun run(scope: CoroutineScope) {
        try {
            awaitEachFetch(flow, FetchStep(onFailure,
                FetchProgress(), request.input, fetchSource, errorHandler, onSuccess, cache, null))
        } catch (e: CancellationException) {
            request.events?.post(FetchCancelled)
            if (!scope.isActive) {
                throw e
            }
        }
    }
}
