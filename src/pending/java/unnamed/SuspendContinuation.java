/*
 * Continuation for a suspending call on SuspendingWorker. On resume it saves the incoming value,
 * or-s the high bit into suspendFlags and calls execute again. It passes itself as the
 * continuation and null for the other two arguments.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public final SuspendingWorker owner;
    public Object receiver;
    public Object result;
    public int suspendFlags;
    public Throwable exception;
    public int label;

    public SuspendContinuation(SuspendingWorker worker, Continuation2 completion) {
        super(completion);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit and keeps any other flag bits.
        suspendFlags |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
