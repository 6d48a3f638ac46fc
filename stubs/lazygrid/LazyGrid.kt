// Stands in for Compose foundation's LazyGridState internals used by the line prefetch.
package lazygrid

import prefetch.PrefetchState

class GridLayoutInfo(@JvmField val lineItems: (Int) -> Any?)

class GridState {
    @JvmField var useCachedInfo = false
    @JvmField var cachedInfo: GridLayoutInfo? = null
    @JvmField val infoState = androidx.compose.runtime.mutableStateOf<Any?>(null)
    @JvmField val prefetchState = PrefetchState()

    companion object {
        @JvmField
        val saver: Any? = null
    }
}
