/*
 * Mutable holder for a width, a height, and visible and enabled flags.
 */
package unnamed;

public final class LayoutFlags {
    public int width;
    public int height;
    public boolean isVisible;
    public boolean isEnabled;
}
