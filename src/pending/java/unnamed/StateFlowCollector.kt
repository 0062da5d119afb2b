/*
 * One collector class whose emit behaviour is chosen by kind. The first, second and third fields
 * are untyped and are cast inside emit to whatever that kind expects. Kinds 0 to 3 are handled
 * inline, and any other kind goes to callInContext; the secondary constructor uses kind 4 for
 * this.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Collector whose behaviour is chosen by [kind]; [first], [second] and [third] hold that behaviour's state.
class StateFlowCollector(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : FlowCollector<Any?> {

    // Emits each value into [downstream] from within [context].
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        contextElements(context),
        run<suspend (Any?) -> Unit> { { value -> downstream.emit(value) } },
        4
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels and awaits the block started for the previous value before starting a new one.
                val previous = first as ObjectHolder
                val running = previous.value as Job?
                if (running != null) {
                    running.cancel(PreviousCancelledException())
                    running.join()
                }
                val scope = second as CoroutineScope
                // With UNDISPATCHED, the block runs on the current thread up to its first
                // suspension before emit returns.
                previous.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    (third as suspend (Any?) -> Unit)(value)
                }
            }
            1 -> {
                val enabled = value as Boolean
                val track = second as MotionTrack
                (first as BooleanValue).value = if (enabled) {
                    ((third as ObservableValue<Any?>).value as (Any?, Any?) -> Boolean)(track.source.current(), track.target.value)
                } else {
                    // A false value forces the flag false without reading the track or calling the
                    // stored comparison.
                    false
                }
            }
            2 -> {
                // Drops values while the predicate holds, then forwards everything.
                val matched = first as FlagHolder
                val downstream = second as FlowCollector<Any?>
                // For example, with predicate x < 3 and values 1, 2, 5, 1: 1 and 2 are dropped, 5
                // sets the flag and is emitted, and the last 1 is emitted unchecked.
                if (matched.value) {
                    downstream.emit(value)
                    return
                }
                if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.value = true
                    downstream.emit(value)
                }
            }
            3 -> {
                val event = value as ItemEvent
                // Events are ignored while the observed list has zero or one entry; otherwise the
                // second value is set true and the item is accepted.
                if (((first as ObservableValue<Any?>).value as List<*>).size > 1) {
                    (second as ObservableValue<Any?>).value = true
                    (third as ItemSink).accept(event.item)
                }
            }
            else -> callInContext(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
        }
    }
}
