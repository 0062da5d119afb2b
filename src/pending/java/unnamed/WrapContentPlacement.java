/*
 * Placement step for wrapped content: given a placement scope, it places the measured child at an
 * offset that the node's alignment callback chooses from the free space and the layout direction.
 */
package unnamed;

public final class WrapContentPlacement extends LambdaBase implements Function1 {
    public final WrapContentNode node;
    public final int containerWidth;
    public final Placeable placeable;
    public final int containerHeight;
    public final MeasureScope measureScope;

    public WrapContentPlacement(WrapContentNode node, int containerWidth, Placeable placeable, int containerHeight, MeasureScope measureScope) {
        super(1);
        this.node = node;
        this.containerWidth = containerWidth;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object o) {
        PlacementScope scope = (PlacementScope)o;
        Function2 alignment = this.node.alignmentCallback;
        Placeable placeable = this.placeable;
        int width = placeable.width;
        // The free space is the container size minus the child's size on each axis, packed into
        // one long. For example, a 100x50 container with a 60x20 child gives 40x30, and a child
        // larger than the container gives negative values.
        long size = KtUtils.packInts(this.containerWidth - width, this.containerHeight - placeable.height);
        // The alignment result's packed field is the offset passed straight to place.
        PlacementScope.place(scope, this.placeable, ((OffsetValue)alignment.invoke(new SizeValue(size), this.measureScope.getLayoutDirection())).packed);
        return UnitValue.INSTANCE;
    }
}
