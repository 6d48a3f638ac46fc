// Stand-in for play-services-measurement's internal pending trigger URI (source and timestamp).
package measurement

class PendingTrigger(@JvmField val source: Int, @JvmField val timestamp: Long)
