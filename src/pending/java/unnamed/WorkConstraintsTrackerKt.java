/*
 * Starts observing a work spec's constraints. observeConstraints creates a job, launches a
 * ConstraintsObserver coroutine in the given scope combined with that job, and returns the job, so
 * cancelling it stops the observation.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");

    public static final CompletableJob observeConstraints(ConstraintsTracker constraintsTracker, WorkSpec workSpec, CoroutineScope coroutineScope, ConstraintsCallback constraintsCallback) {
        // The tracker, scope and callback are null-checked up front; workSpec is passed through
        // unchecked.
        constraintsTracker.getClass();
        coroutineScope.getClass();
        constraintsCallback.getClass();
        final CompletableJob CompletableJob = PortUiKt.createEmptyContainer();
        CoroutineLauncher.launch(CoroutineUtils.scopeOf(PortUiKt.plusContext(coroutineScope, CompletableJob)), null, null, new ConstraintsObserver(constraintsTracker, workSpec, constraintsCallback, null, 11), 3);
        return CompletableJob;
    }
}
