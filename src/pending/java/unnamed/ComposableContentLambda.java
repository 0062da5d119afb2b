/*
 * Composes a single switch from the enabled, checked, colors, shape and padding values captured at
 * construction, acting as a content lambda that takes the composer and an Integer of change flags.
 */
package unnamed;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public final boolean checked;
    public final SwitchColors colors;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    /**
     * Holds the Shape given to the constructor, forwarded as the fifth Switch argument.
     */
    public final Shape interactionSource;

    public ComposableContentLambda(boolean z, boolean z2, SwitchColors switchColors, Shape shape, PaddingValues paddingValues) {
        super(2);
        this.enabled = z;
        this.checked = z2;
        this.colors = switchColors;
        this.interactionSource = shape;
        this.contentPadding = paddingValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer2 composer = (Composer2) p1;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null as the fourth argument and 0.0f for both float parameters; the trailing
            // integers are change and default flags.
            SwitchComponents.defaults.Switch(this.enabled, this.checked, this.colors, null, this.interactionSource, this.contentPadding, 0.0f, 0.0f, composer, 100663296, 200);
        }
        return Unit.INSTANCE;
    }
}
