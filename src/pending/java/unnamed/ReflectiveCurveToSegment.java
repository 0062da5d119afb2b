/*
 * An immutable path segment that holds two points, (x1, y1) and (x2, y2), with value equality, a
 * matching hash and a readable string form.
 */
package unnamed;

public final class ReflectiveCurveToSegment extends PathSegment {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    /**
     * Arguments come in point order x1, y1, x2, y2, which differs from the order the fields are
     * declared in.
     */
    public ReflectiveCurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveToSegment)) {
            return false;
        }
        ReflectiveCurveToSegment reflectiveCurveToSegment = (ReflectiveCurveToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.x1, reflectiveCurveToSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, reflectiveCurveToSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, reflectiveCurveToSegment.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, reflectiveCurveToSegment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y2) + HashCodes.addFloat(this.x2, HashCodes.addFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are printed in point order x1, y1, x2, y2; the last one is passed to
        // closeWithFloat together with the closing parenthesis.
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringBuilderUtils.closeWithFloat(sb, this.y2, ')');
    }
}
