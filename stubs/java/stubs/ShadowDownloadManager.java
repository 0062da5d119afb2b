/*
 * Runs each enqueued request on its own daemon thread, which fetches the URL with a plain
 * URLConnection and updates the request's shadow status, total size and byte count as it goes.
 */
package stubs;

import android.app.DownloadManager;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * A stand-in for the system's download service, which a Robolectric host has not: a Robolectric
 * shadow of {@link DownloadManager} (registered in src/test/resources/robolectric.properties).
 * Robolectric's own shadow, which this one extends, only records an enqueued request; this one also
 * downloads it, on a thread of its own, from the request's URL (the backend stand-in's app/apk, over
 * the JVM's trust store) into the request's destination, and reports its bytes so far, total size
 * and status through {@code query} as the system's does. The bytes are written in four pieces
 * half a second apart, as over a slow link, so that the app's progress shows. Not part of the
 * app.
 */
@Implements(DownloadManager.class)
public class ShadowDownloadManager extends org.robolectric.shadows.ShadowDownloadManager {

    @Resetter
    public static void reset() {
        org.robolectric.shadows.ShadowDownloadManager.reset();
    }

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        Thread thread = new Thread(() -> download(shadow), "download-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private static void download(ShadowRequest request) {
        request.setStatus(DownloadManager.STATUS_RUNNING);
        try {
            URLConnection connection = new URL(request.getUri().toString()).openConnection();
            long total = connection.getContentLengthLong();
            request.setTotalSize(total);
            byte[] piece = new byte[total > 0 ? (int) ((total + 3) / 4) : 8192];
            long soFar = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(request.getDestination().getPath())) {
                for (int n; (n = in.readNBytes(piece, 0, piece.length)) > 0; ) {
                    Thread.sleep(500);
                    out.write(piece, 0, n);
                    out.flush();
                    request.setBytesSoFar(soFar += n);
                }
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            // Any error sets only the failed status here; no reason is recorded, unlike the system
            // service.
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
    }
}
