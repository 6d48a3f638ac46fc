// Stands in for kotlinx.serialization.internal.ObjectSerializer (internal in kotlinx-serialization 1.7.3):
// serializes a Kotlin object as an empty structure.
@file:OptIn(InternalSerializationApi::class)

package builtins

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ObjectSerializer(serialName: String, private val objectInstance: Any) : KSerializer<Any> {
    var annotations: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) { annotations = this@ObjectSerializer.annotations }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    /**
     * Unlike kotlinx's ObjectSerializer, this skips the decodeSequentially check, so every decoder
     * is asked for an index and anything but DECODE_DONE throws.
     */
    override fun deserialize(decoder: Decoder): Any {
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        composite.endStructure(descriptor)
        return objectInstance
    }
}
