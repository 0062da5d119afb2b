/*
 * Sets the accessibility content description on a Compose semantics receiver. It picks one of two
 * fixed Spanish phrases from the powered flag captured at construction, and invoke always returns
 * Unit.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnuStatusMessage implements Function1 {
    public final boolean powered;

    public OnuStatusMessage(boolean powered) {
        this.powered = powered;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        // The powered flag is final, so one instance always writes the same phrase; a state change
        // needs a new instance.
        SemanticsPropertiesKt.setContentDescription(receiver, this.powered ? "ONU encendida" : "ONU apagada");
        return Unit.INSTANCE;
    }
}
