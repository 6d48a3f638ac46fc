/*
 * Builds the accessibility node for one layout node inside a Compose view. It hides the node when
 * the semantics state says so, links it to a virtual parent, and sets traversal order toward
 * either an embedded Android view or a virtual id. composeView supplies the semantics state and
 * view lookups, while ownerView is the host for virtual parents and traversal targets.
 */
package app.compose;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsNode;

import app.accessibility.NodeInfoWrapper;
import app.interop.InteropViewHolder;
import app.webview.AccessibilityDelegateBase;

public final class ComposeAccessibilityDelegate extends AccessibilityDelegateBase {
    public final AndroidComposeView composeView;
    public final LayoutNode layoutNode;
    public final AndroidComposeView ownerView;

    public ComposeAccessibilityDelegate(AndroidComposeView androidComposeView, LayoutNode layoutNode, AndroidComposeView ownerView) {
        this.composeView = androidComposeView;
        this.layoutNode = layoutNode;
        this.ownerView = ownerView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper infoWrapper) {
        super.onInitializeAccessibilityNodeInfo(view, infoWrapper);
        AndroidComposeView androidComposeView = this.composeView;
        SemanticsHolder semanticsState = androidComposeView.A0;
        if (semanticsState.isHidden()) {
            infoWrapper.info.setVisibleToUser(false);
        }
        LayoutNode layoutNode = this.layoutNode;
        // Nearest ancestor that carries semantics.
        LayoutNode sNode = layoutNode.s();
        // Walks upward from layoutNode.s() and stops at the first node whose G0.f(8) is true; if
        // the chain runs out, sNode ends as null.
        while (true) {
            if (sNode == null) {
                sNode = null;
                break;
            }
            if (sNode.G0.f(8)) {
                break;
            } else {
                sNode = sNode.s();
            }
        }
        Integer num = sNode != null ? sNode.Y : null;
        // The parent id stays -1 when no node was found or when its Y equals the root semantics
        // node's g. Under the Android API, -1 in setParent makes ownerView itself the parent.
        // Example: a found node with Y 12 under a root whose g is 1 gives parent id 12.
        int intValue = -1;
        if (num != null) {
            SemanticsNode rootNode = androidComposeView.getSemanticsOwner().a();
            if (num.intValue() != rootNode.g) {
                intValue = num.intValue();
            }
        }
        infoWrapper.parentVirtualId = intValue;
        infoWrapper.info.setParent(this.ownerView, intValue);
        int nodeId = layoutNode.Y;
        // A result of -1 means this node's Y has no traversal-before entry; any other result is
        // used as the target id.
        int beforeId = semanticsState.traversalBefore.indexOf(nodeId);
        if (beforeId != -1) {
            InteropViewHolder beforeHolder = AndroidViewsLookup.findHolder(androidComposeView.getAndroidViewsHandler$ui(), beforeId);
            AccessibilityNodeInfo accessibilityNodeInfo = infoWrapper.info;
            // When an embedded Android view is registered for that id, traversal is tied to that
            // real View; otherwise it is tied to the virtual id inside ownerView.
            if (beforeHolder != null) {
                accessibilityNodeInfo.setTraversalBefore(beforeHolder);
            } else {
                accessibilityNodeInfo.setTraversalBefore(this.ownerView, beforeId);
            }
            AndroidComposeView.e(androidComposeView, nodeId, accessibilityNodeInfo, semanticsState.beforeSet);
        }
        int afterId = semanticsState.traversalAfter.indexOf(nodeId);
        if (afterId != -1) {
            InteropViewHolder afterHolder = AndroidViewsLookup.findHolder(androidComposeView.getAndroidViewsHandler$ui(), afterId);
            AccessibilityNodeInfo accessibilityNodeInfo = infoWrapper.info;
            if (afterHolder != null) {
                accessibilityNodeInfo.setTraversalAfter(afterHolder);
            } else {
                accessibilityNodeInfo.setTraversalAfter(this.ownerView, afterId);
            }
            AndroidComposeView.e(androidComposeView, nodeId, accessibilityNodeInfo, semanticsState.afterSet);
        }
    }
}
