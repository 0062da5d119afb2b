/*
 * Dialog base that acts as its own lifecycle, saved-state and back-press owner, so views placed in
 * its window can find these owners. Each setContentView and addContentView override tags the
 * window's decor view with this dialog before handing the view on. onCreate hooks the back
 * dispatcher to the platform on API 33 and later, restores saved state and moves the registry to
 * ON_CREATE. onStart moves it to ON_RESUME, and onStop moves it to ON_DESTROY and then discards
 * it. Back presses go through the dispatcher, and callSuperOnBackPressed gives outside code a way
 * to reach Dialog's own handling.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import com.ispnex.tecnicos.R;

public abstract class LifecycleDialog extends Dialog implements RefreshSource, BackPressedOwner, SavedStateOwner {

    /**
     * Created lazily by whichever of onCreate, onStart, onStop or getLifecycle runs first, and set
     * back to null after ON_DESTROY in onStop.
     */
    public ss1 lifecycleRegistry;
    /**
     * Drives save and restore for the registry returned by getSavedStateRegistry.
     */
    public final ProgressWrapper savedStateController = new ProgressWrapper(this);
    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher(new DispatcherCallback(this, 16));

    public LifecycleDialog(ContextThemeWrapper context, int themeResId) {
        super(context, themeResId);
    }

    // Runs Dialog's own back handling, bypassing the dispatcher.
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.getClass();
        // Tags go onto the decor view before the content is attached, so views that look up their
        // owners while attaching can find them.
        setWindowTags();
        super.addContentView(view, layoutParams);
    }

    /**
     * Fetches the window and its decor view three times and sets one tag each time. A null window
     * or decor view throws at getClass() before any tag is set.
     */
    public final void setWindowTags() {
        Window window = getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        Window window2 = getWindow();
        window2.getClass();
        View decorView2 = window2.getDecorView();
        decorView2.getClass();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        Window window3 = getWindow();
        window3.getClass();
        View decorView3 = window3.getDecorView();
        decorView3.getClass();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final BackDispatcher getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    @Override
    public final tf getSavedStateRegistry() {
        return (tf) savedStateController.registry;
    }

    @Override
    public final void onBackPressed() {
        this.onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBackInvokedDispatcher exists only from API 33, so older versions rely on onBackPressed
        // alone.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            onBackInvokedDispatcher.getClass();
            BackDispatcher backDispatcherOnBackInvokedCallback = this.onBackPressedDispatcher;
            backDispatcherOnBackInvokedCallback.getClass();
            // The platform dispatcher must be stored before updateBackInvokedCallback is called
            // with the dispatcher's own callback.
            backDispatcherOnBackInvokedCallback.invokedDispatcher = onBackInvokedDispatcher;
            backDispatcherOnBackInvokedCallback.updateBackInvokedCallback(backDispatcherOnBackInvokedCallback.callback);
        }
        // Restore runs before the ON_CREATE event, so observers of creation see the restored
        // state.
        this.savedStateController.performRestore(savedInstanceState);
        ss1 lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new ss1(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        lifecycleRegistry.l(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle superState = super.onSaveInstanceState();
        superState.getClass();
        // Saved-state entries are written into the Bundle that Dialog produced, so both travel
        // together.
        savedStateController.performSave(superState);
        return superState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ss1 lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new ss1(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        // onStart dispatches ON_RESUME directly; this class sends no ON_START, ON_PAUSE or ON_STOP
        // events.
        lifecycleRegistry.l(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        ss1 lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new ss1(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        // If onStop runs first, a registry is created only to be destroyed. Nulling the field
        // afterwards makes the next getLifecycle, onCreate or onStart build a fresh registry.
        lifecycleRegistry.l(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final StateStore getLifecycle() {
        ss1 lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new ss1(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }

    @Override
    public void setContentView(View view) {
        view.getClass();
        setWindowTags();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int i) {
        // The layout-id variant has no view to check, but the tags are still set first.
        setWindowTags();
        super.setContentView(i);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.getClass();
        setWindowTags();
        super.setContentView(view, layoutParams);
    }

    /**
     * Lets the static helper reach Dialog.onBackPressed, which the final override above would
     * otherwise route through the dispatcher.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
