/*
 * Draws a row's "Guardar" button. The ticket state, the view model and the save callback arrive as
 * untyped arguments and are cast. The group is skipped when Compose reports that nothing changed.
 * Otherwise a labeled button fills its weighted share of the row, takes its loading flag from the
 * state, and saves through the view model when clicked.
 */
package unnamed;

/*
 * Left out of the build: TicketScreenLambda.java's variant 6 (the "Guardar" row of `TicketViewModel`, an edit screen whose view model is in no file); only ContentLambda2 case 10, also left out, constructs it.
 * The first commit's text, unchanged, kept here until the missing pieces are known; it is not
 * compiled (src/pending is not read by the build).
 */
final class TicketScreenLambdaInternals {
    Object cases(Object first, Object second, Object thirdArg, Object rawComposer, Object changed) {
        switch (0) {
            case 6:
                {
                    TicketUiState state = (TicketUiState) secondValue;
                    TicketViewModel viewModel = (TicketViewModel) firstValue;
                    Function0 onSaved = (Function0) thirdValue;
                    RowScope row = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    row.getClass();
                    // Worked trace: changed 0 with an unchanged row becomes 0 | 2 = 2, and 2 &
                    // 0x13 = 2, not 18, so the button is drawn. Changed 18 keeps its low bits (18
                    // & 6 = 2, not 0), and 18 & 0x13 = 18, so the group is skipped if the composer
                    // is skipping.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(row) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean loading = state.loading;
                        // Weight 1 with fill true: the button takes its share of the row's free
                        // width and fills all of it.
                        Modifier buttonModifier = row.weight(modifier, 1.0F, true);
                        // Rebuilt when the view model or the onSaved callback changes, so a save
                        // always calls the current callback.
                        boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(onSaved);
                        Object onClick = composer.rememberedValue();
                        // On first composition the slot holds the empty marker, so the click
                        // lambda is created then as well.
                        if (saveChanged || onClick == empty) {
                            onClick = (Function0<Unit>) () -> {
                                viewModel.save(onSaved);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.labeledButton("Guardar", (Function0) onClick, buttonModifier, null, false,
                                loading, 0, composer, 6, 88);
                    }
                    return unit;
                }
        }
        return null;
    }
}
