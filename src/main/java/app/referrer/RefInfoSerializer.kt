/*
 * Converts RefInfo to and from a four-element structure in a fixed index order: a string referrer
 * url, two long timestamps and a boolean instant-experience flag. The descriptor names the
 * elements, childSerializers lists their serializers by the same indices, and serialize writes
 * them from 0 to 3. deserialize accepts either a sequential decoder or one that yields indices in
 * any order. It records which elements arrived in a bit mask and passes that mask to RefInfo
 * together with the values.
 */
package app.referrer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RefInfoSerializer : GeneratedSerializer<RefInfo> {
    /**
     * All four elements are added as non-optional, and each addElement call takes the next index
     * from 0 to 3, the same index serialize and deserialize use.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.cater.bi.at.RefInfo", this, 4).apply {
        addElement("referrerUrl", false)
        addElement("referrerClickTime", false)
        addElement("appInstallTime", false)
        addElement("instantExperienceLaunched", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: the url string at 0, the click and install
        // time longs at 1 and 2, and the boolean at 3.
        return arrayOf(StringSerializer, LongSerializer, LongSerializer, BooleanSerializer)
    }

    override fun serialize(encoder: Encoder, value: RefInfo) {
        val serialDesc = descriptor
        val encode = encoder.beginStructure(serialDesc)
        encode.encodeStringElement(serialDesc, 0, value.referrerUrl)
        encode.encodeLongElement(serialDesc, 1, value.referrerClickTime)
        encode.encodeLongElement(serialDesc, 2, value.appInstallTime)
        encode.encodeBooleanElement(serialDesc, 3, value.instantExperienceLaunched)
        // endStructure closes the object opened by beginStructure, so every element has to be
        // written between the two calls.
        encode.endStructure(serialDesc)
    }

    /**
     * RefInfo has no type parameters, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): RefInfo {
        // The null and zero defaults stand for elements that never appear in the input, so a
        // missing url stays null.
        var referrerUrl: String? = null
        var referrerClickTime = 0L
        var appInstallTime = 0L
        var instantExperienceLaunched = false
        val serialDesc = descriptor
        var bitMask = 0
        run {
            val decode = decoder.beginStructure(serialDesc)
            // A decoder in sequential mode delivers all four elements in index order, so they are
            // read directly and every bit is set: 1|2|4|8 = 15.
            if (decode.decodeSequentially()) {
                referrerUrl = decode.decodeStringElement(serialDesc, 0)
                referrerClickTime = decode.decodeLongElement(serialDesc, 1)
                appInstallTime = decode.decodeLongElement(serialDesc, 2)
                instantExperienceLaunched = decode.decodeBooleanElement(serialDesc, 3)
                bitMask = 15
            } else {
                var more = true
                while (more) {
                    // Each decoded index sets its own bit. For example, input holding only the url
                    // and the install time gives 1|4 = 5, and a repeated element overwrites its
                    // value while the mask stays the same.
                    val index = decode.decodeElementIndex(serialDesc)
                    when (index) {
                        -1 -> more = false
                        0 -> {
                            referrerUrl = decode.decodeStringElement(serialDesc, 0)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            referrerClickTime = decode.decodeLongElement(serialDesc, 1)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            appInstallTime = decode.decodeLongElement(serialDesc, 2)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            instantExperienceLaunched = decode.decodeBooleanElement(serialDesc, 3)
                            bitMask = bitMask or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            decode.endStructure(serialDesc)
        }

        // The mask goes to RefInfo along with the values, so the constructor receives which
        // elements were actually present.
        return RefInfo(bitMask, referrerUrl, referrerClickTime, appInstallTime, instantExperienceLaunched)
    }
}
