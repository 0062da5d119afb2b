/*
 * Holds the arguments of a labeledValue call and replays it when invoked with a composer, passing
 * flags derived from changedFlags with its low bit set. The second invoke argument is unboxed but
 * otherwise unused.
 */
package unnamed;

public final class LabeledContentLambda extends LambdaBase implements BiCallback {
    public final DisplayModel model;
    public final String title;
    public final Modifier2 modifier;
    public final long value;
    public final int changedFlags;

    public LabeledContentLambda(DisplayModel model, String title, Modifier2 modifier, long value, int changedFlags) {
        super(2);
        this.model = model;
        this.title = title;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer2 composer = (Composer2)arg1;
        ((Number)arg2).intValue();
        int int0 = ChangedFlags.update(this.changedFlags | 1);
        LabeledValues.labeledValue(this.model, this.title, this.modifier, this.value, composer, int0);
        return UnitValue.INSTANCE;
    }
}
