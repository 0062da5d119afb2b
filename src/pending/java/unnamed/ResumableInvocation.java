/*
 * Continuation frame for ItemDispatcher.dispatch: when it resumes, it stores the result, marks the
 * state and calls dispatch again with this same frame, whose public fields keep values between the
 * two calls.
 */
package unnamed;

public final class ResumableInvocation extends Continuation2 {

    public final ItemDispatcher owner;
    public ItemDispatcher outer;
    public Function0 savedCallback;
    public float savedProgress;
    public Delegate savedDelegate;
    public Object result;
    public int state;

    public ResumableInvocation(ItemDispatcher dispatcher, Continuation2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspending call
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, null, this);
    }
}
