/*
 * Collects the holder's state with an ActionRunnable built from the action and type.
 */
package unnamed

internal class DispatchLambda(
    private val scopeHolder: ScopeHolder2,
    private val action: DispatchAction,
    private val type: Int,
) {
    suspend operator fun invoke() {
        scopeHolder.state.collect(ActionRunnable(action, type))
    }
}
