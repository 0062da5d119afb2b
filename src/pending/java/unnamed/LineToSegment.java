/*
 * Immutable line-to path segment that holds an end point x, y, with value equality, hashing and a
 * readable form.
 */
package unnamed;

public final class LineToSegment extends PathSegment {
    public final float x;
    public final float y;

    public LineToSegment(float ctx, float iterator) {
        super(3);
        this.x = ctx;
        this.y = iterator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineToSegment)) {
            return false;
        }
        LineToSegment lineToSegment = (LineToSegment) other;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which matches
        // Float.hashCode, so equal segments hash alike.
        if (Float.compare(x, lineToSegment.x) != 0) {
            return false;
        }
        return Float.compare(y, lineToSegment.y) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.x);
        return Float.hashCode(this.y) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Builds text that starts with LineTo(x=, followed by x and , y=, then hands y and a
        // closing parenthesis to appendAndClose.
        return StringFormat.appendAndClose(new StringBuilder("LineTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
