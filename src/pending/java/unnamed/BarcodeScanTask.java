package unnamed;

import android.content.Context;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.ExecutorService;

/**
 * The kind code selects the role: 0 builds a camera preview with barcode scanning, 1 applies a
 * search text to the dashboard.
 */
public final class BarcodeScanTask implements UnaryFunction {
    public final Object owner;
    public final Object extra;
    public final Object scanner;
    public final Object next;
    public final MutableValueHolder state;
    public final int kind;

    public BarcodeScanTask(RefreshSource refreshSource, ExecutorService executorService, BarcodeScanner barcodeScanner, UnaryFunction callback, MutableValueHolder valueHolder) {
        this.kind = 0;
        this.owner = refreshSource;
        this.extra = executorService;
        this.scanner = barcodeScanner;
        this.next = callback;
        this.state = valueHolder;
    }

    public BarcodeScanTask(DashboardViewModel dashboardViewModel, LaunchScope launchScope, MutableValueHolder valueHolder, StateRef firstState, StateRef secondState) {
        this.kind = 1;
        this.owner = dashboardViewModel;
        this.extra = launchScope;
        this.state = valueHolder;
        this.scanner = firstState;
        this.next = secondState;
    }

    @Override
    public Object invoke(Object obj) {
        ProviderFuture providerFuture;
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                context.getClass();
                CameraPreviewView previewView = new CameraPreviewView(context);
                CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
                // The camera provider future is created once under the lock and shared by every
                // later call.
                synchronized (holder.lock) {
                    providerFuture = holder.initFuture;
                    if (providerFuture == null) {
                        CameraSetup setup = new CameraSetup(context);
                        ProviderFuture created = FutureUtils.fromResolver(new ResolverTask(4, holder, setup));
                        holder.initFuture = created;
                        providerFuture = created;
                    }
                }
                ChainedFuture chained = FutureUtils.transformAsync(providerFuture, new MultiTypeHolder(new FunctionAdapter(new ContextBinding(context, 1), 10), 17), ComposeUtils.getExecutorInstance());
                // Binding runs on the main executor once the provider future completes; the
                // preview view is returned before the camera is bound.
                chained.addListener(new CameraBindTask(chained, (RefreshSource) this.owner, previewView, (AutoCloseable) (ExecutorService) this.extra, (BarcodeScanner) this.scanner, (UnaryFunction) this.next, this.state, 0), ContextExecutors.mainExecutor(context));
                return previewView;
            default:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.owner;
                String text = (String) obj;
                text.getClass();
                // The mask marks which fields of the copy keep their current value; only the text
                // argument is meant to change here.
                dashboardViewModel.setState(DashboardState.copy(dashboardViewModel.currentState(), null, null, null, false, null, null, null, null, null, null, null, 0, 0, 0, 0, text, null, false, false, null, false, 0, 0, null, null, false, null, null, null, 536838143));
                dashboardViewModel.applyFilters();
                // State is cleared before the follow-up coroutine is launched.
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch((LaunchScope) this.extra, null, null, new SuspendBlock((StateRef) this.scanner, (StateRef) this.next, null, 21), 3);
                return UnitResult.INSTANCE;
        }
    }
}
