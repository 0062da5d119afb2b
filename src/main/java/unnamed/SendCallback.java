/*
 * Runs when the photo dialog's camera entry is chosen. It holds the dialog flag, the context, both
 * launchers and the photo URI and error states that its caller gives. On invoke it closes the
 * dialog, then either starts the camera through PhotoCaptureUi or asks for the camera permission.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The photo capture dialog's camera entry (PaymentFormContent kind 2): the dialog closes, then the
 * camera opens when the permission is held, else the permission is asked for (the body of
 * ActionCallback case 1, the same launchers and states). The send button's SendCallback of kind 0
 * (the installation with its "traslado" data) is not written: no file shows how that is sent.
 */
public final class SendCallback implements Function0<Object> {
    public final MutableState dialogOpen;
    public final Context context;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final MutableState uriState;
    public final MutableState errorState;

    public SendCallback(MutableState dialogOpen, Context context, ActivityResultLauncher permissionLauncher, ActivityResultLauncher cameraLauncher, MutableState uriState, MutableState errorState) {
        this.dialogOpen = dialogOpen;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.cameraLauncher = cameraLauncher;
        this.uriState = uriState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // The dialog closes on both paths, before the permission is checked.
        this.dialogOpen.setValue(Boolean.FALSE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0) {
            PhotoCaptureUi.launchCamera(this.context, this.cameraLauncher, this.uriState, this.errorState);
        } else {
            // Only the request is made here; the answer goes to the callback registered with the
            // permission launcher.
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        // Function0 requires a return value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
