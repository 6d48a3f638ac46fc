// Stands in for androidx.collection.MutableLongObjectMap (collection 1.4, not in this build). put takes the
// value first, as the callers write it.
package collection

class LongObjectMap(size: Int = 16) {
    private val map = HashMap<Long, Any?>(size)

    fun get(key: Long): Any? = map[key]

    fun put(value: Any?, key: Long) {
        map[key] = value
    }

    fun remove(key: Long): Any? = map.remove(key)

    val size: Int get() = map.size
}
