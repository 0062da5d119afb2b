/*
 * Executor that runs tasks by posting them to a Handler; the no-argument constructor uses the main
 * looper. Mode 1 throws RejectedExecutionException when the post is refused, as Handler.post does
 * once its looper quits. Other modes ignore the result, so a refused task is dropped without
 * notice.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        Handler handler = this.handler;
        switch (mode) {
            case 0:
                handler.post(runnable);
                return;
            case 1:
                // Throws NullPointerException for a null task before posting.
                runnable.getClass();
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(handler + " is shutting down");
            default:
                handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
