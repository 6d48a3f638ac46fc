// Stands in for kotlinx-serialization's parametrized serializer cache (ParametrizedSerializerCache,
// ClassValueReferences, MutableSoftReference, ParametrizedCacheEntry, KTypeWrapper), which are internal or
// private in kotlinx-serialization-core.
package serialcache

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

interface ParametrizedSerializerCache<T> {
    fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>?>
}

class MutableSoftReference<T> {
    @Volatile
    @JvmField
    var reference: SoftReference<T> = SoftReference(null)
}

/** One soft-referenced slot per class. */
class ClassValueReferences<T> {
    /**
     * Slots live in a map keyed by Class, unlike kotlinx-serialization, which keeps them in a
     * ClassValue.
     */
    private val slots = ConcurrentHashMap<Class<*>, MutableSoftReference<T>>()

    fun get(type: Class<*>): MutableSoftReference<T> = slots.getOrPut(type) { MutableSoftReference() }
}

class ParametrizedCacheEntry<T> {
    @JvmField
    val serializers = ConcurrentHashMap<List<KTypeWrapper>, Result<KSerializer<T>?>>()
}

/** A KType compared by classifier, arguments and nullability. */
class KTypeWrapper(private val origin: KType) {
    override fun equals(other: Any?): Boolean =
        other is KTypeWrapper && origin.classifier == other.origin.classifier &&
            origin.arguments == other.origin.arguments && origin.isMarkedNullable == other.origin.isMarkedNullable

    override fun hashCode(): Int = origin.classifier.hashCode() * 31 + origin.arguments.hashCode()
}
