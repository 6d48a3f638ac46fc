/*
 * Converts ConnNode to and from a kotlinx.serialization structure with two required string
 * elements, country at index 0 and name at index 1. deserialize accepts either sequential or
 * index-driven decoding and records which elements it read in a bit mask. It then passes that mask
 * and the possibly null strings to the ConnNode constructor. serialize always writes both elements
 * in descriptor order, so descriptor, childSerializers and the indices used here must keep the
 * same order.
 */
package app.country

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object ConnNodeSerializer :
    GeneratedSerializer<ConnNode> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.scout.redash.d.ConnNode") {
        element("country", String.serializer().descriptor, isOptional = false)
        element("name", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ConnNode {
        var field0: String? = null
        var field1: String? = null
        // Bit 1 marks country as read and bit 2 marks name; for example, input with only name
        // gives 2, and input with both gives 3.
        var byteMap = 0
        decoder.beginStructure(descriptor).also {
            // In sequential mode the format delivers every element in index order, so both bits
            // are set at once without checking.
            if (it.decodeSequentially()) {
                field0 = it.decodeStringElement(descriptor, 0)
                field1 = it.decodeStringElement(descriptor, 1)
                byteMap = 3
            } else {
                decoding@ while (true) {
                    when (val index = it.decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@decoding
                        0 -> {
                            field0 = it.decodeStringElement(descriptor, index)
                            byteMap = byteMap.or(1)
                        }
                        1 -> {
                            field1 = it.decodeStringElement(descriptor, index)
                            byteMap = byteMap.or(2)
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

        }.endStructure(descriptor)

        // The mask travels with the fields so the constructor can see which elements were read,
        // because an unread field arrives here as null.
        return ConnNode(byteMap, field0, field1)
    }

    override fun serialize(encoder: Encoder, value: ConnNode) {
        encoder.beginStructure(descriptor).also {
            it.encodeStringElement(descriptor, 0, value.country)
            it.encodeStringElement(descriptor, 1, value.name)
        }.endStructure(descriptor)
    }
}
