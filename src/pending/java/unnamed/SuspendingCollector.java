package unnamed;

/**
 * Continuation state for a suspending call; result and label carry the values across a resume.
 */
public final class SuspendingCollector extends Continuation2 {
    public int label;
    public Object result;
    public FlowAbortException owner;

    public SuspendingCollector(CompletionContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspended call is being resumed
        this.label |= 0x80000000;
        return SuspendOps.run(null, this);
    }
}
