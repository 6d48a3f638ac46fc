// Stands in for the node reuse hook applied after the composite key hash (Compose internals, renamed).
package theme

import styling.StyleSet

fun interface StyleValue {
    fun apply(style: StyleSet)
}
