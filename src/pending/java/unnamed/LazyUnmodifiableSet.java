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
                    // Publishing the empty concurrent set before filling it means a racing reader
                    // on the fast path may see it partly filled.
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Set<ValueProvider> set = this.pending;
                        Iterator<ValueProvider> it = set.iterator();
                        while (it.hasNext()) {
                            this.resolved.add(it.next().get());
                        }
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
