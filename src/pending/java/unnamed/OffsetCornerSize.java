/*
 * An hh0 size that adds a fixed offset to another hh0's value for a given RectF and clamps the sum
 * at zero. Nested offset sizes are merged at construction into one offset over the innermost
 * delegate.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements hh0 {
    public final hh0 delegate;
    public final float offset;

    public OffsetCornerSize(float f, hh0 other) {
        // Flatten nested offsets into a single one over the innermost size
        while (other instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).delegate;
        }
        this.delegate = other;
        this.offset = f;
    }

    @Override
    public final float a(RectF rectF) {
        // Negative sums clamp to zero: a base of 4 with offset -6 gives 0, not -2.
        return Math.max(0.0f, this.delegate.a(rectF) + this.offset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.delegate.equals(offsetCornerSize.delegate) && this.offset == offsetCornerSize.offset;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
