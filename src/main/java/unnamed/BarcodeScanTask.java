/*
 * Serves as one of two single-argument callbacks, and the kind field set by each constructor picks
 * which. Kind 0 takes a Context and builds a PreviewView. When the camera provider future
 * completes, a CameraBindTask receives the provider, lifecycle owner, executor, scanner, callback
 * and state. Kind 1 takes a search string and passes it to the dashboard view model. It then sets
 * the shared boolean state to false and launches a coroutine that scrolls two lists to the top.
 * The Object fields hold different types per kind, so the casts in invoke must match the
 * constructor used.
 */
package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BarcodeScanTask implements Function1 {
    public final Object owner;
    public final Object extra;
    public final Object scanner;
    public final Object next;
    public final MutableState state;
    /**
     * Set to 0 by the camera constructor and 1 by the search constructor; invoke treats any value
     * other than 0 as the search branch.
     */
    public final int kind;

    public BarcodeScanTask(LifecycleOwner refreshSource, ExecutorService executorService, BarcodeScanner barcodeScanner, Function1 callback, MutableState valueHolder) {
        this.kind = 0;
        this.owner = refreshSource;
        this.extra = executorService;
        this.scanner = barcodeScanner;
        this.next = callback;
        this.state = valueHolder;
    }

    /**
     * The field layout differs from the camera constructor: the scope goes in extra and the two
     * list states go in scanner and next, matching the casts in the default branch of invoke.
     */
    public BarcodeScanTask(DashboardViewModel dashboardViewModel, CoroutineScope launchScope, MutableState valueHolder, LazyListState firstState, LazyListState secondState) {
        this.kind = 1;
        this.owner = dashboardViewModel;
        this.extra = launchScope;
        this.state = valueHolder;
        this.scanner = firstState;
        this.next = secondState;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                // Throws NullPointerException for a null context before any view is created.
                context.getClass();
                PreviewView previewView = new PreviewView(context);
                // The camera provider future is created once and shared by every later call.
                ListenableFuture<ProcessCameraProvider> chained = ProcessCameraProvider.getInstance(context);
                // The listener runs on the main-thread executor only after the future completes,
                // while the view is returned at once. Binding therefore happens after invoke has
                // returned.
                chained.addListener(new CameraBindTask(chained, (LifecycleOwner) this.owner, previewView, (ExecutorService) this.extra, (BarcodeScanner) this.scanner, (Function1) this.next, this.state, 0), ContextCompat.getMainExecutor(context));
                return previewView;
            default:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.owner;
                String text = (String) obj;
                // Throws NullPointerException for a null search string, before the view model is
                // touched.
                text.getClass();
                // Only the search text changes; the filters are applied to it.
                dashboardViewModel.onSearchChanged(text);
                // The state is written before the scroll coroutine is launched, so it is already
                // false whether or not scrolling suspends or fails.
                this.state.setValue(Boolean.FALSE);
                BuildersKt.launch((CoroutineScope) this.extra, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ActionScreens.listsToTop((LazyListState) this.scanner, (LazyListState) this.next, continuation));
                return Unit.INSTANCE;
        }
    }
}
