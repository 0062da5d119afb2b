/*
 * Composes one piece of animated content for a given target state of a StateTransition, and is
 * invoked with the usual composer and flags pair. Each run keeps remembered values: the transform
 * spec from transformFactory, the exit spec, a visibility modifier, and layout, key and exit
 * lambdas. Each is rebuilt only when its own input changes. They are then passed, with the
 * transition and the wrapped content, to androidx.compose.animation.a.a. The visibility modifier
 * is created once, but its visible state is rewritten on every composition to track whether this
 * content's target is the transition's current target.
 */
package unnamed;

public final class AnimatedVisibilityContent extends MutableScope implements Function2 {
    public final StateTransition transition;
    public final Object targetState;
    public final Function1 transformFactory;
    public final ContentScope scope;
    public final ContentStateMap stateMap;
    public final ComposableLambda content;

    public AnimatedVisibilityContent(StateTransition transition, Object targetState, Function1 transformFactory, ContentScope scope, ContentStateMap stateMap, ComposableLambda content) {
        super(2);
        this.transition = transition;
        this.targetState = targetState;
        this.transformFactory = transformFactory;
        this.scope = scope;
        this.stateMap = stateMap;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when bit 0 (forced recomposition) is clear and bit 1 reports the parameters
        // unchanged.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object transformValue = composer.rememberedValue();
            Function1 factory = this.transformFactory;
            ContentScope contentScope = this.scope;
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The transform spec is built from the factory only on the first composition and
            // reused after that.
            if (transformValue == empty) {
                transformValue = (ContentTransformSpec) factory.invoke(contentScope);
                composer.updateRememberedValue(transformValue);
            }
            ContentTransformSpec transform = (ContentTransformSpec) transformValue;
            StateTransition transition = this.transition;
            TransitionSegment segment = transition.currentSegment();
            StateHolder targetHolder = transition.targetHolder;
            Object segmentTarget = segment.targetState();
            Object target = this.targetState;
            // The exit spec is ExitSpec.NONE while this content is the target of the current
            // segment, and otherwise the exit of a fresh spec from the factory. changedBoolean
            // keys it on that comparison, so it is recomputed only when the answer flips.
            boolean targetChanged = composer.changedBoolean(AnimatedContentKt.areEqual(segmentTarget, target));
            Object exitValue = composer.rememberedValue();
            if (targetChanged || exitValue == empty) {
                exitValue = AnimatedContentKt.areEqual(transition.currentSegment().targetState(), target) ? ExitSpec.NONE : ((ContentTransformSpec) factory.invoke(contentScope)).exit;
                composer.updateRememberedValue(exitValue);
            }
            ExitSpec exit = (ExitSpec) exitValue;
            Object visibilityValue = composer.rememberedValue();
            // Created once with the comparison result at that moment; the setValue call further
            // down keeps it up to date on each composition.
            if (visibilityValue == empty) {
                boolean isTarget = AnimatedContentKt.areEqual(target, targetHolder.getValue());
                visibilityValue = new VisibilityModifier(isTarget);
                composer.updateRememberedValue(visibilityValue);
            }
            VisibilityModifier visibility = (VisibilityModifier) visibilityValue;
            SizeTransformSpec sizeTransform = transform.sizeTransform;
            // The layout lambda is keyed on the transform's identity through changedInstance, so a
            // different spec object yields a new lambda even if it is equal.
            boolean transformChanged = composer.changedInstance(transform);
            Object layoutValue = composer.rememberedValue();
            if (transformChanged || layoutValue == empty) {
                layoutValue = new LayoutLambda(transform, 0);
                composer.updateRememberedValue(layoutValue);
            }
            Function3 layoutBlock = (Function3) layoutValue;
            Modifier layoutModifier = androidx.compose.ui.layout.a.b(EmptyModifier.INSTANCE, layoutBlock);
            boolean isTarget = AnimatedContentKt.areEqual(target, targetHolder.getValue());
            visibility.visible.setValue(isTarget);
            Modifier contentModifier = layoutModifier.then(visibility);
            // The key lambda is keyed on the target's identity, and the exit lambda on equality of
            // the exit spec.
            boolean targetInstanceChanged = composer.changedInstance(target);
            Object keyValue = composer.rememberedValue();
            if (targetInstanceChanged || keyValue == empty) {
                keyValue = new KeyLambda(target, 4);
                composer.updateRememberedValue(keyValue);
            }
            Function1 keyBlock = (Function1) keyValue;
            boolean exitChanged = composer.changed(exit);
            Object exitBlockValue = composer.rememberedValue();
            if (exitChanged || exitBlockValue == empty) {
                exitBlockValue = new ExitLambda(exit, 2);
                composer.updateRememberedValue(exitBlockValue);
            }
            Function2 exitBlock = (Function2) exitBlockValue;
            ComposableLambda contentLambda = this.content;
            ContentStateMap states = this.stateMap;
            // The user content is wrapped together with the state map, the target and the scope in
            // one composable lambda.
            ComposableLambda wrapped = AnimatedContentKt.composableLambda(-616195562, new ContentLambda(states, target, contentScope, contentLambda, 0), composer);
            androidx.compose.animation.a.a(this.transition, keyBlock, contentModifier, sizeTransform, exit, exitBlock, wrapped, composer, 12582912);
        }
        return Unit.INSTANCE;
    }
}
