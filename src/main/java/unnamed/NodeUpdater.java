/*
 * Updates one property of the layout node being composed, but only on insertion or when value
 * differs from the remembered one. It first stores the new value in the composer's slot and then
 * has the composer apply setter to the node with that value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@code Updater.set} of an inline layout node (its compiled name is mangled, and Kotlin cannot name
 * ComposeUiNode): the setter runs when the node is new or the value changed. The arguments come in
 * the first commit's order (composer, setter, value).
 */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static <T> void set(Composer composer, Function2<? super ComposeUiNode, ? super T, Unit> setter, T value) {
        // areEqual compares with equals, so an equal but distinct value does not run the setter
        // again.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
