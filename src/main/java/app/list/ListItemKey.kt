package app.list

import androidx.compose.runtime.State

/**
 * Key of the list item at an index: the index with the item's hash, so a changed item at the same
 * position gets a new key.
 */
class ListItemKey(private val items: State<*>, private val kind: Int) : (Int) -> Any {
    /**
     * Index 3 of kind 1 with hash 42 gives "1:3:42". Items with equal hashes at the same index
     * share a key.
     */
    override fun invoke(index: Int): Any = "$kind:$index:" + (items.value as List<*>)[index].hashCode()
}
