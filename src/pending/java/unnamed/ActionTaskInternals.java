/*
 * Stores three untyped values and a kind. invoke() handles only kind 2: it sets the third value, a
 * state, to false, reads the palette's active flag, and launches DashboardSyncCoroutine in the
 * DashboardViewModel's scope with the opposite of that flag. Every other kind throws.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Case 2 of the first commit's ActionTask.java (a merged action class), left out of the build and
 * moved here unchanged: the dashboard menu's toggle (`PaymentColors.active`, `DashboardSyncCoroutine`
 * kind 1), built only by PortSlotContent's case 1 (itself in PortSlotContentInternals.java);
 * `DashboardSyncCoroutine` and the `active` flag are in no file of the first commit.
 */
public final class ActionTaskInternals {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Arguments map in order to primary, secondary and tertiary, with the kind last.
     */
    public ActionTaskInternals(Object p, Object s, Object t, int i) {
        this.kind = i;
        this.primary = p;
        this.secondary = s;
        this.tertiary = t;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                DashboardViewModel viewModel = (DashboardViewModel) this.primary;
                PaymentColors colors = (PaymentColors) this.secondary;
                ((MutableState) this.tertiary).setValue(false);
                // Requests the opposite of the current state. For example, active true sends
                // enable false.
                boolean enable = !colors.active;
                // The state was set to false before this launch, so it is already false while the
                // coroutine is still pending.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardSyncCoroutine(viewModel, enable, null, 1));
                return Unit.INSTANCE;
            }
            default:
                // For example, kind 0 throws with the message "ActionTask case 0 is built".
                throw new IllegalStateException("ActionTask case " + this.kind + " is built");
        }
    }
}
