/*
 * Recomposition callback for one capture tile: invoked with a Composer and an int, it calls
 * PhotoComposables.captureTile again with the saved modifier and index.
 */
package unnamed;

public final class PhotoCaptureTile extends LambdaBase implements Function2 {
    public final UiModifier $modifier;
    public final int $flags;
    public final int $index;

    public PhotoCaptureTile(UiModifier modifier, int flags, int index) {
        super(2);
        this.$modifier = modifier;
        this.$flags = flags;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int y = ComposeFlags.updateChangedFlags(this.$flags | 1);
        PhotoComposables.captureTile(this.$modifier, composer, y, this.$index);
        return UnitValue.INSTANCE;
    }
}
