/*
 * Base for coroutine steps that carry an execution context and lazily wrap themselves for
 * dispatch. intercepted looks up an interceptor in the context once and caches either a
 * DispatchedStep or this object. releaseIntercepted later detaches that wrapper's reusable child
 * and replaces the cache with a completed marker. The context comes from the constructor,
 * defaulting to the completion's own context.
 */
package unnamed;

import java.util.Objects;

public abstract class ContinuationBase extends BaseContinuation {
    private transient CoroutineStep<Object> intercepted;
    private final ExecutionContext _context;

    public ContinuationBase(CoroutineStep completion) {
        // With a null completion the context is null, and getContext then throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext coroutineContext = this._context;
        Objects.requireNonNull(coroutineContext);
        return coroutineContext;
    }

    public final CoroutineStep<Object> intercepted() {
        CoroutineStep<Object> continuation = this.intercepted;
        // Cached after the first call, so the interceptor lookup happens once.
        if (continuation == null) {
            Interceptor interceptor = (Interceptor) getContext().get(Constants.INTERCEPTOR_KEY);
            CoroutineStep dispatched;
            if (interceptor != null) {
                dispatched = new DispatchedStep(interceptor, this);
            } else {
                dispatched = this;
            }
            this.intercepted = dispatched;
            return dispatched;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        CoroutineStep<Object> continuation = this.intercepted;
        // There is nothing to detach if the step was never intercepted or had no interceptor,
        // since the cache then holds this object.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(Constants.INTERCEPTOR_KEY);
            Objects.requireNonNull(element);
            Interceptor interceptor = (Interceptor) element;
            DispatchedStep dispatched = (DispatchedStep) continuation;
            dispatched.awaitReusable();
            CancellableStep reusable = dispatched.reusableContinuation();
            if (reusable != null) {
                reusable.detachChild();
            }
        }
        // The marker is set even when nothing was detached, so a later intercepted call returns it
        // instead of wrapping again.
        this.intercepted = CompletedMarker.INSTANCE;
    }

    public ContinuationBase(CoroutineStep completion, ExecutionContext coroutineContext) {
        super(completion);
        this._context = coroutineContext;
    }
}
