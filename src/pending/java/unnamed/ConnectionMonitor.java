/*
 * Holds a value that can be animated toward a target or snapped to it, with per-component bounds.
 * The value lives in an AnimState whose vector the VectorConverter turns to and from the value
 * type. animateTo and snapTo both run their blocks through the one mutatorMutex. isRunningState is
 * false at start and after reset and is what isRunning reads.
 */
package unnamed;

public final class ConnectionMonitor {
    public final AnimState animatable;
    public final MutableState valueState;
    public final VectorConverter converter;
    public final DefaultSpec valueHolder;
    public final Object anchor;
    public final MutatorMutex mutatorMutex;
    public final MutableState isRunningState;
    public final AnimVector lowerVector;
    public final AnimVector upperVector;
    public final AnimVector currentLowerBound;
    public final AnimVector currentUpperBound;

    public ConnectionMonitor(Object initialValue, VectorConverter converter, Object anchor) {
        this.converter = converter;
        this.anchor = anchor;
        this.animatable = new AnimState(converter, initialValue, null, 60);
        Boolean bl = Boolean.FALSE;
        EqualityPolicy state = EqualityPolicy.structural;
        // Both states share the same structural equality policy.
        this.isRunningState = CommonUtils.mutableStateOf(bl, state);
        this.valueState = CommonUtils.mutableStateOf(initialValue, state);
        this.mutatorMutex = new MutatorMutex();
        // valueHolder is the spec animateTo falls back to when bit 2 of its mask is set.
        this.valueHolder = new DefaultSpec(anchor);

        // the default bounds are the unbounded vectors matching the value's dimension
        final AnimVector anim_data = this.animatable.vector;

        this.lowerVector = anim_data instanceof AnimVector1 ? BoundVectors.lower1 : anim_data instanceof AnimVector2 ? BoundVectors.lower2 : anim_data instanceof AnimVector3 ? BoundVectors.lower3 : BoundVectors.lower4;
        this.upperVector = anim_data instanceof AnimVector1 ? BoundVectors.upper1 : anim_data instanceof AnimVector2 ? BoundVectors.upper2 : anim_data instanceof AnimVector3 ? BoundVectors.upper3 : BoundVectors.upper4;
        // The current bounds start as the defaults; clampToBounds only does work when they differ.
        this.currentLowerBound = this.lowerVector;
        this.currentUpperBound = this.upperVector;
    }
    public ConnectionMonitor(Object initialValue, VectorConverter converter, Object anchor, int mask) {
        // Bit 4 of mask marks the anchor as omitted, and null is used in its place.
        this(initialValue, converter, (mask & 4) != 0 ? null : anchor);
    }

    /**
     * Bits of mask mark omitted arguments: 2 uses valueHolder as the spec and 8 drops the
     * listener. The animation starts from the current value and a vector converted from the
     * animatable's present position, and the last frame time is captured before the block runs.
     */
    public static Object animateTo(ConnectionMonitor monitor, Object targetValue, AnimSpec animationSpec, Function1 sa, Continuation continuation, int mask) {
        AnimSpec animationSpec_own = (mask & 2) != 0 ? monitor.valueHolder : animationSpec;

        Object starting_value = monitor.converter.fromVector.invoke(monitor.animatable.vector);

        Function1 listener = (mask & 8) != 0 ? null : sa;

        Object currentValue = monitor.getValue();
        VectorConverter converter = monitor.converter;
        TargetAnimation animation = new TargetAnimation(animationSpec_own, converter, currentValue, targetValue, (AnimVector) converter.toVector.invoke(starting_value));
        long lastFrameTime = monitor.animatable.lastFrameTime;
        // Returns whatever mutate returns, which may be a suspension marker for the continuation.
        return MutatorMutex.mutate(monitor.mutatorMutex, new AnimateToBlock(monitor, starting_value, animation, lastFrameTime, listener, null), continuation);
    }

    /**
     * Reads the animatable's state; valueState is not consulted here.
     */
    public final Object getValue() {
        return this.animatable.state.getValue();
    }

    public final boolean isRunning () {
        return ((Boolean) this.isRunningState.getValue()).booleanValue();
    }

    /**
     * Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see only
     * suspension or completion.
     */
    public final Object snapTo(Continuation continuation, Object targetValue) {
        SnapToBlock block = new SnapToBlock(this, targetValue, null);
        Object result = MutatorMutex.mutate(this.mutatorMutex, block, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Resets the animatable's vector, sets its lastFrameTime to Long.MIN_VALUE and marks the
     * monitor not running.
     */
    public static final void reset(ConnectionMonitor monitor) {
        final AnimState animatable = monitor.animatable;
        final AnimVector animation_vector_2 = animatable.vector;
        animation_vector_2.reset();
        animatable.lastFrameTime = Long.MIN_VALUE;
        monitor.isRunningState.setValue(Boolean.FALSE);
    }

    /**
     * Returns content unchanged when the current bounds equal the defaults. Otherwise each
     * component outside [lower, upper] is coerced in. With lower (0, 0), upper (10, 10) and a
     * value vector (12, 5), only component 0 changes, to 10, and the value is rebuilt from (10,
     * 5). If nothing was out of range, the original object is returned.
     */
    public static final Object clampToBounds(ConnectionMonitor monitor, Object content) {
        VectorConverter connectionMonitor_Converter = monitor.converter;

        AnimVector upperBound = monitor.currentUpperBound;
        AnimVector lowerBound = monitor.currentLowerBound;

        if (!Equality.areEqual(lowerBound, monitor.lowerVector) || !Equality.areEqual(upperBound, monitor.upperVector)) {
            AnimVector connectionMonitor_animation_vector_2 = (AnimVector) connectionMonitor_Converter.toVector.invoke(content);
            int size = connectionMonitor_animation_vector_2.size();
            boolean clamped = false;

            for (int idx = 0; idx < size; idx++) {
                if (connectionMonitor_animation_vector_2.get(idx) < lowerBound.get(idx) || connectionMonitor_animation_vector_2.get(idx) > upperBound.get(idx)) {
                    connectionMonitor_animation_vector_2.set(idx, Ranges.coerceIn(connectionMonitor_animation_vector_2.get(idx), lowerBound.get(idx), upperBound.get(idx)));
                    clamped = true;
                }
            }

            if (clamped) {
                return connectionMonitor_Converter.fromVector.invoke(connectionMonitor_animation_vector_2);
            }
        }
        return content;
    }
}
