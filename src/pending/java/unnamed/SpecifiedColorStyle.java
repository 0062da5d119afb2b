/*
 * Text foreground style backed by one packed color value. It has no brush, derives alpha from the
 * color, and compares and hashes by that value. The constructor refuses the value 16 and points
 * callers to TextForegroundStyle.Unspecified instead.
 */
package unnamed;

public final class SpecifiedColorStyle implements ForegroundStyle {
    public final long value;

    public SpecifiedColorStyle(long j) {
        this.value = j;
        if (j == 16) {
            CoroutineErrors.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            throw null;
        }
    }

    @Override // unnamed.ForegroundStyle
    public final long getValue() {
        return this.value;
    }

    @Override // unnamed.ForegroundStyle
    public final Brush getShader() {
        return null;
    }

    @Override // unnamed.ForegroundStyle
    public final float getAlpha() {
        return ColorValue.alpha(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecifiedColorStyle)) {
            return false;
        }
        SpecifiedColorStyle specifiedColorStyle = (SpecifiedColorStyle) obj;
        // Equality is decided by ColorValue.sameValue on the packed values, and hashCode hashes
        // the same long.
        return ColorValue.sameValue(this.value, specifiedColorStyle.value);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.hashSeed;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // The value is rendered through ColorValue.describe rather than as a raw long.
        return "ColorStyle(value=" + ((Object) ColorValue.describe(this.value)) + ')';
    }
}
