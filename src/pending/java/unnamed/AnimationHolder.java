/*
 * Creates an animation in a reset state: no owner, zero progress, an empty listener list and not
 * started, with an updater bound to the given source.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationHolder extends AnimationBase {
    public AnimationHolder(AnimationSource squigglyProgress) {
        owner = null;
        progress = 0.0F;
        listeners = new ArrayList<>();
        started = false;
        updater = new AnimationUpdater(this, squigglyProgress);
    }
}
