/*
 * Captures the arguments of one AdapterFactory.renderContent call and replays them when invoked
 * with a composer, so the same call can be repeated later with identical inputs.
 */
package unnamed;

public final class ComposableAction implements gb1 {

    public final String title;
    public final long durationMs;
    public final v22 shape;
    public final ai1 colors;
    public final String label;
    public final gb1 content;
    public final int maskA;
    public final int maskB;

    public ComposableAction(String str, long j, v22 modifier, ai1 colorScheme, String str2, gb1 function2, int i, int i2) {
        this.title = str;
        this.durationMs = j;
        this.shape = modifier;
        this.colors = colorScheme;
        this.label = str2;
        this.content = function2;
        this.maskA = i;
        this.maskB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a kb0; any other type throws ClassCastException.
        kb0 composer = (kb0) obj;
        ((Integer) obj2).getClass();
        // maskA | 1 forces the lowest bit on before ChangedFlags.updateChangedFlags adjusts it;
        // maskB is passed through unchanged.
        AdapterFactory.renderContent(this.title, this.durationMs, this.shape, this.colors, this.label, this.content, composer, ChangedFlags.updateChangedFlags(this.maskA | 1), this.maskB);
        return py3.a;
    }
}
