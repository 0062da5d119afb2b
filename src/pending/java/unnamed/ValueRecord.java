/*
 * Snapshot record holding a state value with a count and an offset. assign copies all three under
 * SnapshotSync.LOCK, while copy carries only the state, leaving count and offset at zero.
 */
package unnamed;

public final class ValueRecord extends SnapshotRecord {
    public RecordValue state;
    public int count;
    public int offset;

    public ValueRecord(RecordValue state) {
        this.state = state;
    }

    @Override
    public final void assign(SnapshotRecord other) {
        synchronized (SnapshotSync.LOCK) {
            this.state = ((ValueRecord)other).state;
            this.count = ((ValueRecord)other).count;
            this.offset = ((ValueRecord)other).offset;
        }
    }

    @Override
    public final SnapshotRecord copy() {
        return new ValueRecord(this.state);
    }
}
