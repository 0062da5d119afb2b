package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a set of providers and turns them into a set of their values on the first get.
 */
public final class LazyUnmodifiableSet implements ValueProvider {

    public volatile Set pending;
    public volatile Set resolved;

    @Override
    public final Object get() {
        // The pending providers are resolved once, on first access.
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    // The set is filled before it is published, so a reader on the fast path
                    // only ever sees it complete.
                    Set resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Set<ValueProvider> set = this.pending;
                        Iterator<ValueProvider> it = set.iterator();
                        while (it.hasNext()) {
                            resolvedSet.add(it.next().get());
                        }
                        this.resolved = resolvedSet;
                        // Dropping the providers after resolving lets them be collected; any later
                        // get reads only the resolved set.
                        this.pending = null;
                    }
                }
            }
        }
        // Each call returns a new read-only view over the same backing set.
        return Collections.unmodifiableSet(this.resolved);
    }
}
