// Stands in for merged library internals known only as tagged holders (a kind, and for a node its next node).
package app.common

class TaggedValue(val kind: Int)

class TaggedNode(val kind: Int, val next: TaggedNode? = null)
