/*
 * Forces a child to a fixed height taken from its intrinsic height at the incoming maximum width:
 * mode 1 uses the max intrinsic height and any other mode uses the min. computeOffset turns that
 * height into constraints, and minIntrinsicHeight makes the same choice so that intrinsic queries
 * agree with measurement.
 */
package unnamed;

public final class IntrinsicHeightModifier extends AbstractSizedModifierNode {
    public int mode;
    public boolean enabled;

    @Override
    public final long computeOffset(MeasurableNode measurable, long constraints) {
        // Example: with mode 1, a max width of 300 and a child max intrinsic height of 48, the
        // result has width 0 to Integer.MAX_VALUE and height 48 to 48.
        int height = mode == 1 ? measurable.maxIntrinsicHeight(ConstraintValues.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintValues.maxWidth(constraints));
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            ConstraintsUtils.throwIllegalArgument("height(" + height + ") must be >= 0");
            throw null;
        }
        // Fixed height, unbounded width.
        return ConstraintsUtils.createConstraints(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean isReversed() {
        return this.enabled;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height) {
        // This width query passes through to the child's max intrinsic width for the given height.
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width) {
        return mode == 1 ? measurable.maxIntrinsicHeight(width) : measurable.minIntrinsicHeight(width);
    }
}
