/*
 * Tracks and requests one runtime permission for an activity. The constructor computes an initial
 * PermissionState and stores it in a mutable state holder, which getStatus reads back. The launch
 * method hands the permission to a CoroutineLauncher, which must already be assigned to the
 * launcher field; when it is not, an error is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class PermissionRequester {
    public final Activity activity;
    public final Context context;
    public final String permission;
    public CoroutineLauncher launcher;
    public final StateHolder permissionState;

    public PermissionRequester(String str, Context context, Activity activity) {
        this.permission = str;
        this.context = context;
        this.activity = activity;
        this.permissionState = EmailUtils.mutableState(createPermissionStatus(), StatePolicies.defaultPolicy);
    }

    public final PermissionState createPermissionStatus() {
        // A self-check result of 0 means granted; anything else yields a PermissionDenied carrying
        // a rationale flag.
        if (PermissionChecks.checkSelfPermission(this.context, this.permission) == 0) {
            return PermissionGranted.INSTANCE;
        }
        String str = this.permission;
        boolean z = false;
        // Below API 33, a POST_NOTIFICATIONS denial gets a false rationale without asking the
        // activity; every other denial queries it.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            z = true;
        }
        return z ? new PermissionDenied(false) : new PermissionDenied(shouldShowRationale());
    }

    private final boolean shouldShowRationale() {
        Activity activity = this.activity;
        String str = this.permission;
        // Picks a rationale helper by SDK level: one for 32 and up, one for exactly 31, and one
        // for anything older.
        return Build.VERSION.SDK_INT >= 32 ? RationaleApi32.shouldShowRationale(activity, str) : Build.VERSION.SDK_INT == 31 ? RationaleApi31.shouldShowRationale(activity, str) : RationaleLegacy.shouldShowRationale(activity, str);
    }
    
    public final PermissionState getStatus() {
        return (PermissionState) permissionState.getValue();
    }
    
    public final void launch() {
        CoroutineLauncher coroutineLauncher = this.launcher;
        UnitValue unit;
        if (coroutineLauncher != null) {
            coroutineLauncher.launch(this.permission);
            unit = UnitValue.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means no launcher was set, which falls through to the error report.
        if (unit != null) {
            return;
        }
        CoroutineErrors.reportError("ActivityResultLauncher cannot be null");
    }
}
