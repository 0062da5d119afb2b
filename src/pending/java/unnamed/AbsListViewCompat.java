/*
 * Static helpers that read and set an AbsListView's selected-child-view-enabled flag by calling
 * the view's own methods.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewCompat
{
    public static boolean isSelectedChildViewEnabled(final AbsListView webView) {
        return webView.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(final AbsListView webView, final boolean selectedChildViewEnabled) {
        webView.setSelectedChildViewEnabled(selectedChildViewEnabled);
    }
}
