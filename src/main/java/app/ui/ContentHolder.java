package app.ui;

import base.BaseComponent;

import nodes.NodeState;

/**
 * Wraps a subject with a base setting of 1 and false, unless given explicit values.
 */
public final class ContentHolder extends BaseComponent {
    public ContentHolder(NodeState state) {
        super(1, false);
        this.subject = state;
    }

    public ContentHolder(Object subject) {
        super(1, false);
        this.subject = subject;
    }

    /**
     * Passes the timeout and affinity choice straight to the base class.
     */
    public ContentHolder(int timeoutMs, boolean limitAffinity) {
        super(timeoutMs, limitAffinity);
    }
}
