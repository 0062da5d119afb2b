package unnamed;

import android.view.Choreographer;

public abstract class FrameUtils {

    // Runs the task on the next display frame.
    public static void post(final Runnable r) {
        // The callback runs on the Choreographer of the calling thread, so a looper thread must
        // call this.
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(r, 0));
    }
}
