/*
 * Ties an execution context's job to a lifecycle. The job is cancelled when the lifecycle is
 * already destroyed at construction, or on any later state change that reaches that state. The
 * constructor does not register the observer; the caller must add it to the lifecycle.
 */
package unnamed;

public final class JobLifecycleObserver implements LifecycleEventListener, CoroutineContextHolder {
    public final LifecycleHost lifecycle;
    public final ExecutionContext context;

    public JobLifecycleObserver(LifecycleHost lifecycle, ExecutionContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        // Cancels the job right away when the lifecycle is already destroyed.
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            JobHandle job = (JobHandle) context.get(EqualityPolicy.JOB_KEY);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // compareTo at most 0 holds for DESTROYED and any state ordered before it.
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobHandle job = (JobHandle) context.get(EqualityPolicy.JOB_KEY);
            // When the context holds no job, cancelling is skipped, but the observer has already
            // been removed.
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
