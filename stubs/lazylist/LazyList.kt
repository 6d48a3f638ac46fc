// Stands in for Compose foundation's LazyListState internals used by the prefetch scheduler.
package lazylist

import prefetch.PrefetchState

class ListLayoutInfo(@JvmField val childConstraints: Long)

class ListState {
    @JvmField val layoutInfoState = androidx.compose.runtime.mutableStateOf<Any?>(ListLayoutInfo(0L))
    @JvmField var urgentPrefetch = false
    @JvmField val prefetchState = PrefetchState()
}
