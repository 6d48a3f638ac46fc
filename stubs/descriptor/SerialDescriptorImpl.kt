// Stands in for kotlinx.serialization.descriptors.SerialDescriptorImpl (internal in kotlinx-serialization
// 1.7.3): a built descriptor with its type parameters, hashed by DescriptorHashing.
package descriptor

import builtins.DescriptorHashing
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorImpl(
    private val original: SerialDescriptor,
    val typeParameterDescriptors: Array<SerialDescriptor>
) : SerialDescriptor by original {
    override fun equals(other: Any?): Boolean =
        other is SerialDescriptorImpl && original == other.original &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)

    override fun hashCode(): Int = DescriptorHashing.hashCodeImpl(this, typeParameterDescriptors)
}
