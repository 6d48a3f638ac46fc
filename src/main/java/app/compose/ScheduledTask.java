/*
 * Pairs an optional CancelableJob with one NodeQueue built with 17, reachable through both queue
 * and queueAlias, which are the same object.
 */
package app.compose;

import app.runtime.CancelableJob;
import app.webview.NodeQueue;

public final class ScheduledTask {
    public CancelableJob job;
    public final NodeQueue queue;
    public final NodeQueue queueAlias;
    public boolean isStarted;

    public ScheduledTask() {
        NodeQueue nodeQueue = new NodeQueue(17);
        this.queue = nodeQueue;
        this.queueAlias = nodeQueue;
    }
}
