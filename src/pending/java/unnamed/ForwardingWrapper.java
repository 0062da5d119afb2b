/*
 * Abstract SizedSource that forwards every call to the delegate given at construction. getSize,
 * getName, getParent and getItem can be overridden by subclasses. The other six methods are final,
 * so they always reach the delegate.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ForwardingWrapper implements SizedSource {
    /**
     * Not checked for null; a null delegate fails on the first forwarded call.
     */
    public final SizedSource delegate;

    public ForwardingWrapper(SizedSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public final void execute(Executor e, ExecutorCallback callback) {
        delegate.execute(e, callback);
    }

    @Override
    public SizedSource getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final int getId() {
        return delegate.getId();
    }

    @Override
    public final String getTag() {
        return delegate.getTag();
    }

    @Override
    public int getItem(int index) {
        return delegate.getItem(index);
    }

    @Override
    public final Extras getExtras() {
        return delegate.getExtras();
    }

    @Override
    public final List getRange(int index) {
        return delegate.getRange(index);
    }

    @Override
    public final void setConsumer(Consumer consumer) {
        delegate.setConsumer(consumer);
    }
}
