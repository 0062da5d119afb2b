/*
 * Base for canvas drawing steps that own a per-instance matrix, share one identity matrix, and
 * implement draw onto a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasTransformer {

   public static final Matrix IDENTITY;
   public final Matrix matrix;


   static {
      IDENTITY = new Matrix();
   }


   public CanvasTransformer() {
      matrix = new Matrix();
   }


   public abstract void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas);
}
