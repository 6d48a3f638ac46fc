// Stands in for the lazy-grid line prefetch's measured-item callback (Compose foundation internals).
package gridprefetch

import kotlin.jvm.internal.Ref

class LineMeasureCallback(val handle: Any?, val counter: Ref.IntRef, val items: List<*>, val line: Int, val info: Any?)
