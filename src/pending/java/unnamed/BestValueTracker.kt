/*
 * Holds one value in a MutableStateFlow and lets offer replace it by the kind of the current
 * value: replaceable or initial values always yield, a ranked value yields only to a higher rank,
 * and a final value never changes. update reruns the lambda if a concurrent write lands first.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BestValueTracker {
    val holder: MutableStateFlow<Any?>

    constructor() {
        holder = MutableStateFlow(InitialValue)
    }

    constructor(size: Int) {
        holder = MutableStateFlow(IntArray(size))
    }

    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        holder.collect(collector)
    }

    val best: TrackedValue
        get() = holder.value as TrackedValue

    fun offer(candidate: TrackedValue) {
        holder.update { value ->
            val current = value as TrackedValue
            when (current) {
                is ReplaceableValue, InitialValue -> candidate
                // A ranked value only gives way to a candidate of higher rank.
                is RankedValue -> if (candidate.rank > current.rank) candidate else current
                is FinalValue -> current
            }
        }
    }
}
