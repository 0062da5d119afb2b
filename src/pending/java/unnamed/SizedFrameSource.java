/*
 * Wraps a FrameSource and reports a fixed width, height and descriptor of its own instead of the
 * source's.
 */
package unnamed;

import android.util.Size;

public final class SizedFrameSource extends ForwardingFrameSource {
   public final int width;
   public final int height;
   public final FrameDescriptor descriptor;
   public final Object lock = new Object();

   public SizedFrameSource(FrameSource source, Size size, FrameDescriptor descriptor) {
      super(source);
      // With no size given, the source's width and height are read once here and kept in final
      // fields.
      if (size == null) {
         this.width = this.source.getWidth();
         this.height = this.source.getHeight();
      } else {
         this.width = size.getWidth();
         this.height = size.getHeight();
      }

      this.descriptor = descriptor;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final FrameDescriptor getDescriptor() {
      return this.descriptor;
   }
}
