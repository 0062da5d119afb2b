package unnamed;

import android.os.Looper;

import java.util.Set;

public final class MainThreadDispatcher extends vl1 {
    public final b13 $callback;

    public MainThreadDispatcher(String[] tables, b13 callback) {
        super(tables);
        this.$callback = callback;
    }

    @Override
    public final void a(Set set) {
        // Fails fast with a NullPointerException on a null set.
        set.getClass();
        vi executor = vi.p();
        xp2 task = new xp2(this.$callback, 4);
        // Run right away when already on the main thread, otherwise post it there
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            task.run();
        } else {
            executor.q(task);
        }
    }
}
