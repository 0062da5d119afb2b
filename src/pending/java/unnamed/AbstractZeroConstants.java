/*
 * Holds one static int constant, ZERO, which a static initializer sets to 0.
 */
package unnamed;

public abstract class AbstractZeroConstants extends BaseComponent {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
