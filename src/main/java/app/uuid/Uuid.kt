/*
 * Holds a 128-bit identifier as two signed longs. Ordering treats both halves as unsigned, high
 * half first, and equality requires both halves to match. toString writes the canonical 8-4-4-4-12
 * lowercase hex form by filling a 36-byte buffer through writeHex and inserting dashes at fixed
 * positions. NIL has both halves zero.
 */
package app.uuid

import java.io.Serializable

class Uuid(
    val mostSigBits: Long,
    val leastSigBits: Long
) : Comparable<Uuid>, Serializable
{

    // Unsigned comparison: high halves first, then low halves
    override fun compareTo(other: Uuid): Int = if (this.mostSigBits != other.mostSigBits)
        // XOR with Long.MIN_VALUE flips the sign bit, so a signed comparison gives unsigned order.
        // For example, 0 maps to MIN_VALUE and -1 maps to MAX_VALUE, so 0 sorts before -1.
        java.lang.Long.compare(
            this.mostSigBits xor Long.MIN_VALUE,
            other.mostSigBits xor Long.MIN_VALUE
        )
    else java.lang.Long.compare(
        this.leastSigBits xor Long.MIN_VALUE,
        other.leastSigBits xor Long.MIN_VALUE
    )

    override fun equals(other: Any?): Boolean = when
    {
        this === other -> true
        other !is Uuid -> false
        this.mostSigBits != other.mostSigBits -> false
        this.leastSigBits != other.leastSigBits -> false
        else -> true
    }

    // The halves are folded together, so equal values hash alike.
    override fun hashCode(): Int = (this.mostSigBits xor this.leastSigBits)
        .hashCode()

    override fun toString(): String
    {
        // 32 hex digits plus 4 dashes.
        val buffer = ByteArray(36)
        var value: Long = this.mostSigBits
        AdFactory.writeHex(value, buffer, 0, 0, 4)
        buffer[8] = '-'.code.toByte()
        // Bytes 4 and 5 of the high half fill buffer positions 9 to 12.
        AdFactory.writeHex(value, buffer, 9, 4, 6)
        buffer[13] = '-'.code.toByte()
        AdFactory.writeHex(value, buffer, 14, 6, 8)
        buffer[18] = '-'.code.toByte()
        value = this.leastSigBits
        AdFactory.writeHex(value, buffer, 19, 0, 2)
        buffer[23] = '-'.code.toByte()
        // Bytes 2 to 7 of the low half give the final 12 digits at positions 24 to 35.
        AdFactory.writeHex(value, buffer, 24, 2, 8)
        return buffer.decodeToString()
    }

    companion object
    {

        val NIL = Uuid(0L, 0L)

    }

    // Hex digits of bytes startIndex until endIndex of value (byte 0 is the highest), two per byte
    private object AdFactory
    {
        fun writeHex(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int)
        {
            var offset = dstOffset
            // Byte i sits at shift (7 - i) * 8. With startIndex 0 and endIndex 4, reversedIndex
            // runs from 7 down to 4, which reads shifts 56 to 32, the top four bytes.
            for (reversedIndex in 7 - startIndex downTo 8 - endIndex)
            {
                val byte = ((value shr (reversedIndex shl 3)) and 0xFF).toInt()
                // The high nibble is written first, so byte 0x3A becomes "3a".
                dst[offset++] = "0123456789abcdef"[byte shr 4].code.toByte()
                dst[offset++] = "0123456789abcdef"[byte and 0xF].code.toByte()
            }
        }
    }

}
