/*
 * Holds four captured values and a selector, and renders one of two composable bodies when invoked
 * with a scope, a composer and a changed mask. Selector 1 renders two dropdown menu items that act
 * on the dashboard view model. Any other selector renders a weighted "Continuar" primary button.
 * Each body first checks whether the composer lets it skip. If not, it stores its click action in
 * the composer's remembered slots and rebuilds that action only when one of its inputs changed.
 * The typed constructor fixes the selector at 1. The generic constructor takes the selector as an
 * argument and takes the captures in a shuffled order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Parts of the first commit's PortSlotContent.java (merged Compose content) left out of the build,
 * moved here unchanged; nothing built constructs a PortSlotContent of these kinds:
 * - case 1 and its constructor: the dashboard's menu items (`UserRepository.dismissBlock` and
 *   `dismissTitle`, `DialogAction` kind 1, `ColorContent` kinds 3 and 5, `ActionTask` kind 2): the
 *   menu's text blocks, the dismiss action and the colored labels are in no file of the first commit;
 * - the default case: a "Continuar" row (`ContinueState`, `ContinueHandler`, `ContinueAction` kind 4),
 *   classes in no file of the first commit.
 */
public final class PortSlotContentInternals {
    /**
     * Chooses the body in invoke. The value 1 gives the menu items, and every other value gives
     * the continue row.
     */
    public final int switchId;
    /**
     * The captures are typed only by the branch that reads them. If the selector does not match
     * the stored captures, invoke throws ClassCastException.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Every argument arrives as Object and is cast inside the branch. For selector 1 scopeArg must
     * be a ColumnScope, and for any other selector a RowScope. changedArg must be a boxed Integer.
     * Both branches return Unit.
     */
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int switchId = this.switchId;
        Modifier.Companion root = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // The composer's empty marker. It is compared by reference below to find a slot that has
        // never been written.
        Object empty = Composer.Companion.getEmpty();
        Object second = secondCapture;
        Object third = thirdCapture;
        Object fourth = fourthCapture;
        Object first = firstCapture;
        switch (switchId) {
            case 1:
                {
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) first;
                    Function0 onDismiss = (Function0) third;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    MutableState dialogState = (MutableState) second;
                    ColumnScope contentScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The result is discarded. The call only makes a null scope throw
                    // NullPointerException.
                    contentScope.getClass();
                    // The scope is never compared in this branch, so only changed decides whether
                    // to skip. Bits 0x11 reading 16 is the unchanged case.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Function2 dismissBlock = UserRepository.dismissBlock;
                        // A bitwise OR is used so both changed checks always run. The composer
                        // expects every changed call in a fixed order on each recomposition.
                        boolean changedDismiss = composer.changedInstance(dashboardViewModel) | composer.changed(onDismiss);
                        // Remembered slots are matched by the order in which they are read, so
                        // this read and the confirm read below must keep their order on every
                        // pass.
                        Object dismissAction = composer.rememberedValue();
                        if (changedDismiss || dismissAction == empty) {
                            // dialogState is captured but is not part of the check. A new state
                            // object alone does not rebuild the action.
                            dismissAction = new DialogAction(dashboardViewModel, onDismiss, dialogState, 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // Only the action varies between passes. The item's text and title come
                        // from static UserRepository fields.
                        AndroidMenu_androidKt.DropdownMenuItem(dismissBlock, (Function0) dismissAction, Modifier.Companion,
                                UserRepository.dismissTitle, null, true, null, null, null, composer, 3078, 500);
                        // The lambda is remembered under its fixed key, so the same
                        // ComposableLambda is reused while its ColorContent block is refreshed.
                        Function2 confirmBlock = ComposableLambdaKt.rememberComposableLambda(-1749584572, true,
                                new ColorContent(paymentColors, 3), composer, 54);
                        // This check is separate from the one at 107 because the confirm action
                        // captures paymentColors, which the dismiss action does not.
                        boolean changedConfirm = composer.changedInstance(dashboardViewModel) | composer.changed(paymentColors);
                        // This read takes the next slot, so the confirm action never overwrites
                        // the dismiss action.
                        Object confirmAction = composer.rememberedValue();
                        if (changedConfirm || confirmAction == empty) {
                            confirmAction = new ActionTask(dashboardViewModel, paymentColors, dialogState, 2);
                            composer.updateRememberedValue(confirmAction);
                        }
                        // Both composable blocks of this item are ColorContent instances built
                        // from the same paymentColors, as kinds 3 and 5.
                        AndroidMenu_androidKt.DropdownMenuItem(confirmBlock, (Function0) confirmAction, Modifier.Companion,
                                ComposableLambdaKt.rememberComposableLambda(1312102279, true, new ColorContent(paymentColors, 5), composer, 54), null, true,
                                null, null, null, composer, 3078, 500);
                    }
                    return unit;
                }
            // Every selector other than 1 lands here, including values the constructors were never
            // given.
            default:
                {
                    ContinueState continueState = (ContinueState) first;
                    ContinueHandler continueHandler = (ContinueHandler) fourth;
                    Function0 onFirst = (Function0) third;
                    Function0 onSecond = (Function0) second;
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // The row scope is compared the same way as the padding in the other blocks: 4
                    // means changed, 2 means unchanged, 18 under 0x13 means skip.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Continue is enabled only for non-blank text. While loading, the button
                        // shows progress but keeps its enabled value.
                        boolean enabled = !StringsKt.isBlank(continueState.text);
                        boolean loading = continueState.loading;
                        // A weight of 1 with fill lets the button take the row's free width.
                        Modifier weighted = rowScope.weight(root, 1.0F, true);
                        // The continue state is compared with changed, which uses equality, while
                        // the handler is compared by instance, because the action captures both.
                        boolean changedInputs = composer.changed(continueState) | composer.changedInstance(continueHandler)
                                | composer.changed(onFirst) | composer.changed(onSecond);
                        Object onContinue = composer.rememberedValue();
                        if (changedInputs || onContinue == empty) {
                            // All four captures go into ContinueAction kind 4, which is why all
                            // four take part in changedInputs.
                            onContinue = new ContinueAction(continueState, continueHandler, onFirst, onSecond, 4);
                            composer.updateRememberedValue(onContinue);
                        }
                        // The label is the literal "Continuar". The enabled and loading values
                        // were read from the state on this pass.
                        Buttons.primaryButton("Continuar", (Function0) onContinue, weighted, null, enabled, loading, 0,
                                composer, 6, 72);
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes the selector at 1 and puts each typed value in the slot case 1 reads: view model
     * first, dialog state second, dismiss callback third, colors fourth.
     */
    public PortSlotContentInternals(DashboardViewModel dashboardViewModel, Function0 onDismiss, PaymentColors paymentColors,
            MutableState dialogState) {
        this.switchId = 1;
        this.firstCapture = dashboardViewModel;
        this.thirdCapture = onDismiss;
        this.fourthCapture = paymentColors;
        this.secondCapture = dialogState;
    }

    /**
     * The parameters come in the order first, fourth, third, second. The default branch reads
     * first as ContinueState, fourth as ContinueHandler, and second and third as callbacks.
     */
    public PortSlotContentInternals(Object first, Object fourth, Object third, Object second, int switchId) {
        this.switchId = switchId;
        this.firstCapture = first;
        this.fourthCapture = fourth;
        this.thirdCapture = third;
        this.secondCapture = second;
    }
}
