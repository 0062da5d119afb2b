package unnamed;

import android.media.Image;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

/**
 * BarcodeScanTask kind 0's listener, run on the main executor once the camera provider is ready:
 * binds the preview to the preview view and an analysis whose frames the scanner reads on the
 * executor. The first code read while the state is true closes the scan (state false) and goes to
 * next; a frame without a code is dropped.
 */
public final class CameraBindTask implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> future;
    public final LifecycleOwner owner;
    public final PreviewView previewView;
    public final ExecutorService executor;
    public final BarcodeScanner scanner;
    public final Function1 next;
    public final MutableState state;
    public final int kind;

    public CameraBindTask(ListenableFuture<ProcessCameraProvider> future, LifecycleOwner owner, PreviewView previewView, ExecutorService executor, BarcodeScanner scanner, Function1 next, MutableState state, int kind) {
        this.future = future;
        this.owner = owner;
        this.previewView = previewView;
        this.executor = executor;
        this.scanner = scanner;
        this.next = next;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            analysis.setAnalyzer(executor, this::analyze);
            provider.unbindAll();
            provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        } catch (Exception e) {
            Log.e("CameraBindTask", "No se pudo abrir la cámara", e);
        }
    }

    @androidx.camera.core.ExperimentalGetImage
    private void analyze(ImageProxy frame) {
        Image image = frame.getImage();
        if (image == null) {
            frame.close();
            return;
        }
        scanner.process(image, frame.getImageInfo().getRotationDegrees())
                .addOnSuccessListener(ContextCompat.getMainExecutor(previewView.getContext()), barcodes -> {
                    for (Barcode barcode : barcodes) {
                        String value = barcode.getRawValue();
                        if (value != null && Boolean.TRUE.equals(state.getValue())) {
                            state.setValue(Boolean.FALSE);
                            next.invoke(value);
                            return;
                        }
                    }
                })
                .addOnCompleteListener(task -> frame.close());
    }
}
