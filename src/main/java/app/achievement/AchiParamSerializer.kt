/*
 * Converts AchiParam to and from a two-element structure through kotlinx.serialization, for any
 * format that supplies an Encoder or Decoder. Deserializing records which elements were read in a
 * bitmask, which is passed to the AchiParam constructor along with the values. Serializing writes
 * both elements every time.
 */
package app.achievement

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AchiParamSerializer : KSerializer<AchiParam> {
    /**
     * Indices 0 and 1 here are the indices that deserialize and serialize use, so reordering these
     * elements changes what each index reads and writes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.metaca.redash.v.bi.AchiParam") {
            element("c", Int.serializer().descriptor)
            element("em", Long.serializer().descriptor)
        }

    fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): AchiParam {
        var c = 0
        // Bit 1 is set when c is read and bit 2 when em is read; an element that is absent stays 0
        // and leaves its bit clear.
        var seen = 0
        var em = 0L
        val batchContext = decoder.beginStructure(descriptor)
        // Sequential decoding reads both elements in order, so both bits are set and seen becomes
        // 3.
        if (batchContext.decodeSequentially()) {
            c = batchContext.decodeIntElement(descriptor, 0)
            em = batchContext.decodeLongElement(descriptor, 1)
            seen = 3
        } else {
            var z = true
            while (z) {
                // This returns -1 when the structure ends. For input holding only em = 5, the
                // result is seen = 2, c = 0, em = 5. A repeated element overwrites the earlier
                // value.
                val p = batchContext.decodeElementIndex(descriptor)
                when (p) {
                    -1 -> z = false
                    0 -> { c = batchContext.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { em = batchContext.decodeLongElement(descriptor, 1); seen = seen or 2 }
                    else -> throw SerializationException("An unknown field for index $p")
                }
            }
        }
        batchContext.endStructure(descriptor)
        return AchiParam(seen, c, em)
    }

    override fun serialize(encoder: Encoder, value: AchiParam) {
        val batchContext = encoder.beginStructure(descriptor)
        batchContext.encodeIntElement(descriptor, 0, value.c)
        batchContext.encodeLongElement(descriptor, 1, value.em)
        batchContext.endStructure(descriptor)
    }

    fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
