/*
 * Snapshot record holding one value. create copies the current value into a new record, and assign
 * takes the value from another record, which must be a StateHolder or the cast fails.
 */
package unnamed;

public final class StateHolder extends SnapshotRecord {

    public Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    @Override
    public final void assign(SnapshotRecord record) {
        this.value = ((StateHolder) record).value;
    }

    @Override
    public final SnapshotRecord create() {
        return new StateHolder(this.value);
    }
}
