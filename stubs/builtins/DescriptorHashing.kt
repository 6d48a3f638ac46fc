// Stands in for kotlinx.serialization's internal SerialDescriptor.hashCodeImpl (kotlinx-serialization 1.7.3).
@file:OptIn(ExperimentalSerializationApi::class)

package builtins

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object DescriptorHashing {
    fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
