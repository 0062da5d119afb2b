/*
 * Two-argument composable lambda that multiplexes several bodies by its kind field, each reading
 * the three captured objects as different types. Kinds 0, 1, 2, 4 and 7 forward the captured
 * objects to a screen or layout function; kind 3 emits a scrolling column and the default emits a
 * box, each building its layout node by hand around a content lambda. Kinds 5 and 6 take two
 * floats instead of a Composer: 5 starts a float animation coroutine and 6 feeds a drag position
 * into scroll dispatch.
 */
package unnamed;

public final class ComposableLambda extends ComposableLambdaBase implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The tag argument is not stored; the captured objects are reordered into first, second and
     * third.
     */
    public ComposableLambda(int tag, int kind, BaseFunction third, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 7 falls to the default branch, the box layout.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // Skips when the low two flag bits equal 2 and the composer is skipping; kinds 1,
                // 2, 4 and 7 have no such check and always call through with a fixed flags value
                // from ChangedFlags.update.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ScreenHost.renderState((HostState) first, (HostOwner) second, (Function2) third, composer, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ScreenHost.renderConfig((HostConfig) first, (HostOwner) second, (Function2) third, composer, ChangedFlags.update(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                lv1.e((Modifier) first, (LayoutSpec) second, (ComposableContent) third, composer, ChangedFlags.update(385));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier scrolled = Layouts.scroll(androidx.compose.foundation.layout.b.l(androidx.compose.foundation.layout.b.i((Modifier) first,
                            0.0F, 8.0F, 1), 2), (ScrollPosition) second);
                    ComposableContent content = (ComposableContent) third;
                    ColumnPolicy columnPolicy = y60.a(LayoutArrangements.TOP, mw0.b0, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    hl2 localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = lv1.U(composer, scrolled);
                    cb0.h_2.getClass();
                    NodeConstructor constructor = ComposeUiNode.Constructor;
                    composer.startReusableNode();
                    // New node on insertion, reused node afterwards; the key hash is refreshed
                    // only when inserting or when it changed.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    CursorColumns.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
                    CursorColumns.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
                    KeyHashUpdater setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    if (composer.inserting || !kl1.w(composer.rememberedValue(), keyHash)) {
                        StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    CursorColumns.set(composer, ComposeUiNode.SetModifier, materialized);
                    Integer flags = 6;
                    // The content receives ColumnScope.INSTANCE and flags 6, then end(true) closes
                    // the node so the content's output becomes the column's children.
                    content.invoke(ColumnScope.INSTANCE, composer, flags);
                    composer.end(true);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                UserRepository.content((ValueHolder) first, (PanelState) second, (ComposableContent) third, composer, ChangedFlags.update(385));
                return unit;
            }
            case 5: {
                // Only the first float is used: it and the captured controller and holder go into
                // a FloatAnimationCoroutine launched in the captured scope.
                float floatValue = ((Number) arg1).floatValue();
                ((Number) arg2).floatValue();
                CoroutineLauncher.launch((CoroutineScope) first, null, null, new FloatAnimationCoroutine(floatValue, (SliderController) second, (ValueHolder) third, null), 3);
                return unit;
            }
            case 6: {
                float position = ((Number) arg1).floatValue();
                ((Number) arg2).floatValue();
                FloatAccumulator accumulator = (FloatAccumulator) first;
                // The delta is measured against the running total of what has already been
                // consumed, not against the previous raw position.
                float delta = position - accumulator.value;
                ScrollLogic logic = (ScrollLogic) second;
                ScrollHandle handle = (ScrollHandle) third;
                long offset = logic.beforeDispatch(logic.toOffset(delta));
                ScrollLogic target = handle.logic;
                float consumed = logic.toDelta(logic.afterDispatch(ScrollLogic.dispatch(target, target.source, offset, 1)));
                // Only the consumed part is added back. For example, with a total of 10 and a
                // position of 25 the delta is 15; if 12 is consumed the total becomes 22, and a
                // repeat call at 25 dispatches the remaining 3.
                accumulator.value += consumed;
                return unit;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                Layouts.host((MessageSink) first, (Modifier) second, (Function3) third, composer, ChangedFlags.update(7));
                return unit;
            }
            default: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier container = androidx.compose.ui.layout.a.c(ModifierRoot.INSTANCE, "Container");
                    PropertyRef valueRef = new PropertyRef(0, 1, n52.class, (n52) first, "value", "getValue()Ljava/lang/Object;");
                    PaintSpec paintSpec = (PaintSpec) second;
                    int mode = DrawDefaults.MODE;
                    // The box modifier draws through a DrawLambda that reads the captured n52
                    // value via a property reference, together with the PaintSpec.
                    Modifier drawn = androidx.compose.ui.draw.a.c(container, new DrawLambda(5, valueRef, paintSpec));
                    ComposableContent content = (ComposableContent) third;
                    BoxPolicy boxPolicy = BoxLayouts.measurePolicy(mw0.P, true);
                    int keyHash = composer.compoundKeyHash;
                    hl2 localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = lv1.U(composer, drawn);
                    cb0.h_2.getClass();
                    NodeConstructor constructor = ComposeUiNode.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    CursorColumns.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy);
                    CursorColumns.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
                    KeyHashUpdater setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    if (composer.inserting || !kl1.w(composer.rememberedValue(), keyHash)) {
                        StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    CursorColumns.set(composer, ComposeUiNode.SetModifier, materialized);
                    // The box content receives only the composer and flags 0.
                    content.invoke(composer, Integer.valueOf(0));
                    composer.end(true);
                }
                return unit;
            }
        }
    }

    /**
     * Used when the kind comes last; it stores the objects in the same order they are given.
     */
    public ComposableLambda(Object first, Object second, Object third, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
