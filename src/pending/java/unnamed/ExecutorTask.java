/*
 * Runs deferred work on the main dispatcher: kind 0 posts a kind 1 copy there, and kind 1 performs
 * the work unless it has been disposed.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final DeferredWork target;

    public ExecutorTask(DeferredWork work, int i) {
        this.kind = i;
        this.target = work;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Re-posts this task on the main dispatcher.
                ComposeUtils.getMainDispatcher().execute(new ExecutorTask(this.target, 1));
                return;
            default:
                DeferredWork work = this.target;
                // The flag is checked when the task runs, so work disposed after posting is still
                // skipped.
                if (!work.disposed) {
                    work.perform();
                    return;
                }
                return;
        }
    }
}
