package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PathsDrawer implements Invokable1 {


   public final StateList segments;
   public final StateList lastSegment;
   public final long color;
   public final float strokeWidth;


   public PathsDrawer(StateList segments, StateList lastSegment, long color, float strokeWidth) {
      this.segments = segments;
      this.lastSegment = lastSegment;
      this.color = color;
      this.strokeWidth = strokeWidth;
   }

   @Override
   public final Object invoke(Object o) {
      PaintScope scope = (PaintScope)o;
      scope.getClass();
      Iterator iterator = this.segments.iterator();

      while (((StateListIterator)iterator).hasNext()) {
         ComposeState.drawStroke(scope, (List)((StateListIterator)iterator).next(), this.color, this.strokeWidth);
      }
      if (!lastSegment.isEmpty())
         ComposeState.drawStroke((PaintScope)scope, (List)this.lastSegment, this.color, this.strokeWidth);
      return UnitValue.INSTANCE;
   }

}
