/*
 * Callback contract for a camera capture: zoom bounds, abort, per-frame capture result and state
 * changes.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureStateListener {
  float getMaxZoom();

  float getMinZoom();

  void onAborted();

  void onResult(TotalCaptureResult result);

  void onStateUpdate(CaptureState state);
}
