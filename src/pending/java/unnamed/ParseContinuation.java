package unnamed;

public final class ParseContinuation extends Continuation2 {
    
    public TicketRepository delegate;
    public Object result;
    public int label;
    public final TicketRepository owner;
    
    public ParseContinuation(final TicketRepository owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.rescheduleTicket(0, null, null, null, 0, this);
    }
}
