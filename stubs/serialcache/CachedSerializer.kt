// Stand-in for kotlinx-serialization's internal CacheEntry (a cached, possibly null, serializer).
package serialcache

import kotlinx.serialization.KSerializer

class CachedSerializer(@JvmField val serializer: KSerializer<*>?)
