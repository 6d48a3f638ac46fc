// Stands in for kotlinx.serialization.descriptors.ContextDescriptor (private in kotlinx-serialization 1.7.3):
// a descriptor that also carries the class it was built for.
package descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
