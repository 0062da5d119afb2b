/*
 * Implements several Flow operators in one class, with kind choosing the branch inside collect.
 * Each branch either hands upstream a wrapping collector or runs a resumable sequence of steps
 * whose progress lives in a continuation object; its label records which step a resume enters.
 * Branches 0 and 2 keep that progress in OnStartContinuation and AbortableContinuation, so a
 * suspended call resumes into the same branch and step. Every branch returns COROUTINE_SUSPENDED
 * when the call it made suspended, and Unit otherwise.
 */
package unnamed

import java.io.Serializable

/**
 * Operadores de Flow agrupados en una clase; [kind] elige cuál:
 * 0: ejecuta una acción con un SafeCollector antes de recoger el flujo de origen.
 * 1: recoge [block] a través de un KeyTrackingCollector.
 * 2: recoge el origen e ignora el AbortFlowException lanzado por su propio colector.
 * 3: combina varios flujos.
 * 4: recoge el origen con un TransformingCollector que recibe un arreglo de cadenas.
 */
class FlowCombinator(
    val kind: Int,
    val block: Any?,
    val upstream: Any?
) : Flow {

    /**
     * The arguments are reordered so that the serializable value ends up in block and the source
     * flow in upstream.
     */
    constructor(source: Flow, serializable: Serializable, kind: Int) : this(kind, serializable, source)

    override fun collect(collector: FlowCollector, continuation: Continuation): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val state: OnStartContinuation
                // A continuation of this type with the top bit of label set is this call being
                // resumed, so the bit is cleared and the stored state reused; otherwise a new
                // state wraps the caller's continuation. For example, a label of 0x80000001
                // becomes 1 and resumes after the start action.
                if (continuation is OnStartContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    state = continuation
                } else {
                    state = OnStartContinuation(this, continuation)
                }
                // outcome is the value or failure the state was resumed with; throwOnFailure
                // rethrows a failure at the step being resumed.
                val outcome = state.result
                var target = collector
                val owner: FlowCombinator
                val safeCollector: ContinuationImpl
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        // The start action gets a SafeCollector over the downstream collector and
                        // the state's context, so anything it emits reaches the downstream
                        // collector.
                        val started = SafeCollector(collector, state.context)
                        try {
                            val action = block as ck0
                            // Owner, collector and safe collector are saved and label set to 1
                            // before the call, so a resume after suspension can restore them.
                            state.owner = this
                            state.collector = collector
                            state.safeCollector = started
                            state.label = 1
                            if (action.invoke(started, state) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // A throwing action still releases the safe collector before the
                            // exception propagates.
                            started.releaseIntercepted()
                            throw e
                        }
                        owner = this
                        safeCollector = started
                    }
                    // Entered when the action suspended: the saved fields are restored, and a
                    // failed outcome releases the safe collector before rethrowing.
                    1 -> {
                        safeCollector = state.safeCollector as ContinuationImpl
                        target = state.collector as FlowCollector
                        owner = state.owner as FlowCombinator
                        try {
                            ResultKt.throwOnFailure(outcome)
                        } catch (e: Throwable) {
                            safeCollector.releaseIntercepted()
                            throw e
                        }
                    }
                    // Entered after upstream collection suspended, so only a failure remains to be
                    // surfaced.
                    2 -> {
                        ResultKt.throwOnFailure(outcome)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both step 0 and step 1 reach this point, so the safe collector is released once
                // the action has finished and before upstream collection starts.
                safeCollector.releaseIntercepted()
                val source = owner.upstream as Flow
                // The saved fields are cleared so the state holds no references while upstream
                // runs, and label 2 sends a resume to the final step.
                state.owner = null
                state.collector = null
                state.safeCollector = null
                state.label = 2
                // Upstream collects into the original downstream collector, not the SafeCollector
                // given to the action.
                if (source.collect(target, state) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val ref = aw2()
                val outcome = (block as j20).a(KeyTrackingCollector(ref, collector, upstream as ml0, 2), continuation)
                return if (outcome === suspended) outcome else Unit
            }
            2 -> {
                val state: AbortableContinuation
                if (continuation is AbortableContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    state = continuation
                } else {
                    state = AbortableContinuation(this, continuation)
                }
                val outcome = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        val source = upstream as Flow
                        // Only an AbortFlowException whose owner is this exact fs is swallowed,
                        // ending collection normally; one owned by any other collector is
                        // rethrown.
                        val fs = TransformingCollector(1, block as ml0, collector)
                        try {
                            // fs is kept in the state so that the resumed step can run the same
                            // owner check.
                            state.collector = fs
                            state.label = 1
                            if (source.collect(fs, state) === suspended) {
                                return suspended
                            }
                        } catch (j1: AbortFlowException) {
                            if (j1.owner !== fs) throw j1
                        }
                    }
                    // A failure raised by upstream after a suspension arrives here as outcome and
                    // is checked against the stored fs.
                    1 -> {
                        val fs = state.collector
                        try {
                            ResultKt.throwOnFailure(outcome)
                        } catch (j1: AbortFlowException) {
                            if (j1.owner !== fs) throw j1
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                // block carries the flows to combine and upstream the combining transform; both go
                // into the CombineScopeBlock together with the downstream collector.
                val cs = block as Array<Flow>
                val f0 = vb0.f0
                val p = CombineTransform(null as Continuation?, upstream as nx1)
                val f = CombineScopeBlock(cs, f0, p, collector, null)
                val f1 = f51(continuation, continuation.context)
                var outcome = tk2.k(f1, f1, f)
                if (outcome !== suspended) {
                    outcome = Unit
                }
                return if (outcome === suspended) outcome else Unit
            }
            else -> {
                // The else branch covers every kind other than 0 to 3, and block must be an array
                // of strings or the cast throws.
                val outcome = (upstream as Flow).collect(TransformingCollector(collector, block as Array<String>, 4), continuation)
                return if (outcome === suspended) outcome else Unit
            }
        }
    }
}
