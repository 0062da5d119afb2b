/*
 * Renders a two-way slot from one Boolean. While loading, it draws a small circular indicator in
 * tint. Otherwise it draws an action button whose callback is an OwnerCallbacks wrapping
 * onDismiss, remembered in the slot table and rebuilt only when onDismiss changes or nothing is
 * stored yet.
 */
package unnamed;

public final class SwitchContentLambda extends LambdaBase implements ThreeArgFunction {
    public final long tint;

    public final DismissOwner onDismiss;

    public SwitchContentLambda(long tint, DismissOwner onDismiss) {
        super(3);
        this.tint = tint;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean loading = (Boolean) obj;
        Composer2 composer = (Composer2) obj2;
        int changedFlags = ((Number) obj3).intValue();
        // If the caller left bits 2 and 4 of the flags unset, 4 or 2 is added depending on whether
        // loading changed. Skipping happens only when the masked value is 18; for example, flags
        // 16 with loading unchanged give 18.
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changedBoolean(loading) ? 4 : 2) : changedFlags) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (loading) {
            composer.startReplaceGroup(576835739);
            StyleSpec style = StatusContent.style;
            Modifier2 sizeModifier = androidx.compose.foundation.layout.c.k(EmptyModifier.INSTANCE, 16.0f);
            LoadingIndicators.circular(2.5f, 0, 390, 24, this.tint, 0L, composer, sizeModifier);
            composer.end(false);
        } else {
            composer.startReplaceGroup(577079337);
            DismissOwner onDismiss = this.onDismiss;
            boolean changed = composer.changed(onDismiss);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == SlotMarkers.EMPTY) {
                remembered = new OwnerCallbacks(onDismiss, 1);
                composer.updateRememberedValue(remembered);
            }
            StatusContent.actionButton((Callback2) remembered, this.tint, composer, 0);
            composer.end(false);
        }
        return UnitValue.INSTANCE;
    }
}
