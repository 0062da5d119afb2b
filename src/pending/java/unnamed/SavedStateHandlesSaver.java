/*
 * Saves and restores a Bundle of saved-state handles for a state registry. performRestore merges
 * the registry's restored entry into any pending savedState once, guarded by the restored flag.
 * saveState starts from that pending bundle, adds each handle's non-empty bundle under its key,
 * then clears the flag so a later restore can run again. The handle map comes from a lazily built
 * holder that is fed by the store owner provider.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesSaver implements StateProvider {
    public final LazyValue handlesProvider;
    public final StateRegistry registry;
    public Bundle savedState;
    public boolean restored;

    public SavedStateHandlesSaver(StateRegistry savedStateRegistry, StoreOwnerProvider storeOwnerProvider) {
        this.registry = savedStateRegistry;
        StoreLambda storeLambda = new StoreLambda(storeOwnerProvider, 5);
        this.handlesProvider = new LazyValue(storeLambda);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesHolder) this.handlesProvider.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saveState = ((HandleRegistration) entry.getValue()).provider.saveState();
            // Handle bundles overwrite same-named keys copied from savedState; an empty one is
            // skipped, so any older value under that key stays.
            if (!Equality.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(key, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (this.restored) {
            return;
        }
        Bundle bundleConsumeRestoredStateForKey = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        if (bundleConsumeRestoredStateForKey != null) {
            // Registry values are put after pending ones, so they win on shared keys.
            bundle.putAll(bundleConsumeRestoredStateForKey);
        }
        this.savedState = bundle;
        this.restored = true;
        // Reading the lazy value forces the handles holder to be built during restore.
        HandlesHolder handles = (HandlesHolder) this.handlesProvider.getValue();
    }
}
