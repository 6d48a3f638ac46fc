// Stands in for ComposeUiNode.SetCompositeKeyHash (a setter taking the key hash) under a renamed name.
package theme

import styling.StyleSet

fun interface StyleTarget {
    fun apply(style: StyleSet, index: Int)
}
