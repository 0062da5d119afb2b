/*
 * Builds pointer-input modifiers. pointerInput appends, after the existing chain, a
 * SuspendPointerInputElement keyed by key1 that runs block.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputModifiers {
    public static final TaskBatch DEFAULT_FILTER = new TaskBatch(DefaultMode.INSTANCE, null);

    public static final Modifier2 pointerInput(Modifier2 modifier, Object key1, Function2 block) {
        return modifier.then(new SuspendPointerInputElement(key1, null, block, 6));
    }

}
