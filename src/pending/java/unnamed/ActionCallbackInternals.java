/*
 * Runs one of two actions from invoke(), picked by kind. Kind 0 reads a flag and three texts from
 * states and upper-cases the texts. It writes them into a copy of the DeviceViewModel's state,
 * then launches a SaveTask in the view model's scope with a callback bound to a result state. Any
 * other kind checks a Uri, a SelectedEntry and a text, records error and blank flags in states,
 * and calls a two-argument confirm function only when both flags are clear. Every value is stored
 * untyped, so callers must pass the objects the chosen kind casts them to.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Parts of the first commit's ActionCallback.java (a merged callback class) left out of the build,
 * moved here unchanged; nothing built constructs an ActionCallback of these kinds (the built class
 * keeps case 1, the camera action, and its constructor):
 * - the general constructor (any kind; it serves only the two cases below);
 * - case 0: the device form's save (`DeviceViewModel`, `DeviceUiState.copy` with 59 arguments,
 *   `SaveTask`, `IndexedCallback` kind 2): these classes are in no file of the first commit;
 * - the default case: a confirm with a picked `SelectedEntry` (its `item`), a class in no file of the
 *   first commit.
 */
public final class ActionCallbackInternals {
    /**
     * 0 selects the device save; every other value falls through to the confirm branch.
     */
    public final int kind;

    /**
     * Holds a DeviceViewModel for kind 0, and otherwise a Function2 taking the text and the list.
     */
    public final Object context;
    /**
     * Holds a text state in both branches: the third text for kind 0, the confirm text otherwise.
     */
    public final Object launcher;
    /**
     * Holds the state that receives the save result for kind 0, and the blank flag otherwise.
     */
    public final Object callback;

    /**
     * The three states change meaning by kind. For kind 0 they hold a Boolean, the first text and
     * the second text; otherwise they hold a Uri, a SelectedEntry and the error flag.
     */
    public final MutableState enabledState;
    public final MutableState uriState;
    public final MutableState errorState;

    /**
     * The three states come before launcher and callback in the argument list, and kind comes
     * last, unlike the field order.
     */
    public ActionCallbackInternals(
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

    /**
     * Always returns Unit. All the work is in the state writes, the launch and the callback.
     */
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

                // Unboxing a null value here throws NullPointerException before any state is
                // written.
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
                // For example, "ab-12c" becomes "AB-12C".
                String firstUpper = firstText.toUpperCase(locale);
                firstUpper.getClass();
                String secondUpper = secondText.toUpperCase(locale);
                secondUpper.getClass();
                String thirdUpper = thirdText.toUpperCase(locale);
                thirdUpper.getClass();
                // Only the flag and the three upper-cased texts come from this callback; every
                // other argument is a fixed literal passed by position. A change to the order or
                // number of DeviceUiState.copy parameters has to be matched here. setState runs
                // before the launch, so the coroutine is created only after the new state is set.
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
                // launch with DEFAULT start schedules SaveTask right away and returns without
                // waiting, so invoke finishes before the save does.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTask(viewModel, onDone, null));
                return unit;
            }

            default: {
                // The confirm function takes the text first and the list second.
                Function2 onConfirm = (Function2) context;
                MutableState textState = (MutableState) launcher;
                MutableState blankState = (MutableState) callback;

                // In this branch, enabledState holds a Uri and uriState holds a SelectedEntry.
                // Both the error and blank flags are set before returning, so both can show at
                // once.
                errorState.setValue(
                    (Uri) enabledState.getValue() == null || (SelectedEntry) uriState.getValue() == null
                );

                // isBlank is true for an empty text and for whitespace only, such as "   ".
                blankState.setValue(
                    StringsKt.isBlank((String) textState.getValue())
                );

                // Either flag stops here, so onConfirm runs only when a Uri, a SelectedEntry and a
                // non-blank text are all present.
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

                // The text goes out as stored, untrimmed, so " Nota " arrives with its spaces. The
                // list holds the entry's item.
                onConfirm.invoke((String) textState.getValue(), list);

                return unit;
            }
        }
    }
}
