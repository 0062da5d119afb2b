/*
 * Adapts the framework AccessibilityNodeProvider to an AccessibilityNodeDelegate. Each callback
 * forwards the virtual view id to the delegate and converts between raw AccessibilityNodeInfo
 * objects and NodeInfoWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityNodeDelegate delegate;

    public NodeProviderAdapter(AccessibilityNodeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo info, String extraDataKey, Bundle bundle) {
        // Wraps the info the framework supplies before the delegate adds extra data for the given
        // key and arguments.
        NodeInfoWrapper node = new NodeInfoWrapper(info);
        this.delegate.addExtraData(i, node, extraDataKey, bundle);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper node = delegate.createNode(i);
        // A null node from the delegate becomes a null result; otherwise the wrapped info object
        // is returned.
        return node == null ? null : node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int i) {
        delegate.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper node = delegate.findFocusNode(i);
        // Focus lookup follows the same null-to-null unwrapping as node creation.
        return node == null ? null : node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The action result comes straight from the delegate, with the node id, action id and
        // arguments passed unchanged.
        return delegate.performNodeAction(i, i2, bundle);
    }
}
