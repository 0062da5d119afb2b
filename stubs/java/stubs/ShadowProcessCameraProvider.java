/*
 * getInstance returns an already-completed future holding a provider built through its hidden
 * constructor. bindToLifecycle pushes a single frame of the current code to any subscribed
 * ImageAnalysis analyzer, which it reads from the analyzer's private fields.
 */
package stubs;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the device's camera, which a Robolectric host has not: a Robolectric shadow of
 * CameraX's {@link ProcessCameraProvider} (registered in src/test/resources/robolectric.properties).
 * The provider is ready at once; binding an {@link ImageAnalysis} hands its analyzer one frame of
 * what the camera sees: the code in front of it, which a test sets with {@link #show} or the start
 * with {@code -Dstub.scan=CODE}. The frame is a one-row image whose bytes are the code's text,
 * which {@link ShadowBarcodeScanning}'s scanner reads back. Nothing in front: no frame. Not part of
 * the app.
 */
@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowProcessCameraProvider {

    private static String inFront = System.getProperty("stub.scan");

    /** Puts a code in front of the camera (null: nothing). */
    public static void show(String code) {
        inFront = code;
    }

    @Implementation
    protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws Exception {
        Constructor<ProcessCameraProvider> constructor =
            ProcessCameraProvider.class.getDeclaredConstructor(LifecycleCameraProviderImpl.class);
        constructor.setAccessible(true);
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(constructor.newInstance(new LifecycleCameraProviderImpl()));
        return future;
    }

    @Implementation
    protected void unbindAll() {
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) throws Exception {
        String code = inFront;
        for (UseCase useCase : useCases) {
            if (!(useCase instanceof ImageAnalysis) || code == null) continue;
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(ImageAnalysis.class, "mSubscribedAnalyzer").get(useCase);
            Executor executor = (Executor) field(ImageAnalysis.class, "mSubscribedAnalyzerExecutor").get(useCase);
            // One frame per bind, where a real camera keeps delivering frames while it is bound.
            if (analyzer != null) executor.execute(() -> analyzer.analyze(frame(code)));
        }
        // CameraX returns the bound Camera; this returns null.
        return null;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A camera frame (its ImageProxy) holding the code's text as its one row of pixels. */
    private static ImageProxy frame(String code) {
        byte[] pixels = code.getBytes(StandardCharsets.UTF_8);
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return pixels.length; }
            @Override public int getHeight() { return 1; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() {
                return new Plane[] {new Plane() {
                    @Override public int getRowStride() { return pixels.length; }
                    @Override public int getPixelStride() { return 1; }
                    @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(pixels).asReadOnlyBuffer(); }
                }};
            }
            @Override public void close() { }
        };
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[] {ImageInfo.class},
            (proxy, method, args) -> method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == long.class ? (Object) 0L : null);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getImage": return image;
                    case "getImageInfo": return info;
                    case "getFormat": return image.getFormat();
                    case "getWidth": return image.getWidth();
                    case "getHeight": return image.getHeight();
                    default: return null;
                }
            });
    }
}
