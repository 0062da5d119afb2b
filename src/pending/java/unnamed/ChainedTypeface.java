/*
 * Wraps a base MutableSnapshot, or the global snapshot when no base is given, while attaching its
 * own merged read and write observers. Queries such as id, invalid set, modified set and write
 * count are forwarded through currentSnapshot on each call rather than cached. Nested snapshots
 * taken through it carry the merged observers. With direct false, a nested mutable snapshot is
 * wrapped in a new instance that disposes it on close. Calls that would change the wrapper's own
 * id, invalid set, pins or lock state are rejected.
 */
package unnamed;

/**
 * Snapshot that forwards to the current snapshot while adding its own read and write observers.
 */
public final class ChainedTypeface extends MutableSnapshot {
    public final MutableSnapshot base;
    /**
     * When true, nested snapshots come straight from the base with the merged observers. When
     * false, they are taken from the base without a read observer and then wrapped.
     */
    public final boolean direct;
    /**
     * When true, dispose also disposes the base. Instances built by takeNestedMutableSnapshot set
     * it, so the nested snapshot they wrap is released with them.
     */
    public final boolean closeBase;
    public Function1 readObserver;
    public Function1 writeObserver;
    public final long stamp;

    public ChainedTypeface(MutableSnapshot previous, Function1 readObserver, Function1 writeObserver, boolean direct, boolean closeBase) {
        // The super constructor gets id 0 and an empty invalid set, while getId and getInvalid
        // below answer from the base instead. The given observers are merged with the base's, or
        // with the global snapshot's when the base has none.
        super(0, SnapshotIdSet.EMPTY, SnapshotFunctions.mergedReadObserver(readObserver, primaryOf(previous), direct), SnapshotFunctions.mergedWriteObserver(writeObserver, secondaryOf(previous)));
        this.base = previous;
        this.direct = direct;
        this.closeBase = closeBase;
        // Taken from the inherited baseReadObserver and baseWriteObserver fields once super has
        // run. Nested snapshots merge from these two fields.
        this.readObserver = baseReadObserver;
        this.writeObserver = baseWriteObserver;
        this.stamp = ThreadFunctions.currentThreadId();
    }

    public final MutableSnapshot currentSnapshot() {
        MutableSnapshot previous = this.base;
        // Resolved on every call. With no base, each query follows whatever the global holder
        // contains at that moment.
        return previous == null ? (MutableSnapshot) SnapshotFunctions.globalSnapshot.get() : previous;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        if (this.closeBase) {
            MutableSnapshot previous = this.base;
            if (previous != null) {
                previous.dispose();
            }
        }
    }

    @Override
    public final int getId() {
        return currentSnapshot().getId();
    }

    @Override
    public final SnapshotIdSet getInvalid() {
        return currentSnapshot().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean hasPendingChanges() {
        return currentSnapshot().hasPendingChanges();
    }

    @Override
    public final int getWriteCount() {
        return currentSnapshot().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.writeObserver;
    }

    @Override
    public final void notifyObjectsInitialized() {
        currentSnapshot().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        currentSnapshot().recordModified(stateObject);
    }

    @Override
    public final void setWriteCount(int count) {
        currentSnapshot().setWriteCount(count);
    }

    @Override
    public final ReadOnlySnapshot takeNestedSnapshot(Function1 nestedReadObserver) {
        Function1 mergedRead = SnapshotFunctions.mergedReadObserver(nestedReadObserver, this.readObserver, true);
        if (this.direct) {
            return currentSnapshot().takeNestedSnapshot(mergedRead);
        }
        // Indirect mode takes the base's nested snapshot without an observer and puts the merged
        // read observer on a transparent wrapper around it.
        return SnapshotFunctions.transparentSnapshot(currentSnapshot().takeNestedSnapshot(null), mergedRead, true);
    }

    @Override
    public final ModifiedSet getModified() {
        return currentSnapshot().getModified();
    }

    @Override
    public final Snapshot getRoot() {
        return currentSnapshot().getRoot();
    }

    @Override
    public final Function1 getReadObserverInternal() {
        return this.readObserver;
    }

    private static Function1 primaryOf(MutableSnapshot previous) {
        // Falls back to the global snapshot's base read observer when there is no base or the base
        // has none.
        Function1 observer = previous != null ? previous.getReadObserverInternal() : null;
        return observer == null ? ((GlobalSnapshot) SnapshotFunctions.globalSnapshot.get()).baseReadObserver : observer;
    }

    private static Function1 secondaryOf(MutableSnapshot previous) {
        Function1 observer = previous != null ? previous.getWriteObserver() : null;
        return observer == null ? ((GlobalSnapshot) SnapshotFunctions.globalSnapshot.get()).baseWriteObserver : observer;
    }

    @Override
    public final void nestedActivated(Snapshot snapshot) {
        // Not supported here. BoxKt.unsupported() is called, and if it returns, throw null raises
        // a NullPointerException, so the method never completes normally.
        BoxKt.unsupported();
        throw null;
    }

    @Override
    public final void releasePinnedLocked() {
        BoxKt.unsupported();
        throw null;
    }

    @Override
    public final MutableSnapshot takeNestedMutableSnapshot(Function1 nestedReadObserver, Function1 nestedWriteObserver) {
        Function1 mergedRead = SnapshotFunctions.mergedReadObserver(nestedReadObserver, this.readObserver, true);
        Function1 mergedWrite = SnapshotFunctions.mergedWriteObserver(nestedWriteObserver, this.writeObserver);
        if (this.direct) {
            return currentSnapshot().takeNestedMutableSnapshot(mergedRead, mergedWrite);
        }
        // The new wrapper gets closeBase true, so disposing it also disposes the nested snapshot
        // it was built over.
        return new ChainedTypeface(currentSnapshot().takeNestedMutableSnapshot(null, mergedWrite), mergedRead, mergedWrite, false, true);
    }

    @Override
    public final void setId(int id) {
        BoxKt.unsupported();
        throw null;
    }

    @Override
    public final void setInvalid(SnapshotIdSet invalid) {
        BoxKt.unsupported();
        throw null;
    }

    @Override
    public final void closeLocked() {
        BoxKt.unsupported();
        throw null;
    }
}
