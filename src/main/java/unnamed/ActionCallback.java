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

/**
 * One callback serving three actions, selected by kind. Each branch casts the untyped fields to
 * the types that branch expects.
 */
public final class ActionCallback implements Function0<Object> {
    public final int kind;

    public final Object context;
    public final Object launcher;
    public final Object callback;

    public final MutableState enabledState;
    public final MutableState uriState;
    public final MutableState errorState;

    public ActionCallback(
        Object context,
        MutableState enabledState,
        MutableState uriState,
        MutableState errorState,
        MutableState launcher,
        MutableState callback,
        int kind
    ) {
        this.kind = kind;
        this.context = context;
        this.launcher = launcher;
        this.callback = callback;
        this.enabledState = enabledState;
        this.uriState = uriState;
        this.errorState = errorState;
    }

    public ActionCallback(
        MutableState enabledState,
        Context context,
        ActivityResultLauncher launcher,
        ActivityResultLauncher callback,
        MutableState uriState,
        MutableState errorState
    ) {
        // This constructor always builds the camera action.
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
            case 0: {
                DeviceViewModel viewModel = (DeviceViewModel) context;
                MutableState textState = (MutableState) launcher;
                MutableState resultState = (MutableState) callback;

                boolean booleanValue = (Boolean) enabledState.getValue();
                String firstText = (String) uriState.getValue();
                String secondText = (String) errorState.getValue();
                String thirdText = (String) textState.getValue();
                // getClass() here serves only as a null check, so a missing text fails before the
                // state is touched.
                firstText.getClass();
                secondText.getClass();
                thirdText.getClass();
                DeviceUiState state = viewModel.getState();
                // Locale.ROOT keeps upper-casing independent of the device locale, so the same
                // input always gives the same stored text.
                Locale locale = Locale.ROOT;
                String firstUpper = firstText.toUpperCase(locale);
                firstUpper.getClass();
                String secondUpper = secondText.toUpperCase(locale);
                secondUpper.getClass();
                String thirdUpper = thirdText.toUpperCase(locale);
                thirdUpper.getClass();
                viewModel.setState(
                    DeviceUiState.copy(
                        state,
                        false,
                        null,
                        false,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        booleanValue,
                        firstUpper,
                        secondUpper,
                        thirdUpper,
                        null,
                        false,
                        false,
                        null,
                        null,
                        -1,
                        133726207
                    )
                );

                // The save runs in the view model's scope. onDone is handed the result state so
                // the outcome can be written back there.
                IndexedCallback onDone = new IndexedCallback(resultState, 2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTask(viewModel, onDone, null));
                return unit;
            }

            case 1: {
                Context ctx = (Context) context;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) launcher;
                ActivityResultLauncher cameraLauncher = (ActivityResultLauncher) callback;
                // Disabled before anything is launched, so a second tap cannot start another
                // request.
                enabledState.setValue(Boolean.FALSE);
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Without it, the permission
                // request is launched instead of the camera.
                if (ContextCompat.checkSelfPermission(ctx, "android.permission.CAMERA") == 0) {
                    PhotoCaptureUi.launchCamera(ctx, cameraLauncher, uriState, errorState);
                } else {
                    permissionLauncher.launch("android.permission.CAMERA");
                }
                return unit;
            }

            default: {
                Function2 onConfirm = (Function2) context;
                MutableState textState = (MutableState) launcher;
                MutableState blankState = (MutableState) callback;

                // In this branch, enabledState holds a Uri and uriState holds a SelectedEntry.
                // Both the error and blank flags are set before returning, so both can show at
                // once.
                errorState.setValue(
                    (Uri) enabledState.getValue() == null || (SelectedEntry) uriState.getValue() == null
                );

                blankState.setValue(
                    StringsKt.isBlank((String) textState.getValue())
                );

                if (
                    (Boolean) errorState.getValue() ||
                    (Boolean) blankState.getValue()
                ) {
                    return unit;
                }

                SelectedEntry value = (SelectedEntry) uriState.getValue();
                // The list holds the selected item when there is one, and is empty otherwise.
                List list =
                    value != null
                        ? CollectionsKt.listOf(value.item)
                        : CollectionsKt.emptyList();

                onConfirm.invoke((String) textState.getValue(), list);

                return unit;
            }
        }
    }
}
