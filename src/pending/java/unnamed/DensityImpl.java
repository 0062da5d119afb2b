/*
 * Immutable pair of screen density and font scale served through ScreenDensity, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class DensityImpl implements ScreenDensity {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override // ScreenDensity
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override // ScreenDensity
    public final float getDensity() {
        return this.density;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DensityImpl)) {
            return false;
        }
        DensityImpl other = (DensityImpl) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0.
        // This matches Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.density, other.density) == 0 && Float.compare(this.fontScale, other.fontScale) == 0;
    }

    public final int hashCode() {
        // Density is weighted by 31, so swapping the two values usually changes the hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    public final String toString() {
        float densityValue = this.density;
        float fontScaleValue = this.fontScale;
        StringBuilder sb = new StringBuilder("DensityImpl(density=");
        sb.append(densityValue);
        sb.append(", fontScale=");
        // Hands the builder, the font scale and a closing parenthesis to StringFormat.append to
        // finish the text.
        return StringFormat.append(sb, fontScaleValue, ')');
    }
}
