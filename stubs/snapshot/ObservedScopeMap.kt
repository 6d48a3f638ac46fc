// Stands in for SnapshotStateObserver.ObservedScopeMap (private in Compose runtime 1.7.5): the scopes of one
// onChanged callback and the set of scopes that changes invalidated, kept in a ScatterSet layout (one
// metadata byte a slot, below 0x80 when the slot holds an element) since ActionFunction scans it that way.
package snapshot

class ObservedScopeMap(val onChanged: (Any?) -> Unit) {
    /** Scope of each observed state object. */
    val observed = HashMap<Any, MutableSet<Any>>()
    val invalidated = InvalidatedSet()

    /** Adds the scopes that read any of [changes]; true when one was added. */
    fun recordInvalidation(changes: Set<Any>): Boolean {
        var added = false
        for (change in changes) {
            observed[change]?.forEach { if (invalidated.add(it)) added = true }
        }
        return added
    }

    class InvalidatedSet {
        var elements: Array<Any?> = arrayOfNulls(7)
        var metadata: LongArray = emptyMetadata(1)

        /**
         * Slots are found by linear scan, not hash probing as in ScatterSet, so element positions
         * differ.
         */
        fun add(element: Any): Boolean {
            val capacity = elements.size
            for (slot in 0 until capacity) {
                if (isFull(slot) && elements[slot] == element) return false
            }
            for (slot in 0 until capacity) {
                if (!isFull(slot)) {
                    elements[slot] = element
                    metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl ((slot and 7) * 8)).inv()
                    return true
                }
            }
            val old = elements
            val groups = metadata.size - 1
            elements = arrayOfNulls(groups * 16 - 1)
            metadata = emptyMetadata(groups * 2)
            old.forEach { if (it != null) add(it) }
            return add(element)
        }

        fun clear() {
            elements.fill(null)
            metadata = emptyMetadata(metadata.size - 1)
        }

        private fun isFull(slot: Int): Boolean = (metadata[slot shr 3] shr ((slot and 7) * 8)) and 0xFFL < 0x80L

        // Groups of 8 empty (0x80) slots, plus the trailing word a ScatterSet keeps.
        private fun emptyMetadata(groups: Int) = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
    }
}
