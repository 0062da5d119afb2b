/*
 * Corner-shape factory. FullyRoundedShape puts a 50 percent corner on all four corners.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final FourCornerShape FullyRoundedShape;

    static {
        PercentCorner corner = new PercentCorner(50.0f);
        FullyRoundedShape = new FourCornerShape(corner, corner, corner, corner);
    }

    /**
     * Each call builds a new shape that uses the same fixed corner f on all four corners.
     */
    public static final FourCornerShape roundedShape(float f) {
        FixedCorner corner = new FixedCorner(f);
        return new FourCornerShape(corner, corner, corner, corner);
    }
}
