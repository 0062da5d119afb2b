/*
 * Node wrapper that exposes a fixed scope and reads its priority from the current value of a
 * composition local.
 */
package unnamed;

public final class ScopeHolder implements PriorityNode, LocalConsumer, TraversableNode {
    public final ScopeNode scope;

    public ScopeHolder(ScopeNode scope) {
        this.scope = scope;
    }

    @Override
    public final ScopeBase getScope() {
        return this.scope;
    }

    @Override
    public final int getPriority() {
        // The Integer cast and unboxing throw if the local holds null or a non-Integer.
        return (Integer) currentValueOf(LocalKeys.PRIORITY);
    }
}
