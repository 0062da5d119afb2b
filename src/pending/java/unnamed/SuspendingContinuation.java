/*
 * Holds the resumable state of a SuspendingTask step. On resume it stores the result, sets the
 * sign bit of label and runs SuspendingTask.runStep again with the owner and itself.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public final SuspendingTask owner;
    public int label;
    public SuspendingTask cachedOwner;
    public Object result;

    public SuspendingContinuation(SuspendingTask owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.runStep(this.owner, this);
    }
}
