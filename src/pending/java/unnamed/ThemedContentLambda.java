/*
 * A two-argument lambda that calls lv1.b again with the captured enabled, modifier, selected and
 * content values and the composer taken from its first argument.
 */
package unnamed;

public final class ThemedContentLambda extends co1 implements gb1 {
    public final t20 $content;
    public final boolean $enabled;
    public final int $flags;
    public final int $flagsMask;
    public final v22 $modifier;
    public final boolean $selected;

    public ThemedContentLambda(boolean z, v22 modifier, boolean z2, t20 content, int i, int i2) {
        super(2);
        this.$enabled = z;
        this.$modifier = modifier;
        this.$selected = z2;
        this.$content = content;
        this.$flags = i;
        this.$flagsMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kb0 composer = (kb0) obj;
        ((Number) obj2).intValue();
        // The second argument is read but not used; bit 0 of the stored flags is forced on before
        // zl2.y, so flags 4 becomes 5 first.
        int updatedFlags = zl2.y(this.$flags | 1);
        int i = this.$flagsMask;
        lv1.b(this.$enabled, this.$modifier, this.$selected, this.$content, composer, updatedFlags, i);
        return py3.a;
    }
}
