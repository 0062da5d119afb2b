/*
 * Offset transform whose applyOffset returns its input unchanged; the constructor passes both
 * bounds and the int to the base.
 */
package unnamed;

public final class IdentityOffsetMapping extends OffsetTransform {
   @Override
   public final long applyOffset(long j2) {
      return j2;
   }

   public IdentityOffsetMapping(OffsetBound first, OffsetBound second, int i2) {
      super(first, second, i2);
   }
}
