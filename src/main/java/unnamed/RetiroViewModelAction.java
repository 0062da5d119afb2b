package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retiro list's remembered actions (ScreenContentLambda variant 2), by kind: 1 clears the
 * search text, 2 turns the "Con ubicación GPS" filter on or off, 3 reloads the list (pull to
 * refresh). Written from that caller; the view model's members are RetiroViewModel's.
 */
public final class RetiroViewModelAction implements Function0<Unit> {
    private final RetiroViewModel viewModel;
    private final int kind;

    public RetiroViewModelAction(RetiroViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1:
                viewModel.setQuery("");
                break;
            case 2:
                viewModel.toggleGpsOnly();
                break;
            default:
                viewModel.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
