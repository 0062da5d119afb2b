/*
 * Draws a set of freehand strokes. Each finished segment in segments is stroked in order, then the
 * segment still being drawn in lastSegment, all with the same color and stroke width through
 * SlotParts.drawStroke.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PathsDrawer implements Function1 {


   public final SnapshotStateList segments;
   public final SnapshotStateList lastSegment;
   public final long color;
   public final float strokeWidth;


   public PathsDrawer(SnapshotStateList segments, SnapshotStateList lastSegment, long color, float strokeWidth) {
      this.segments = segments;
      this.lastSegment = lastSegment;
      this.color = color;
      this.strokeWidth = strokeWidth;
   }

   @Override
   public final Object invoke(Object o) {
      DrawScope scope = (DrawScope)o;
      // Fails at once with a NullPointerException if the draw scope is null.
      scope.getClass();
      Iterator iterator = this.segments.iterator();

      while (iterator.hasNext()) {
         SlotParts.drawStroke(scope, (List)iterator.next(), this.color, this.strokeWidth);
      }
      // An empty in-progress segment is skipped, so only segments with points reach drawStroke.
      if (!lastSegment.isEmpty())
         SlotParts.drawStroke((DrawScope)scope, (List)this.lastSegment, this.color, this.strokeWidth);
      return Unit.INSTANCE;
   }

}
