/*
 * Node element that creates a ComposeViewNode bound to one AndroidComposeView. update leaves the
 * node untouched apart from a cast, which throws ClassCastException for any other node type.
 */
package app.compose;

import androidx.compose.ui.platform.AndroidComposeView;

import app.modifier.LayoutNodeBase;
import app.node.NodeElement;

public final class ComposeViewNodeElement extends NodeElement {
    public final AndroidComposeView view;

    public ComposeViewNodeElement(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final LayoutNodeBase create() {
        return new ComposeViewNode(this.view);
    }

    @Override
    public final void update(LayoutNodeBase layoutNodeBase) {
        ComposeViewNode composeViewNode = (ComposeViewNode) layoutNodeBase;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode();
    }
}
