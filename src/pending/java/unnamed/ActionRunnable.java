/*
 * Runs one of two calls on target when executed: kind 0 calls primary, and any other kind,
 * negatives included, calls secondary.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final ActionTarget target;
    public final int kind;

    public ActionRunnable(ActionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.primary();
                return;
            default:
                this.target.secondary();
                return;
        }
    }
}
