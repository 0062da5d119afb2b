/*
 * Starts a launched effect keyed on the refresh-location flag. Its body is an AssignLambda built
 * from the flag and the latitude and longitude texts, and kept in the composer's remembered slot.
 */
package unnamed;

/*
 * Left out of the build: TicketScreensKt's finish-dialog effect keyed on the refreshLocation flag
 * ("client moved"), whose suspend block `AssignLambda(refreshLocation, latText, lngText, null, 9)`
 * is in no file and whose callers don't show what it does. The first commit's text, unchanged; it
 * is not compiled (src/pending is not read by the build).
 */
final class TicketScreensKtInternals {
    void finishDialogEffect() {
            Boolean refresh = (Boolean) refreshLocation.getValue();
            refresh.getClass();
            Object refreshEffect = composer.rememberedValue();
            // Created only when the slot is empty, on first composition; later compositions reuse
            // the same lambda and the state objects it captured.
            if (refreshEffect == empty) {
                refreshEffect = new AssignLambda(refreshLocation, latText, lngText, null, 9);
                composer.updateRememberedValue(refreshEffect);
            }
            // Keyed on the refresh flag, so the effect restarts each time the flag flips. The flag
            // is unboxed just above, which means it must never hold null.
            EffectsKt.LaunchedEffect(refresh, (Function2) refreshEffect, composer, 0);
    }
}
