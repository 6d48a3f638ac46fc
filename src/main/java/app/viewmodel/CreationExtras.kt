/*
 * Base class for a map of keys to values used when creating view models. equals, hashCode and
 * toString depend only on the insertion-ordered extras map, and subclasses decide how get reads
 * from it.
 */
package app.viewmodel

abstract class CreationExtras internal constructor() {
    val extras = LinkedHashMap<Key<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
