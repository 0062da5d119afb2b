/*
 * Wraps another flow so that collecting this one collects the delegate, handing it a
 * DispatchCollector built around the downstream collector with a code picked from switchId. The
 * cases differ only in that code. Each returns the COROUTINE_SUSPENDED marker when collection
 * suspends, and Unit once it finishes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow<String> {
    /**
     * Upstream flow, collected once for each collect call on this wrapper.
     */
    public final Flow delegate;
    /**
     * Chooses the DispatchCollector code; it is not passed on directly, since the codes skip
     * values.
     */
    public final int switchId;

    public TransformingFlow(Flow flow, int i) {
        this.switchId = i;
        this.delegate = flow;
    }

    @Override // unnamed.Flow
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        // switchIds 0 and 1 keep their number, 2 to 8 map to 3 to 9, and 9 to 14 map to 11 to 16.
        // Anything else, such as -1 or 15, maps to 17, and codes 2 and 10 are never produced here.
        switch (this.switchId) {
            case 0:
                // The same continuation is passed down, so the delegate's suspension is this
                // call's suspension.
                Object collect = this.delegate.collect(new DispatchCollector(collector, 0), continuation);
                // The suspended marker must be returned unchanged so the coroutine machinery
                // resumes this call later; returning Unit here would report collection as finished
                // too early.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                // Reached when the delegate finished without suspending; its own result is
                // discarded in favour of Unit.
                return Unit.INSTANCE;
            case 1:
                Object collect2 = this.delegate.collect(new DispatchCollector(collector, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                // Here the code jumps by one, so switchId 2 uses code 3.
                Object collect3 = this.delegate.collect(new DispatchCollector(collector, 3), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object collect4 = this.delegate.collect(new DispatchCollector(collector, 4), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = this.delegate.collect(new DispatchCollector(collector, 5), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = this.delegate.collect(new DispatchCollector(collector, 6), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = this.delegate.collect(new DispatchCollector(collector, 7), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = this.delegate.collect(new DispatchCollector(collector, 8), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return Unit.INSTANCE;
            case 8:
                Object collect9 = this.delegate.collect(new DispatchCollector(collector, 9), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                // A second jump: switchId 9 uses code 11, skipping 10.
                Object collect10 = this.delegate.collect(new DispatchCollector(collector, 11), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return Unit.INSTANCE;
            case 10:
                Object collect11 = this.delegate.collect(new DispatchCollector(collector, 12), continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                Object collect12 = this.delegate.collect(new DispatchCollector(collector, 13), continuation);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = this.delegate.collect(new DispatchCollector(collector, 14), continuation);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                Object collect14 = this.delegate.collect(new DispatchCollector(collector, 15), continuation);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                // The last explicit case, switchId 14, uses code 16.
                Object collect15 = this.delegate.collect(new DispatchCollector(collector, 16), continuation);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return Unit.INSTANCE;
            default:
                // Negative or large switchIds all share this branch, so they all get the same code
                // 17.
                Object collect16 = this.delegate.collect(new DispatchCollector(collector, 17), continuation);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return Unit.INSTANCE;
        }
    }
}
