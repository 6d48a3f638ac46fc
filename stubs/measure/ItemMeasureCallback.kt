// Stands in for the lazy-list prefetch's measured-item callback (Compose foundation internals).
package measure

class ItemMeasureCallback(val index: Int, val info: Any?)
