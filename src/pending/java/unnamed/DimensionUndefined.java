/*
 * Singleton marker for an undefined dimension, with a fixed string form.
 */
package unnamed;

public final class DimensionUndefined extends Equality {
    public static final DimensionUndefined UNDEFINED = new DimensionUndefined();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
