// Stands in for Compose's Updater outline (set the composite key hash, then apply the reuse hook) under a
// renamed name: it hands the index and setters to the composer stand-ins.
package styling

import theme.StyleTarget
import theme.StyleValue

object StyleApplier {
    @JvmStatic
    fun applyTarget(style: StyleSet, index: Int, target: StyleTarget) {
        target.apply(style, index)
    }

    @JvmStatic
    fun applyValue(style: StyleSet, value: StyleValue) {
        value.apply(style)
    }
}
