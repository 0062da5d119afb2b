/*
 * Handles a camera button tap as a no-argument function for the UI. It first turns the control off
 * through a shared enabled flag. It then opens the camera at once if CAMERA permission is already
 * granted, or asks for that permission through a launcher. The URI and error states are passed
 * unchanged to PhotoCaptureUi.launchCamera. The only constructor fixes kind at 1, so invoke takes
 * the camera branch, and any other kind just returns Unit.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionCallback implements Function0<Object> {
    /**
     * Selects the branch in invoke; the only constructor shown sets it to 1.
     */
    public final int kind;

    /**
     * These three are held as Object and cast back in invoke: case 1 expects a Context here, the
     * permission launcher in launcher and the camera launcher in callback.
     */
    public final Object context;
    public final Object launcher;
    public final Object callback;

    public final MutableState enabledState;
    public final MutableState uriState;
    public final MutableState errorState;

    public ActionCallback(
        MutableState enabledState,
        Context context,
        ActivityResultLauncher launcher,
        ActivityResultLauncher callback,
        MutableState uriState,
        MutableState errorState
    ) {
        this.kind = 1;
        this.enabledState = enabledState;
        this.context = context;
        this.launcher = launcher;
        this.callback = callback;
        this.uriState = uriState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object launcher = this.launcher;
        Object callback = this.callback;
        Object context = this.context;
        MutableState uriState = this.uriState;
        MutableState errorState = this.errorState;
        MutableState enabledState = this.enabledState;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                Context ctx = (Context) context;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) launcher;
                ActivityResultLauncher cameraLauncher = (ActivityResultLauncher) callback;
                // The control is disabled before the permission check, so it stays off whichever
                // path runs; nothing in this method sets it back to true.
                enabledState.setValue(Boolean.FALSE);
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(ctx, "android.permission.CAMERA") == 0) {
                    PhotoCaptureUi.launchCamera(ctx, cameraLauncher, uriState, errorState);
                } else {
                    // This call returns at once; the permission result comes back through that
                    // launcher's own callback, not through this method.
                    permissionLauncher.launch("android.permission.CAMERA");
                }
                return unit;
            }

            default:
                // Case 0 and the first commit's default are in src/pending ActionCallbackInternals.java.
                return unit;
        }
    }
}
