/*
 * Packs two callbacks bound to one DashboardViewModel into a single Function1, chosen by switchId.
 * One passes a search string to the view model, and the other tests a Ticket against the view
 * model's current mode.
 */
package unnamed;

import com.android.system.nexus_isp.data.model.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final DashboardViewModel owner;
    public final int switchId;

    public DispatchFunction1(DashboardViewModel dashboardViewModel, int i) {
        this.switchId = i;
        this.owner = dashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 selects the search callback; every other switchId runs the ticket test.
        switch (this.switchId) {
            case 0:
                final String it = (String) obj;
                    final DashboardViewModel this$0 = this.owner;
                        this$0.onSearchChanged(it);
                        return Unit.INSTANCE;
            default:
                final Ticket it2 = (Ticket) obj;
                    final DashboardViewModel this$02 = this.owner;
                        int mode = this$02.getModeStore().getIntValue();
                        if (mode == 0) {
                            return Boolean.valueOf(it2.getState() == 1);
                        }
                        if (mode == 1) {
                            return Boolean.valueOf(it2.getState() == 2 || it2.getState() == 3 || it2.getState() == 8);
                        }
                        // Mode 2 matches state 4 and mode 3 matches state 5; any other mode, such
                        // as 7, gives true, so every ticket passes.
                        return mode != 2 ? mode != 3 || it2.getState() == 5 : it2.getState() == 4;
        }
    }
}
