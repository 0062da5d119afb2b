/*
 * Holds one shared zero-length int array, created in the static initializer.
 */
package unnamed;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntArrayInitializer(0);
        EMPTY_INTS = new int[0];
    }
}
