/*
 * Runs one retry attempt: it passes a task built from helper.c to helper.f's w, then checks the
 * active network. When connected it calls helper.a with target and attempt and returns; otherwise
 * it passes a task holding attempt, helper and target to w. A thrown wl3 reschedules through
 * helper.d with attempt plus one, and onComplete runs in every case.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityRetryTask implements Runnable {
    public final jn retryHelper;
    public final fo target;
    public final int attempt;
    public final Runnable onComplete;

    public ConnectivityRetryTask(jn retryHelper, fo target, int attempt, Runnable onComplete) {
        this.retryHelper = retryHelper;
        this.target = target;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override // java.lang.Runnable
    public final void run() {
        jn helper = this.retryHelper;
        u23 guard = (u23) helper.f;
        try {
            try {
                u23 store = (u23) helper.c;
                store.getClass();
                guard.w(new jp3(store, 3));
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) helper.a).getSystemService("connectivity")).getActiveNetworkInfo();
                // A null network info counts as disconnected, same as a present but unconnected
                // network.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    helper.a(this.target, this.attempt);
                    return;
                }
                guard.w(new ng(this.attempt, helper, this.target));
            } catch (wl3 e) {
                // Reschedule with the next attempt number
                ((hi) helper.d).I(this.target, this.attempt + 1, false);
            }
        } finally {
            this.onComplete.run();
        }
    }
}
