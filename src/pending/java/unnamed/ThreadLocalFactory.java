/*
 * Thread-local whose first value on each thread depends on kind: a looper-bound UI dispatcher, a
 * Random, a handler context or 0L.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
  public final int kind;

  public ThreadLocalFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    // ThreadLocal calls this on a thread's first get when no value was set, so each thread builds
    // its own value.
    int kind = this.kind;
    Object value = null;
    switch (kind) {
      case 0: {
        Object mainDispatcher = UiDispatcher.main;
        Choreographer choreographer = Choreographer.getInstance();
        Looper looper = Looper.myLooper();
        // Kind 0 needs a looper on the current thread. The dispatcher uses this thread's
        // Choreographer and an async handler on its looper, combined with the dispatcher's
        // frameClock.
        if (looper != null) {
          Handler handler = CommonHelpers.createAsyncHandler(looper);
          UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
          value = CommonHelpers.plus(dispatcher, dispatcher.frameClock);
        } else {
          Errors.illegalState("no Looper on this thread");
        }
        return value;
      }
      case 1: {
        return new Random();
      }
      case 2: {
        // Kind 2 gives the main-thread value on the main looper, a HandlerContext on any other
        // looper thread, and null on a thread without a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          value = MainThreadValues.mainValue();
        } else if (Looper.myLooper() != null) {
          value = new HandlerContext(new Handler(Looper.myLooper()));
        }
        return value;
      }
      default: {
        // Any other kind yields a boxed 0L.
        return 0L;
      }
    }
  }
}
