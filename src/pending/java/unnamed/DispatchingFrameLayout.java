/*
 * A content frame that offers key events to a KeyDispatcher first and closes a panel on
 * touch-downs that land outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DispatchingFrameLayout extends ContentFrameLayout {
    public final KeyDispatcher $dispatcher;

    public DispatchingFrameLayout(KeyDispatcher keyDispatcher, ThemedContext context) {
        super(context, null);
        this.$dispatcher = keyDispatcher;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Normal dispatch runs only when the dispatcher does not consume the key.
        return this.$dispatcher.dispatchKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is a down event, and only downs are checked.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A touch outside the bounds closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                KeyDispatcher dispatcher = this.$dispatcher;
                dispatcher.closePanel(dispatcher.panelState(0), true);
                // Returning true consumes the down, so children never see it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // The drawable is resolved through DrawableLoader instead of the framework's own resource
        // path.
        setBackgroundDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }
}
