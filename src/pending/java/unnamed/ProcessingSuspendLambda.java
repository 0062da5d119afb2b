/*
 * A three-argument suspend lambda with three behaviours chosen by variant. invoke casts its
 * arguments to the types that variant expects, so a wrong type throws ClassCastException. It then
 * builds a fresh instance with the same variant bound to the given continuation and runs
 * invokeSuspend on it at once with Unit. invokeSuspend passes its input to
 * ResultUtils.throwOnFailure in every variant and returns Unit, so each call completes without
 * suspending.
 */
package unnamed;

public final class ProcessingSuspendLambda extends SuspendFunctionBase implements Function3 {

    public final int variant;
    
    /**
     * parameterCount goes to SuspendFunctionBase. invoke always passes 3, matching Function3.
     */
    public ProcessingSuspendLambda(final int parameterCount, final int variant, final Continuation continuation) {
        super(parameterCount, continuation);
        this.variant = variant;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int variant = this.variant;
        final Unit instance = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                final CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder)o;
                final long duration = ((DurationValue)o2).value;
                final Continuation continuation = (Continuation)o3;
                // Each call gets its own instance, so the continuation is never stored on the
                // shared receiver.
                new ProcessingSuspendLambda(3, 0, continuation).invokeSuspend(instance);
                return instance;
            }
            case 1: {
                final CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder)o;
                ((Number)o2).floatValue();
                final Continuation continuation = (Continuation)o3;
                new ProcessingSuspendLambda(3, 1, continuation).invokeSuspend(instance);
                return instance;
            }
            default: {
                // Every variant other than 0 and 1 lands here and expects a GatedDensity first
                // argument.
                final GatedDensity gatedDensity = (GatedDensity)o;
                final long duration = ((DurationValue)o2).value;
                final Continuation continuation = (Continuation)o3;
                new ProcessingSuspendLambda(3, 2, continuation).invokeSuspend(instance);
                return instance;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // All three branches do the same thing, so variant has no effect on how a resumption ends.
        switch (this.variant) {
            case 0: {
                ResultUtils.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(o);
                return Unit.INSTANCE;
            }
        }
    }
}
