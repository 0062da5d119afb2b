/*
 * On each activity creation, hands the activity to ActivityInjector.inject; the two statements
 * before that call only read values.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleLogger extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int reporterMode = LifecycleReporter.mode;
        ActivityInjector.inject(activity);
    }
}
