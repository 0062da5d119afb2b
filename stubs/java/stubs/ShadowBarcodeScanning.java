/*
 * Swaps ML Kit's barcode client for a proxy whose process call returns a completed task holding
 * one QR text barcode, built from the bytes of the frame's first plane.
 */
package stubs;

import android.media.Image;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for ML Kit's barcode scanner, whose decoder is a native library that a Robolectric
 * host can't load: a Robolectric shadow of {@link BarcodeScanning} (registered in
 * src/test/resources/robolectric.properties) handing back a scanner that reads the code from the
 * frames {@link ShadowProcessCameraProvider}'s camera gives (their one row of pixels is the code's
 * text) as one QR code. A frame with no pixels has no code. Not part of the app.
 */
@Implements(value = BarcodeScanning.class, isInAndroidSdk = false)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient() {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[] {BarcodeScanner.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "process":
                        return Tasks.forResult(read((Image) args[0]));
                    case "getDetectorType": return 1;
                    case "close": return null;
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // The options are ignored here, unlike ML Kit, whose client reports only the formats they
        // allow.
        return getClient();
    }

    private static List<Barcode> read(Image frame) {
        ByteBuffer pixels = frame.getPlanes()[0].getBuffer();
        if (!pixels.hasRemaining()) return Collections.emptyList();
        byte[] bytes = new byte[pixels.remaining()];
        pixels.get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[] {BarcodeSource.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getFormat": return Barcode.FORMAT_QR_CODE;
                    case "getValueType": return Barcode.TYPE_TEXT;
                    case "getRawValue": case "getDisplayValue": return text;
                    case "getRawBytes": return bytes;
                    default: return null;
                }
            });
        return Collections.singletonList(new Barcode(source));
    }
}
