/*
 * Static helper that passes a content-capture importance value straight to a View.
 */
package unnamed;

import android.view.View;

public abstract class ContentCaptureCompat {
    public static void setContentCaptureImportance(View view, int importance) {
        view.setImportantForContentCapture(importance);
    }
}
