/*
 * Callback that receives a parent view and an array of coordinates to map.
 */
package unnamed;

import android.view.View;

public interface PointMapper {
    void mapPoints(View parent, float[] coords);
}
