/*
 * Holds the collaborators for tracking delayed work: a work scheduler, a MultiTypeHolder used as
 * the scheduler and a time source. It also holds a map of pending entries. The constructor only
 * stores the references and creates the map empty.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler owner;
    public final HashMap pending;
    public final TimeSource clock;
    public final MultiTypeHolder scheduler;

    public DelayedWorkTracker(WorkScheduler workScheduler, MultiTypeHolder multiTypeHolder, SystemTimeSource timeSource) {
        this.owner = workScheduler;
        this.scheduler = multiTypeHolder;
        this.clock = timeSource;
        this.pending = new HashMap<>();
    }
}
