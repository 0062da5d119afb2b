/*
 * Holds the state of a suspended OuterCall.execute call: the fields keep its locals between
 * suspensions, and resuming re-enters execute with this object.
 */
package unnamed;

public final class OuterCallContinuation extends ContinuationBase {
    public StepValue value;
    public CallStep step;
    public CallGuard guard;
    public Object result;
    public int label;
    public OuterCall session;
    public final OuterCall outer;

    public OuterCallContinuation(OuterCall outer, CoroutineContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return OuterCall.execute(this.outer, null, this);
    }
}
