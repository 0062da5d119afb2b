/*
 * Measures its single child with constraints computed by the subclass and reports the child's own
 * width and height as its size. The result of computeOffset becomes the child's constraints. When
 * isReversed is true, that result is first passed through ConstraintMath.constrain together with
 * the incoming constraints. Placement is handed to a CapturingLambda that holds the measured
 * child. All four intrinsic queries pass straight to the child unchanged.
 */
package unnamed;

public abstract class AbstractSizedModifierNode extends ModifierNodeBase implements MeasuringNode
{
    public abstract long computeOffset(MeasurableChild measurable, long constraints);

    public abstract boolean isReversed();

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        long offset = computeOffset(measurable, constraints);
        PlaceableItem placeable = measurable.measure(this.isReversed() ? ConstraintMath.constrain(constraints, offset) : offset);
        return scope.layout(
                placeable.width,
                placeable.height,
                EmptyMapValue.INSTANCE,
                new CapturingLambda(placeable, 7)
        );
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }
}
