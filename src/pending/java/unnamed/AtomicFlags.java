package unnamed;

public abstract class AtomicFlags implements FlagHolder {
    public final AtomicIntCell flags = new AtomicIntCell(0);

    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    /** Atomically ORs the given bits into the flags unless any of them is already set. */
    public final void setFlag(int i) {
        int i2;
        // Retries only when compareAndSet loses a race. If any requested bit is already set, it
        // returns without adding the remaining bits.
        do {
            i2 = this.flags.get();
            if ((i2 & i) != 0) {
                return;
            }
        } while (!this.flags.compareAndSet(i2, i2 | i));
    }
}
