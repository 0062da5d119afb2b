/*
 * Holds the suspended state of TicketRepository.rescheduleTicket between resumptions. On each
 * resume it stores the result, sets the sign bit of label and re-enters rescheduleTicket with
 * itself as the final argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    
    public TicketRepository delegate;
    public Object result;
    public int label;
    public final TicketRepository owner;
    
    public ParseContinuation(final TicketRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks label as a resumption, while the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rescheduleTicket(0, null, null, null, 0, this);
    }
}
