/*
 * Coroutine error handler whose kind records which constructor built it: 1 for the HandlerSource
 * form, keyed by EqualityPolicy.HANDLER_KEY, and 0 for the ContextKey form, which uses the given
 * key.
 */
package unnamed;

public final class ErrorHandlerImpl extends CoroutineErrors implements ErrorHandler {
    public final int kind;

    public ErrorHandlerImpl(HandlerSource source) {
        kind = 1;
        super(EqualityPolicy.HANDLER_KEY);
    }

    private final void handleCancellation(Throwable error) {}

    private final void handleFailure(Throwable error) {}

    @Override
    public final void handleException(Throwable error) {
        int kind = this.kind;
    }

    public ErrorHandlerImpl(ContextKey key) {
        kind = 0;
        super(key);
    }
}
