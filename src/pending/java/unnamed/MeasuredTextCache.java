/*
 * Bundles layout direction, density, font family resolver and text style for measuring text, and
 * computes mergedStyle once at construction from the style and direction. cachedWidth and
 * cachedHeight start as NaN.
 */
package unnamed;

public final class MeasuredTextCache {
    public static MeasuredTextCache instance;
    public final ko1 layoutDirection;
    public final ap0 density;
    public final n71 fontFamilyResolver;
    public final xq3 textStyle;
    public final xq3 mergedStyle;
    public float cachedWidth = Float.NaN;
    public float cachedHeight = Float.NaN;

    public MeasuredTextCache(ko1 layoutDirection, xq3 textStyle, ap0 density, n71 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.mergedStyle = bm2.m(textStyle, layoutDirection);
    }
}
