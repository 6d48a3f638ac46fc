/*
 * Converts GroupNode to and from a structure with a required string name and an optional nodes
 * element. The nodes serializer and descriptor both come from GroupNode.childSerializers at index
 * 1, so this file and that array must agree on positions. Decoding tracks the elements it read in
 * a bit mask, as ConnNodeSerializer does, and passes it to the GroupNode constructor. Encoding
 * leaves out an empty nodes list unless the format asks for defaults.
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
object GroupNodeSerializer : GeneratedSerializer<GroupNode> {
    
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.scout.redash.d.GroupNode") {
        element("name", String.serializer().descriptor, isOptional = false)
        // isOptional lets input leave out nodes; the decoding loop then never sets bit 2, and
        // field1 stays null.
        element("nodes", GroupNode.childSerializers[1].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = GroupNode.childSerializers
        return arrayOf(String.serializer(), c[1])
    }

    override fun deserialize(decoder: Decoder): GroupNode {
        val c = GroupNode.childSerializers
        var field0: String? = null
        var field1: List<ConnNode>? = null
        // Bit 1 means name was read, and bit 2 means nodes was read; a payload with just a name
        // gives 1.
        var byteMap = 0
        decoder.beginStructure(descriptor).also {
            if (it.decodeSequentially()) {
                field0 = it.decodeStringElement(descriptor, 0)
                // null is passed as the previous value because in sequential mode each element is
                // read exactly once.
                field1 = it.decodeSerializableElement(descriptor, 1, c[1], null)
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
                            // The value already read is passed as the previous value, so a nodes
                            // key that appears twice lets the element serializer build on the
                            // earlier result.
                            field1 = it.decodeSerializableElement(descriptor, index, c[index], field1)
                            byteMap = byteMap.or(2)
                        }
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

        }.endStructure(descriptor)

        return GroupNode(byteMap, field0, field1)
    }

    override fun serialize(encoder: Encoder, value: GroupNode) {
        val c = GroupNode.childSerializers
        encoder.beginStructure(descriptor).also {
            it.encodeStringElement(descriptor, 0, value.name)
            // For nodes = [] with defaults off, only name is written; the decoder then sees nodes
            // as missing and leaves bit 2 clear.
            if (it.shouldEncodeElementDefault(descriptor, 1) || value.nodes != emptyList<ConnNode>())
                it.encodeSerializableElement(descriptor, 1, c[1], value.nodes)
        }.endStructure(descriptor)
    }
}
