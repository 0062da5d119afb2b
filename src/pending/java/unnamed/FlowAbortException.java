/*
 * Cancellation signal that ends a flow early and records which FlowOwner aborted it; it carries no
 * stack frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object emitter;

    public FlowAbortException(FlowOwner obj) {
        super("Flow was aborted, no more elements needed");
        this.emitter = obj;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Leaving the trace empty makes each abort cheap, because this exception is used to
        // control flow and not to report errors.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
