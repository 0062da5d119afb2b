/*
 * When the popup is dismissed, removes the given global layout listener from the anchor view's
 * tree observer, so it no longer fires.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissLayoutListener implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;
    public final LayoutListener layoutListener;

    public DismissLayoutListener(PopupOwner owner, LayoutListener listener) {
        this.owner = owner;
        this.layoutListener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = owner.anchorView.getViewTreeObserver();
        // A null observer is skipped instead of being dereferenced.
        if (observer != null) observer.removeGlobalOnLayoutListener(layoutListener);
    }
}
