/*
 * Pairs a state source with an atomically updated pending reference that starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateRef {
    public final StateSource source;
    public final AtomicReference pending;

    public StateRef(StateSource source) {
        this.source = source;
        this.pending = new AtomicReference(null);
    }
}
