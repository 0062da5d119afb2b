package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.system.nexus_isp.MainActivity;
import com.android.system.nexus_isp.data.model.CajaNapPuerto;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.NearbyRetiro;

import java.util.concurrent.Executor;

import kotlin.reflect.KClass;

/**
 * Runs one of several UI actions chosen by kind. The three Object slots have a different meaning
 * for each kind, and the casts throw ClassCastException if a caller pairs a kind with the wrong
 * slot types.
 */
public final class ActionTask implements Callback2 {

    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The boolean is never read. It only tells this overload apart from the next one, which takes
     * its second and third arguments in the opposite slot order.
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
     * The slot order matches case 8: the launcher goes to primary, the target flow to secondary
     * and the dialog flag to tertiary.
     */
    public ActionTask(MutableStateFlow dialogVisible, GalleryLauncher launcher, MutableStateFlow target) { this.kind = 8; this.tertiary = dialogVisible; this.primary = launcher; this.secondary = target; }

    @Override
    public final Object invoke() {
        // Any kind above 12 falls into the default branch and is cast as a ticket-closure action.
        switch (this.kind) {
            case 0: {
                ClientActionHost host = (ClientActionHost) this.primary;
                Callback2 onDone = (Callback2) this.secondary;
                ((MutableStateFlow) this.tertiary).setValue(false);
                // getClass() throws NullPointerException on a null callback before any coroutine
                // starts.
                onDone.getClass();
                CoroutineLauncher.launch(FlowHandling.scopeOf(host), null, null, new StartupCheckCoroutine(host, onDone, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                SelectorRequest selectorRequest = (SelectorRequest) this.primary;
                Callback2 onDone = (Callback2) this.secondary;
                // Reads the flow's current value at tap time, not its value when the task was
                // built. The selection goes out before onDone runs.
                selectorRequest.onSelected.invoke((String) ((MutableStateFlow) this.tertiary).getValue());
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                DashboardViewModel viewModel = (DashboardViewModel) this.primary;
                PaymentColors colors = (PaymentColors) this.secondary;
                ((MutableStateFlow) this.tertiary).setValue(false);
                // Requests the opposite of the current state. For example, active true sends
                // enable false.
                boolean enable = !colors.active;
                CoroutineLauncher.launch(FlowHandling.scopeOf(viewModel), null, null, new DashboardSyncCoroutine(viewModel, enable, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function2) this.primary).invoke((String) ((MutableStateFlow) this.tertiary).getValue(), (String) ((MutableStateFlow) this.secondary).getValue());
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.primary;
                Facility facility = (Facility) this.secondary;
                Function1 onError = (Function1) this.tertiary;
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call. Without a dialer app, startActivity throws, and the catch
                    // turns that into a message for the user.
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + facility.getClientPhone())));
                } catch (Exception e) {
                    onError.invoke("No hay app de teléfono para llamar");
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CajaNapPuerto puerto = (CajaNapPuerto) this.primary;
                MutableStateFlow dialogVisible = (MutableStateFlow) this.tertiary;
                PortViewModel viewModel = (PortViewModel) this.secondary;
                // The dialog closes even when no port is given. The toggle only runs when there is
                // one.
                dialogVisible.setValue(false);
                if (puerto != null) {
                    int clienteId = puerto.getCliente_id();
                    CoroutineLauncher.launch(FlowHandling.scopeOf(viewModel), null, null, new ClientToggleLambda(viewModel, clienteId, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                PortUiState uiState = (PortUiState) this.primary;
                PortViewModel viewModel = (PortViewModel) this.secondary;
                CajaNapPuerto puerto = (CajaNapPuerto) this.tertiary;
                Number number = uiState.selectedId;
                // Nothing is assigned while no client is selected. When one is, puerto must be
                // non-null here.
                if (number != null) {
                    int intValue = number.intValue();
                    viewModel.assignPort(puerto.getPuerto(), intValue, new LazyProvider(20));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Biometric login prompt
                MainActivity activity = (MainActivity) this.primary;
                Callback2 onSuccess = (Callback2) this.secondary;
                MutableStateFlow errorState = (MutableStateFlow) this.tertiary;
                int state = MainActivity.STATE;
                // A null activity makes this case do nothing and still return Unit.
                if (activity != null) {
                    // Clears any earlier error before this new attempt.
                    errorState.setValue(null);
                    CredentialChecker authorizationStatus = new CredentialChecker(new EmojiCompatInitializer(activity, 1));
                    Lambda onError = new Lambda(errorState, 7);
                    onSuccess.getClass();
                    // Only status 0 goes on to show the prompt. Every other status reports the
                    // missing-biometrics message through onError.
                    if (authorizationStatus.canAuthenticate() == 0) {
                        Executor executor = ExecutorCompat.mainExecutor(activity);
                        executor.getClass();
                        AuthCallback authCallback = new AuthCallback(onSuccess, onError);
                        FragmentManager fragmentManager = ((ActivityHolder) activity.fragmentController.host).fragmentManager;
                        ViewModelStore store = activity.getViewModelStore();
                        ViewModelCreator viewModelCreator = activity.getViewModelFactory();
                        StateStore extras = activity.getCreationExtras();
                        viewModelCreator.getClass();
                        ViewModelProviderInstance provider = new ViewModelProviderInstance(store, viewModelCreator, extras);
                        KClass modelClass = ReflectionHolder.factory.getOrCreateKotlinClass(PromptViewModel.class);
                        modelClass.getClass();
                        String qualifiedName = modelClass.getQualifiedName();
                        if (qualifiedName == null) {
                            ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        PromptViewModel promptModel;
                        (promptModel = (PromptViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).executor = executor;
                        promptModel.callback = authCallback;
                        String str = "Entrar a NorteRed Técnicos";
                        String str2 = "Cancelar";
                        if (TextUtils.isEmpty(str)) {
                            ErrorHelper.fail("Title must be set and non-empty.");
                            return null;
                        }
                        boolean z;
                        // If device credentials are allowed, a negative button text must be
                        // absent; otherwise it is required. Any failing check returns null without
                        // showing a prompt.
                        if (z = InitializerCallback.allowsDeviceCredential(255)) {
                            if (!TextUtils.isEmpty(str2)) {
                                ErrorHelper.fail("Negative text must not be set if device credential authentication is allowed.");
                                return null;
                            }
                        } else if (TextUtils.isEmpty(str2)) {
                            ErrorHelper.fail("Negative text must be set and non-empty.");
                            return null;
                        }
                        PromptConfig promptConfig = new PromptConfig(str2, 0);
                        // These early returns only log. onError is not called, so the user sees no
                        // message.
                        if (fragmentManager == null) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                            return Unit.INSTANCE;
                        }
                        if (fragmentManager.isStateSaved()) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                            return Unit.INSTANCE;
                        }
                        BiometricFragment fragment;
                        // Reusing the fragment found by tag keeps repeated taps from adding a
                        // second one. The pending transactions run synchronously so the fragment
                        // is attached before getHostActivity is read.
                        if ((fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment")) == null) {
                            fragment = new BiometricFragment();
                            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                            transaction.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
                            transaction.commitInternal(true);
                            fragmentManager.execPendingActions(true);
                            fragmentManager.forcePostponedTransactions();
                        }
                        HostActivity hostActivity;
                        if ((hostActivity = fragment.getHostActivity()) == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                            return Unit.INSTANCE;
                        }
                        PromptViewModel model;
                        (model = fragment.viewModel).promptInfo = promptConfig;
                        model.cryptoObject = null;
                        boolean managing = fragment.isManagingDeviceCredentialButton();
                        PromptViewModel current = fragment.viewModel;
                        if (managing) {
                            current.negativeButtonText = fragment.getString(com.ispnex.tecnicos.R.string.confirm_device_credential_password);
                        } else {
                            current.negativeButtonText = null;
                        }
                        // When the fragment manages the credential button and the host cannot
                        // authenticate, the credential confirmation screen opens instead.
                        // awaitingResult is set before that launch.
                        if (fragment.isManagingDeviceCredentialButton() && new CredentialChecker(new EmojiCompatInitializer(hostActivity, 1)).canAuthenticate() != 0) {
                            fragment.viewModel.awaitingResult = true;
                            fragment.launchConfirmCredential();
                            return Unit.INSTANCE;
                        }
                        // While the prompt is being delayed, it is retried after 600 ms instead of
                        // being shown now.
                        if (fragment.viewModel.delayingPrompt) {
                            fragment.handler.postDelayed(new ResetRunnable(fragment), 600L);
                            return Unit.INSTANCE;
                        }
                        fragment.showPrompt();
                    } else {
                        onError.invoke("El dispositivo no tiene configurado un método biométrico.");
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ((MutableStateFlow) this.tertiary).setValue(false);
                PhotoCaptureUi.launchGalleryPicker((GalleryLauncher) this.primary, (MutableStateFlow) this.secondary);
                return Unit.INSTANCE;
            }
            case 9: {
                SwitchScope scope = (SwitchScope) this.primary;
                Context context = (Context) this.tertiary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(0, (Callback2) this.secondary);
                context.getClass();
                CoroutineLauncher.launch(FlowHandling.scopeOf(scope), null, null, new NapRegistration(scope, callbackWrapper, context, null), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                ResultPair pair;
                ((Function2) this.primary).invoke((pair = (ResultPair) this.secondary).first, pair.second);
                ((MutableStateFlow) this.tertiary).setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableStateFlow) this.tertiary).setValue((String) this.primary);
                ((MutableStateFlow) this.secondary).setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                StateList firstList = (StateList) this.primary;
                StateList secondList = (StateList) this.secondary;
                Function1 onCleared = (Function1) this.tertiary;
                firstList.clear();
                secondList.clear();
                // Both lists are empty by the time onCleared runs.
                onCleared.invoke(null);
                return Unit.INSTANCE;
            }
            default: {
                TicketClosureViewModel viewModel = (TicketClosureViewModel) this.primary;
                Function1 onSelected = (Function1) this.secondary;
                NearbyRetiro retiro = (NearbyRetiro) this.tertiary;
                // The UI state is updated before onSelected runs, so the callback sees the new
                // state.
                viewModel.setUiState(MapUiState.copy(viewModel.getUiState(), null, false, false, null, false, null, null, null, null, 383));
                onSelected.invoke(retiro.getItem().getClientId());
                return Unit.INSTANCE;
            }
        }
    }
}
