/*
 * Holds the suspended state of TicketRepository.assignTicket, which is the resumed result, a state
 * label and a saved repository reference. On resume it calls assignTicket again with itself so
 * that call can continue from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TicketRepository continuation;
    public final TicketRepository owner;

    public ResumableContinuation(TicketRepository owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as set by a resume, and the lower bits still hold the saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.assignTicket(0, 0, this);
    }
}
