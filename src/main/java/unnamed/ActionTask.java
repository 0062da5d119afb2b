/*
 * Packs one of several UI callbacks into a single no-argument function. The kind chosen at
 * construction selects a branch in invoke, and the three untyped slots hold that branch's inputs,
 * cast back to their real types only when it runs. Branches close dialogs by writing false into a
 * MutableState, forward state values to callbacks, start coroutines in a view-model scope, open
 * the dialer, run a biometric prompt, or clear a map selection before reporting a client id.
 * Callers must pair each kind with slot values of the expected types, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.android.system.nexus_isp.MainActivity;
import com.android.system.nexus_isp.data.model.CajaNapPuerto;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.NearbyRetiro;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionTask implements Function0<Object> {

    /**
     * Selects the branch in invoke; any value without its own case, negative ones included,
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Untyped argument slots whose meaning differs per kind; kind 7, for example, expects the
     * activity, the success callback and the error state, in that order.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Stores the second argument in tertiary and the third in secondary; the boolean only tells
     * this overload apart from the four-argument one and is not kept.
     */
    public ActionTask(Object p, Object t, Object s, int i, boolean swapped) {
        this.kind = i;
        this.primary = p;
        this.tertiary = t;
        this.secondary = s;
    }

    public ActionTask(Object p, Object s, Object t, int i) {
        this.kind = i;
        this.primary = p;
        this.secondary = s;
        this.tertiary = t;
    }

    /**
     * Builds a kind-8 task. On invoke it hides the dialog held in dialogVisible, then hands
     * launcher and target to PhotoCaptureUi.launchGalleryPicker.
     */
    public ActionTask(MutableState dialogVisible, ActivityResultLauncher launcher, MutableState target) { this.kind = 8; this.tertiary = dialogVisible; this.primary = launcher; this.secondary = target; }

    @Override
    public final Object invoke() {
        // Any kind above 12 falls into the default branch and is cast as a ticket-closure action.
        // Case 2 (the dashboard toggle) is in src/pending ActionTaskInternals.java.
        switch (this.kind) {
            case 0: {
                ClientActionHost host = (ClientActionHost) this.primary;
                Function0<Unit> onDone = (Function0) this.secondary;
                ((MutableState) this.tertiary).setValue(false);
                // getClass() throws NullPointerException here if no callback was given, so a
                // missing callback fails before the coroutine is launched.
                onDone.getClass();
                StartupCheckCoroutine.launch(host, onDone, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                SelectorRequest selectorRequest = (SelectorRequest) this.primary;
                Function0 onDone = (Function0) this.secondary;
                // The selected value is read from the state at click time and delivered before
                // onDone runs.
                selectorRequest.onSelected.invoke((String) ((MutableState) this.tertiary).getValue());
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function2) this.primary).invoke((String) ((MutableState) this.tertiary).getValue(), (String) ((MutableState) this.secondary).getValue());
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.primary;
                Facility facility = (Facility) this.secondary;
                Function1 onError = (Function1) this.tertiary;
                try {
                    // ACTION_DIAL only fills in the dialer and needs no call permission. If no
                    // dialer app exists, startActivity throws, and the exception becomes a
                    // user-facing message.
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + facility.getClientPhone())));
                } catch (Exception e) {
                    onError.invoke("No hay app de teléfono para llamar");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CajaNapPuerto puerto = (CajaNapPuerto) this.primary;
                MutableState dialogVisible = (MutableState) this.tertiary;
                PortViewModel viewModel = (PortViewModel) this.secondary;
                // The dialog closes even when no port is chosen. The enable request runs only for
                // a non-null port, and it runs in the view model's scope, so it is cancelled when
                // the view model is cleared.
                dialogVisible.setValue(false);
                if (puerto != null) {
                    int clienteId = puerto.getCliente_id();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ClientToggleLambdaKt.enableClient(viewModel, clienteId, cont));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                PortUiState uiState = (PortUiState) this.primary;
                PortViewModel viewModel = (PortViewModel) this.secondary;
                CajaNapPuerto puerto = (CajaNapPuerto) this.tertiary;
                Number number = uiState.clienteIdInput;
                // A null client id input means nothing was entered, so no assignment is made;
                // otherwise the number is truncated to int and assigned to this port.
                if (number != null) {
                    int intValue = number.intValue();
                    viewModel.assignPort(puerto.getPuerto(), intValue, new LazyProvider(20));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Biometric login prompt
                MainActivity activity = (MainActivity) this.primary;
                Function0 onSuccess = (Function0) this.secondary;
                MutableState errorState = (MutableState) this.tertiary;
                int state = MainActivity.STATE;
                // A null activity makes the task do nothing at all; not even the previous error is
                // cleared.
                if (activity != null) {
                    // Clears any earlier error, so a stale message does not stay visible during a
                    // new attempt.
                    errorState.setValue(null);
                    Function1<String, Unit> onError = message -> { errorState.setValue(message); return Unit.INSTANCE; };
                    onSuccess.getClass();
                    // A result of 0 is BIOMETRIC_SUCCESS, meaning weak-class biometrics are
                    // enrolled and usable. Any other result shows a setup message instead of the
                    // prompt.
                    if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == 0) {
                        // The main executor runs the callbacks on the main thread, so they can
                        // write Compose state directly.
                        Executor executor = ContextCompat.getMainExecutor(activity);
                        BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                onSuccess.invoke();
                            }

                            @Override
                            public void onAuthenticationError(int code, CharSequence message) {
                                // "Cancelar" or a prompt the user closed is no error to show.
                                if (code != BiometricPrompt.ERROR_NEGATIVE_BUTTON && code != BiometricPrompt.ERROR_USER_CANCELED) {
                                    onError.invoke(message.toString());
                                }
                            }
                        };
                        // A negative button text is required when device credentials are not
                        // allowed; pressing it arrives as ERROR_NEGATIVE_BUTTON and is ignored by
                        // the error callback.
                        new BiometricPrompt(activity, executor, authCallback).authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle("Entrar a NorteRed Técnicos").setNegativeButtonText("Cancelar").build());
                    } else {
                        onError.invoke("El dispositivo no tiene configurado un método biométrico.");
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ((MutableState) this.tertiary).setValue(false);
                PhotoCaptureUi.launchGalleryPicker((ActivityResultLauncher) this.primary, (MutableState) this.secondary);
                return Unit.INSTANCE;
            }
            case 9: {
                CajaFormViewModel scope = (CajaFormViewModel) this.primary;
                Context context = (Context) this.tertiary;
                Function0 onSaved = (Function0) this.secondary;
                // The registration reports a name, but this wrapper ignores it and just runs
                // onSaved.
                Function1<String, Unit> callbackWrapper = name -> { onSaved.invoke(); return Unit.INSTANCE; };
                // Throws NullPointerException before the coroutine starts if no context was given.
                context.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, cont) -> new NapRegistration().register(scope, callbackWrapper, context, cont));
                return Unit.INSTANCE;
            }
            case 10: {
                // The callback receives the pair's two parts; only after it returns is the state
                // set to null.
                Pair pair;
                ((Function2) this.primary).invoke((pair = (Pair) this.secondary).getFirst(), pair.getSecond());
                ((MutableState) this.tertiary).setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableState) this.tertiary).setValue((String) this.primary);
                ((MutableState) this.secondary).setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                SnapshotStateList firstList = (SnapshotStateList) this.primary;
                SnapshotStateList secondList = (SnapshotStateList) this.secondary;
                Function1 onCleared = (Function1) this.tertiary;
                // Both lists are emptied before the callback receives null, so anything it reads
                // already sees them cleared.
                firstList.clear();
                secondList.clear();
                onCleared.invoke(null);
                return Unit.INSTANCE;
            }
            default: {
                MapViewModel viewModel = (MapViewModel) this.primary;
                Function1 onSelected = (Function1) this.secondary;
                NearbyRetiro retiro = (NearbyRetiro) this.tertiary;
                MapUiState state = viewModel.getUiState();
                // copy takes every field by position and changes only the sixth to null.
                // Reordering MapUiState's fields would therefore silently clear a different field.
                viewModel.setUiState(state.copy(state.getTicket(), state.isLoading(), state.isRefreshing(), state.getMessage(), state.getWhatsappMessage(), null, state.getTechnicianName()));
                onSelected.invoke(retiro.getItem().getClientId());
                return Unit.INSTANCE;
            }
        }
    }
}
