/*
 * Each incoming set causes one downstream emission of collectChanges with emitter, strategy, true
 * and sticky.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SetChangeFlowCollector(val downstream: FlowCollector<Any?>, val strategy: ChangeStrategy, val sticky: Boolean, val emitter: (Any?) -> Any?) : FlowCollector<Set<*>> {
    override suspend fun emit(value: Set<*>) {
        downstream.emit(collectChanges(emitter, strategy, true, sticky))
    }
}
