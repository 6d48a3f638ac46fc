/*
 * Converts AdTypeStats to and from a compact record keyed by short names, in which only the ad
 * type is required. The descriptor fixes element indices 0 to 9, and both directions use them.
 * Decoding either reads all ten elements in order or walks the keys the format reports, noting
 * each of the first eight in a bitmask so that absent ones take the class defaults. Encoding skips
 * zero counters and sums but always writes the type and the date.
 */
package app.ads.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object AdTypeStatsSerializer : KSerializer<AdTypeStats> {

    /**
     * Element order sets the indices: 0 is the type, 1 and 2 the impression counts, 3 to 6 the
     * eCPM and revenue sums, 7 the date, and 8 and 9 the click counts. Reordering the elements
     * breaks both deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cater.bi.analyzer.AdTypeStats") {
            element("t", String.serializer().descriptor, isOptional = false)
            element("dic", Int.serializer().descriptor, isOptional = true)
            element("tic", Int.serializer().descriptor, isOptional = true)
            element("des", Double.serializer().descriptor, isOptional = true)
            element("drs", Double.serializer().descriptor, isOptional = true)
            element("tes", Double.serializer().descriptor, isOptional = true)
            element("trs", Double.serializer().descriptor, isOptional = true)
            element("ud", String.serializer().descriptor, isOptional = true)
            element("dcc", Int.serializer().descriptor, isOptional = true)
            element("tcc", Int.serializer().descriptor, isOptional = true)
        }

    /**
     * The order must match element indices 0 to 9.
     */
    fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), Int.serializer(),
        Double.serializer(), Double.serializer(), Double.serializer(), Double.serializer(),
        String.serializer(), Int.serializer(), Int.serializer()
    )

    override fun deserialize(decoder: Decoder): AdTypeStats {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var adType: String?
        var dailyImpressionCount: Int
        var totalImpressionCount: Int
        var dailyEcpmSum: Double
        var dailyRevenueSum: Double
        var totalEcpmSum: Double
        var totalRevenueSum: Double
        var lastUpdateDate: String?
        var dailyClickCount = 0
        var totalClickCount = 0
        // Bit i is set once element i has been read; the loop only ever tracks bits 0 to 7.
        var seen: Int
        // Formats that decode sequentially hand over every element in index order, so all ten are
        // read without index lookups.
        if (input.decodeSequentially()) {
            adType = input.decodeStringElement(desc, 0)
            dailyImpressionCount = input.decodeIntElement(desc, 1)
            totalImpressionCount = input.decodeIntElement(desc, 2)
            dailyEcpmSum = input.decodeDoubleElement(desc, 3)
            dailyRevenueSum = input.decodeDoubleElement(desc, 4)
            totalEcpmSum = input.decodeDoubleElement(desc, 5)
            totalRevenueSum = input.decodeDoubleElement(desc, 6)
            lastUpdateDate = input.decodeStringElement(desc, 7)
            dailyClickCount = input.decodeIntElement(desc, 8)
            totalClickCount = input.decodeIntElement(desc, 9)
            // 0x3FF marks all ten elements as read.
            seen = 0x3FF
        } else {
            // These are the start values for the keyed path; adType and lastUpdateDate stay null
            // until they are read, and the checks below cover both cases.
            adType = null
            dailyImpressionCount = 0
            totalImpressionCount = 0
            dailyEcpmSum = 0.0
            dailyRevenueSum = 0.0
            totalEcpmSum = 0.0
            totalRevenueSum = 0.0
            lastUpdateDate = null
            seen = 0
            var reading = true
            while (reading) {
                // -1 ends the loop. Any index outside 0 to 9 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    -1 -> reading = false
                    0 -> { adType = input.decodeStringElement(desc, 0); seen = seen or 1 }
                    1 -> { dailyImpressionCount = input.decodeIntElement(desc, 1); seen = seen or 2 }
                    2 -> { totalImpressionCount = input.decodeIntElement(desc, 2); seen = seen or 4 }
                    3 -> { dailyEcpmSum = input.decodeDoubleElement(desc, 3); seen = seen or 8 }
                    4 -> { dailyRevenueSum = input.decodeDoubleElement(desc, 4); seen = seen or 16 }
                    5 -> { totalEcpmSum = input.decodeDoubleElement(desc, 5); seen = seen or 32 }
                    6 -> { totalRevenueSum = input.decodeDoubleElement(desc, 6); seen = seen or 64 }
                    7 -> { lastUpdateDate = input.decodeStringElement(desc, 7); seen = seen or 128 }
                    // The click counts set no bit because they start at 0, the same as their
                    // default, so an absent one is already correct.
                    8 -> dailyClickCount = input.decodeIntElement(desc, 8)
                    9 -> totalClickCount = input.decodeIntElement(desc, 9)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(desc)
        // adType (bit 0) is the only required field
        if (1 != (seen and 1)) {
            // A record without "t" fails here, before any object is built.
            throw MissingFieldException("t", desc.serialName)
        }
        // Each clear bit swaps in the default. For example, a record holding only t and tic = 5
        // gives seen = 1 or 4 = 5, so totalImpressionCount is 5, the other counters and sums are
        // 0, and the date is today.
        return AdTypeStats(
            adType!!,
            if ((seen and 2) == 0) 0 else dailyImpressionCount,
            if ((seen and 4) == 0) 0 else totalImpressionCount,
            if ((seen and 8) == 0) 0.0 else dailyEcpmSum,
            if ((seen and 16) == 0) 0.0 else dailyRevenueSum,
            if ((seen and 32) == 0) 0.0 else totalEcpmSum,
            if ((seen and 64) == 0) 0.0 else totalRevenueSum,
            if ((seen and 128) == 0) {
                // A record without ud is dated today, so it reads as current and its daily
                // counters are kept.
                AdTypeStats.currentDateString()
            } else {
                // Bit 7 is set only after element 7 decodes successfully, so the value is non-null
                // here.
                lastUpdateDate!!
            },
            dailyClickCount,
            totalClickCount,
        )
    }

    /**
     * Writes the type first, then each counter or sum only when it is non-zero, unless the format
     * asks for defaults through shouldEncodeElementDefault. Decoding restores the skipped fields
     * as zero.
     */
    override fun serialize(encoder: Encoder, value: AdTypeStats) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.adType)
        if (output.shouldEncodeElementDefault(desc, 1) || value.dailyImpressionCount != 0) output.encodeIntElement(desc, 1, value.dailyImpressionCount)
        if (output.shouldEncodeElementDefault(desc, 2) || value.totalImpressionCount != 0) output.encodeIntElement(desc, 2, value.totalImpressionCount)
        if (output.shouldEncodeElementDefault(desc, 3) || value.dailyEcpmSum.compareTo(0.0) != 0) output.encodeDoubleElement(desc, 3, value.dailyEcpmSum)
        if (output.shouldEncodeElementDefault(desc, 4) || value.dailyRevenueSum.compareTo(0.0) != 0) output.encodeDoubleElement(desc, 4, value.dailyRevenueSum)
        if (output.shouldEncodeElementDefault(desc, 5) || value.totalEcpmSum.compareTo(0.0) != 0) output.encodeDoubleElement(desc, 5, value.totalEcpmSum)
        if (output.shouldEncodeElementDefault(desc, 6) || value.totalRevenueSum.compareTo(0.0) != 0) output.encodeDoubleElement(desc, 6, value.totalRevenueSum)
        // ud is always written: its default is the date at decode time, so leaving out today's date
        // would make a later day's read take the stats as current.
        output.encodeStringElement(desc, 7, value.lastUpdateDate)
        // The click counts follow the same zero-skipping rule as the other counters.
        if (output.shouldEncodeElementDefault(desc, 8) || value.dailyClickCount != 0) output.encodeIntElement(desc, 8, value.dailyClickCount)
        if (output.shouldEncodeElementDefault(desc, 9) || value.totalClickCount != 0) output.encodeIntElement(desc, 9, value.totalClickCount)
        output.endStructure(desc)
    }
}
