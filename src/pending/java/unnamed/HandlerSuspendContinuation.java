/*
 * Holds the suspended state of SuspendOwner.await. On resume it records the result, marks label as
 * resumed through its sign bit and re-enters await with itself.
 */
package unnamed;

public final class HandlerSuspendContinuation extends Continuation2 {
    
    public Object result;
    public int label;
    public final SuspendOwner owner;
    
    public HandlerSuspendContinuation(final SuspendOwner owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
