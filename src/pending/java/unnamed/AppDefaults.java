/*
 * Holds one static instance, created once when the class first loads.
 */
package unnamed;

public abstract class AppDefaults {
    public static final kx3 spec = new kx3(15, cw0.c, 2);
}
