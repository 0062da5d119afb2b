/*
 * Runnable whose behavior is picked by an integer kind fixed at construction. Kinds 0 and 1 return
 * at once, and kind 0 only reads a static field first. Any other kind loads emoji data inside a
 * trace section, and only does so when EmojiHolder reports that it is configured.
 */
package unnamed;

import android.os.Trace;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class InitializerRunnable implements Runnable {
    public static final InitializerRunnable ALARM_TASK = new InitializerRunnable(0);
    public static final InitializerRunnable NOOP_TASK = new InitializerRunnable(1);
    public final int kind;

    private final void doNothing() {
    }

    public InitializerRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1:
                return;
            default:
                try {
                    int level = TraceGuard.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiHolder.isConfigured()) {
                        EmojiHolder.get().load();
                    }
                } catch (Throwable e) {
                    int level = TraceGuard.level;
                    // Ending the section in the catch before rethrowing keeps begin and end paired
                    // when loading throws.
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
