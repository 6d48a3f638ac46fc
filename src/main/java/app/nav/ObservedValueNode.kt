/*
 * Node factory that pairs a source with an OnAdInspectorClosedListenerProxy. create builds a
 * MeasurementHost that holds and attaches the node the proxy makes from the source, and update
 * swaps a fresh such node into an existing host. Equality and hash use only source and factory, so
 * the two stay consistent.
 */
package app.nav

import app.elements.NodeFactory
import app.events.EventEmitter
import app.nodes.ElementNode

internal class ObservedValueNode(
    val source: EventEmitter,
    val factory: OnAdInspectorClosedListenerProxy,
) : NodeFactory() {

    override fun create(): ElementNode {
        val observed = factory.create(source)
        return MeasurementHost().apply {
            indicationNode = observed
            attach(observed)
        }
    }

    override fun update(target: ElementNode) {
        // The target must be a MeasurementHost, as create produces; any other node type throws
        // ClassCastException.
        with(target as MeasurementHost) {
            val observed = factory.create(source)
            // The old node is detached before the field is overwritten, because after that no
            // reference to it remains here.
            detach(indicationNode)
            indicationNode = observed
            attach(observed)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservedValueNode) return false
        if (source != other.source) return false
        if (factory != other.factory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (factory.hashCode())
        return result
    }
}
