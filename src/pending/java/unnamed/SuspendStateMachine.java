/*
 * Holds the resume state of a suspended call on SuspendOwner. invokeSuspend records the resumed
 * value, sets the top bit of resultFlags, and calls SuspendOwner.runSuspended again with this
 * object.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation2 {
    public final SuspendOwner outer;
    public int resultFlags;
    public Object lastResult;
    public SuspendOwner owner;
    public PendingValue pendingResult;
    public PendingStep pendingState;

    public SuspendStateMachine(SuspendOwner outer, Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return SuspendOwner.runSuspended(this.outer, null, this);
    }
}
