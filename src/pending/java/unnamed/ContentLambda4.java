/*
 * Composable lambda that provides state through the localState composition local and, inside that
 * scope, renders a ContentLambdaInner built from the other captured values.
 */
package unnamed;

public final class ContentLambda4 extends MutableScope implements gb1 {

    public final ContentState state;
    public final long elapsed;
    public final boolean enabled;
    public final v22 modifier;
    public final ContentBuilder content;

    public ContentLambda4(ContentState contentState, long j, boolean z, v22 modifier, ContentBuilder contentBuilder) {
        super(2);
        this.state = contentState;
        this.elapsed = j;
        this.enabled = z;
        this.modifier = modifier;
        this.content = contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kb0 composer = (kb0) obj;
        // When the low two bits of the flags equal 2 and composer.E() is true, composer.S() is
        // called and nothing is provided or rendered. Any other flag value runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            ComposeUiHelpers.provideLocal(CompositionLocals.localState.provides(this.state), Equality.composableLambda(-1426434671, new ContentLambdaInner(this.elapsed, this.enabled, this.modifier, this.content), composer), composer, 56);
        }
        return py3.a;
    }
}
