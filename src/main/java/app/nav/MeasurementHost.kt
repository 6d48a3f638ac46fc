package app.nav

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

/**
 * A node that hosts one delegate (the indication node built for an emitter) and swaps it when the
 * element changes.
 */
internal class MeasurementHost : DelegatingNode() {
    /**
     * A lateinit property, so reading it before the first assignment throws.
     */
    lateinit var indicationNode: DelegatableNode

    /**
     * The child becomes a delegate of this node and follows its attach lifecycle.
     */
    fun attach(child: DelegatableNode) {
        delegate(child)
    }

    fun detach(child: DelegatableNode) {
        undelegate(child)
    }
}
