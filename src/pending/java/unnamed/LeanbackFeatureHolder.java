/*
 * Computes a composition-local default from the current Context. Devices reporting the
 * android.software.leanback (TV) feature get LeanbackDefaults.secondary; all others get
 * StandardDefaults.primary.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LeanbackFeatureHolder implements LocalValueComputer {
  @Override
  public final Object compute(CompositionLocalMap map) {
    CompositionLocalKey contextLocal = AndroidCompositionLocals_androidKt.b;
    map.getClass();
    Object value;
    // The Context is the value the map holds for the local AndroidCompositionLocals_androidKt.b;
    // the feature check runs on every compute call.
    if (!((Context) CommonHelpers.currentValueOf(map, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
      StandardDefaultsHolder.companion.getClass();
      value = StandardDefaults.primary;
    } else {
      value = LeanbackDefaults.secondary;
    }
    return value;
  }

  @Override
  public final boolean equals(Object other) {
    // All instances are equal, which hashCode and toString match by using only the shared
    // ComputeFunctions.leanbackCompute.
    return this == other || (other instanceof LeanbackFeatureHolder);
  }

  @Override
  public final int hashCode() {
    return ComputeFunctions.leanbackCompute.hashCode();
  }

  @Override
  public final String toString() {
    return "ComputedValueHolder(compute=" + ComputeFunctions.leanbackCompute + ")";
  }
}
