package app.nav

import androidx.compose.ui.node.DelegatableNode
import app.events.EventEmitter

/**
 * Builds the node that draws an indication (press, hover) for the events of one emitter.
 */
fun interface OnAdInspectorClosedListenerProxy {
    /**
     * Returns the node for source. As a fun interface, it can be implemented by a lambda.
     */
    fun create(source: EventEmitter): DelegatableNode
}
