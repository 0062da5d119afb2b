/*
 * Continuation that resumes a suspended call on its host: invokeSuspend stores the resumed result,
 * sets the sign bit of resumeFlags and re-enters host.invoke with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends Continuation2 {
    public final SuspendHost host;
    public Object result;
    public int resumeFlags;

    public SuspendInvokeContinuation(SuspendHost suspendHost, CompletionContinuation completionContinuation) {
        super(completionContinuation);
        this.host = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return host.invoke(null, this);
    }

}
