/*
 * Base for flows that pull from a SourceFlow through collectImpl, which subclasses supply. collect
 * takes a fast path only when capacity is -3. In that case it combines flowContext with the
 * caller's context. If nothing changes, it calls collectImpl directly. If the combined context
 * keeps the same CONTEXT_KEY element, it runs the collection inside the new context. Every other
 * case falls to BufferedFlowBase.collect. Each path returns either the suspension marker unchanged
 * or UnitValue.INSTANCE.
 */
package unnamed;

public abstract class AbstractCollectingSuspendable extends BufferedFlowBase {
    public final SourceFlow flow;

    public AbstractCollectingSuspendable(int i, OverflowStrategy overflow, ExecutionContext context, SourceFlow flow) {
        super(context, i, overflow);
        this.flow = flow;
    }

    @Override // unnamed.BufferedFlowBase
    public final Object collect(ChannelHolder collector, SuspendContinuation continuation) {
        int i = this.capacity;
        SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        // Any other capacity skips both fast paths.
        if (i == -3) {
            ExecutionContext context = continuation.getContext();
            ContextFoldOperation policy = ContextFoldOperation.ELEMENT_CHECK;
            Object folded = this.flowContext.fold(Boolean.FALSE, policy);
            ExecutionContext newContext;
            // The fold over flowContext decides how the contexts combine: false uses plain plus,
            // true goes through mergeContexts.
            if (!((Boolean) folded).booleanValue()) {
                newContext = context.plus(this.flowContext);
            } else {
                newContext = ContextMerging.mergeContexts(context, this.flowContext, false);
            }

            // Unchanged context: collectImpl runs right here, in the caller's context, with the
            // collector unwrapped.
            if (Equality.areEqual(newContext, context)) {
                Object result = collectImpl(collector, continuation);
                if (result == suspended) {
                    return result;
                }
                return UnitValue.INSTANCE;
            } else {
                CommonKeys key = CommonKeys.CONTEXT_KEY;
                Object key1 = newContext.get(key);
                Object key2 = context.get(key);

                // Same dispatcher: run the collection in the new context without dispatching
                if (Equality.areEqual(key1, key2)) {
                    ExecutionContext context2 = continuation.getContext();
                    // Collectors that are already ScopeSendingCollector or NoOpCollector pass
                    // through; any other is wrapped with the caller's context before running in
                    // newContext.
                    ChannelHolder wrappedCollector = (collector instanceof ScopeSendingCollector || collector instanceof NoOpCollector) ? collector : new StateFlowCollector(collector, context2);

                    SuspendBlock block = new SuspendBlock(this, null, 10);

                    Object result = CoroutineHelpers.invokeInContext(newContext, wrappedCollector, CoroutineHelpers.contextElementCount(newContext), block, continuation);
                    if (result == suspended) {
                        return result;
                    }
                    return UnitValue.INSTANCE;
                }
            }
        }

        // Reached when capacity is not -3, or when the CONTEXT_KEY elements of the two contexts
        // differ.
        Object result = super.collect(collector, continuation);
        if (result == suspended) return result;
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.BufferedFlowBase
    public final Object collectValue(ProducerHandle value, SuspendContinuation continuation) {
        // Feeds a producer by wrapping it in ScopeSendingCollector, a type that collect passes
        // through without further wrapping.
        Object result = collectImpl(new ScopeSendingCollector(value), continuation);
        if (result == SuspendSignal.COROUTINE_SUSPENDED) return result;
        return UnitValue.INSTANCE;
    }

    public abstract Object collectImpl(ChannelHolder collector, SuspendContinuation continuation);

    @Override // unnamed.BufferedFlowBase
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
