/*
 * Builds a composable row body holding the "Enviar a revisión" filled button. It casts the
 * captured fields and composable arguments, then skips the group when the row scope is unchanged.
 * Otherwise it draws the button with the send icon and a remembered send callback.
 */
package unnamed;

/*
 * Left out of the build: PaymentFormContent.java's kind 1 (the wizard's "Enviar a revisión" row with the client's move, "traslado": its `SendCallback(oltRepository, transferring, oldAddress, newAddress, reason, extra, 0)` is in no file and neither the API nor the wizard has move fields); only NexusScreenContent, which nothing constructs, builds this kind.
 * The first commit's text, unchanged, kept here until the missing pieces are known; it is not
 * compiled (src/pending is not read by the build).
 */
final class PaymentFormContentInternals {
    Object cases(Object first, Object second, Object thirdArg, Object rawComposer, Object changed) {
        switch (0) {
            case 1: {
                // Each cast throws ClassCastException if the captured field holds another type.
                OnuSession onuSession = (OnuSession) this.form;
                OltRepository oltRepository = (OltRepository) this.actions;
                MutableState reasonState = (MutableState) this.reason;
                MutableState extraState = (MutableState) this.colors;
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Serves as a null check: a null rowScope throws NullPointerException before
                // anything is drawn.
                rowScope.getClass();
                // If the caller did not supply the rowScope change bit, it is computed from
                // composer.changed before the skip test.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.changed(rowScope) ? 4 : 2) : intValue2) & 0x13) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The send icon is also built on first use and kept in a static field.
                    ImageVector sendIcon = SendKt.getSend(Icons.AutoMirrored.Outlined.INSTANCE);
                    // The button receives the negated areReasonsSafe flag and the submitting flag,
                    // both read from the session on every composition.
                    boolean z3 = !onuSession.isLoading;
                    boolean submitting = onuSession.isSending;
                    // Weight with fill set to true lets the button take all remaining row width.
                    Modifier modifierB = rowScope.weight(modifier, 1.0f, true);
                    // This compares the repository instance with the one seen in the previous
                    // composition.
                    boolean i11 = composer2.changedInstance(oltRepository);
                    Object sendCallback = composer2.rememberedValue();
                    // A new callback is also built when nothing has been remembered yet, which is
                    // when the stored value equals composer0.
                    if (i11 || sendCallback == composer0) {
                        // The send callback captures the repository and all five flows. It is
                        // rebuilt only when the repository changes, not when this instance holds
                        // different flows.
                        sendCallback = new SendCallback(oltRepository, this.transferring, this.oldAddress, this.newAddress, reasonState, extraState, 0);
                        // The callback is stored so that later compositions reuse it instead of
                        // allocating a new one.
                        composer2.updateRememberedValue(sendCallback);
                    }
                    Buttons.filledButton("Enviar a revisión", (Function0) sendCallback, modifierB, sendIcon, z3, submitting, 0, composer2, 6, 64);
                }
                // Returns the same unit value whether the group was skipped or drawn.
                return unit;
            }
        }
        return null;
    }
}
