/*
 * A read-only snapshot nested in a parent snapshot: it reports reads to readObserver, has no write
 * observer and throws on any modification. Construction tells the parent that a nested snapshot is
 * active. dispose tells the parent that the nested snapshot is gone, then releases its pinning
 * handle once.
 */
package unnamed;

public final class ScanRetryCallback extends Snapshot {
    public final Function1 readObserver;
    public final Snapshot parent;

    public ScanRetryCallback(int id, SnapshotIdSet invalid, Function1 readObserver, Snapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        // This pairs with nestedDeactivated in dispose, which calls it at most once per instance.
        parent.nestedActivated();
    }

    @Override
    public final void dispose() {
        Snapshot parent = this.parent;
        // disposed guards against a second dispose calling nestedDeactivated again.
        if (!disposed) {
            // closeAndReleasePinning runs only when this snapshot's id differs from the parent's;
            // snapshots from takeNestedSnapshot reuse this one's id.
            if (id != parent.getId()) {
                closeAndReleasePinning();
            }
            parent.nestedDeactivated();
            disposed = true;
            synchronized (Snapshots.lock) {
                int handle = this.pinningHandle;
                // -1 marks the handle as released so it is not released twice, and the check runs
                // under Snapshots.lock.
                if (handle >= 0) {
                    Snapshots.releasePinning(handle);
                    this.pinningHandle = -1;
                }
            }
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean getReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {}

    @Override
    public final void recordModified(StateObject state) {
        ObserverStub observer = Snapshots.EMPTY_OBSERVER;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 observer) {
        // The nested snapshot shares this one's id and invalid set, and merges the new observer
        // with this one's readObserver.
        return new ScanRetryCallback(id, invalid, Snapshots.mergedReadObserver(observer, this.readObserver, true), this.parent);
    }
}
