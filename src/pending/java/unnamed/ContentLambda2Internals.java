/*
 * Adapts untyped restart arguments to three composable calls: each case casts first, second,
 * thirdArg and rawComposer to the callee's types, calls it and returns unit, and any other case
 * returns null. Cases 9 and 11 pass a fixed flag value through updateChangedFlags, while case 10
 * decides from changed and the composer whether to run at all.
 */
package unnamed;

/*
 * Left out of the build: ContentLambda2.java's cases 9 (`StateFactory.InputRow`), 10 and 11 (`TicketViewModel`, `FlowOps.TicketScreen`): restart lambdas of composables whose bodies are in no file; nothing built constructs these kinds.
 * The first commit's text, unchanged, kept here until the missing pieces are known; it is not
 * compiled (src/pending is not read by the build).
 */
final class ContentLambda2Internals {
    Object cases(Object first, Object second, Object thirdArg, Object rawComposer, Object changed) {
        switch (0) {
			case 9: {
				String text = (String) second;
				Function0 action = (Function0) thirdArg;
				Function1 callback = (Function1) first;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				StateFactory.InputRow(text, action, callback, composer, RecomposeScopeImplKt.updateChangedFlags(49));
				return unit;
			}
			case 10: {
				TicketUiState ticketState = (TicketUiState) first;
				TicketViewModel ticketViewModel = (TicketViewModel) second;
				Function0 action = (Function0) thirdArg;
				Composer composer = (Composer) rawComposer;
				// For example, changed 6 gives 6 & 3 = 2, so with getSkipping() true the group is
				// skipped; changed 1 gives 1, so the bottom bar is built.
				if ((((Integer) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
					// The inner lambda is remembered under a fixed key, so its identity survives
					// recomposition.
					AppBars.bottomBar(null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1383853567, true, new TicketScreenLambda(ticketState, ticketViewModel, action, 6), composer, 54), composer, 384, 1);
				} else {
					// Skipping keeps what the group last emitted in place.
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 11: {
				TicketViewModel ticketViewModel = (TicketViewModel) first;
				Function0 messages = (Function0) thirdArg;
				Function0 ticket = (Function0) second;
				Composer composer = (Composer) rawComposer;
				((Integer) changed).intValue();
				FlowOps.TicketScreen(ticketViewModel, messages, ticket, composer, RecomposeScopeImplKt.updateChangedFlags(9));
				return unit;
			}
        }
        return null;
    }
}
