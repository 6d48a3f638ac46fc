// Stands in for an unnamed library lookup table (R8 renamed it); only find(key) is called.
package lookup

import java.util.concurrent.ConcurrentHashMap

object Lookup {
    private val entries = ConcurrentHashMap<Any, Any>()

    fun register(key: Any, value: Any) {
        entries[key] = value
    }

    fun find(key: Any?): Any? = if (key == null) null else entries[key]
}
