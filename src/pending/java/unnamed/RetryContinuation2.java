package unnamed;

public final class RetryContinuation2 extends Continuation2 {
    public final RetryOwner owner;
    public int label;
    public Object result;

    public RetryContinuation2(RetryOwner retryOwner, Continuation2 Continuation2) {
        super(Continuation2);
        this.owner = retryOwner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of retry, or its suspension marker, is returned to the caller.
        return this.owner.retry(null, this);
    }
}
