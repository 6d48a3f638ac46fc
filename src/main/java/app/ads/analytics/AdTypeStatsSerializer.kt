package app.ads.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AdTypeStatsSerializer : GeneratedSerializer<AdTypeStats> {

    /**
     * The serial name and element names are the stored keys, and renaming any of them stops
     * existing data from being read. Only "t" is marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cater.bi.analyzer.AdTypeStats", this, 8).apply {
            addElement("t", false)
            addElement("dic", true)
            addElement("tic", true)
            addElement("des", true)
            addElement("drs", true)
            addElement("tes", true)
            addElement("trs", true)
            addElement("ud", true)
        }

    /**
     * The order must match element indices 0 to 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), Int.serializer(),
        Double.serializer(), Double.serializer(), Double.serializer(), Double.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): AdTypeStats {
        val desc = descriptor
        val input = decoder.b(desc)
        var adType: String?
        var dailyImpressionCount: Int
        var totalImpressionCount: Int
        var dailyEcpmSum: Double
        var dailyRevenueSum: Double
        var totalEcpmSum: Double
        var totalRevenueSum: Double
        var lastUpdateDate: String?
        var seen: Int
        // On this path all eight elements are read in index order, so seen is 0xFF.
        if (input.w()) {
            adType = input.q(desc, 0)
            dailyImpressionCount = input.n(desc, 1)
            totalImpressionCount = input.n(desc, 2)
            dailyEcpmSum = input.u(desc, 3)
            dailyRevenueSum = input.u(desc, 4)
            totalEcpmSum = input.u(desc, 5)
            totalRevenueSum = input.u(desc, 6)
            lastUpdateDate = input.q(desc, 7)
            seen = 0xFF
        } else {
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
                // -1 ends the loop. Any index outside 0 to 7 throws UnknownFieldException.
                when (val index = input.p(desc)) {
                    -1 -> reading = false
                    0 -> { adType = input.q(desc, 0); seen = seen or 1 }
                    1 -> { dailyImpressionCount = input.n(desc, 1); seen = seen or 2 }
                    2 -> { totalImpressionCount = input.n(desc, 2); seen = seen or 4 }
                    3 -> { dailyEcpmSum = input.u(desc, 3); seen = seen or 8 }
                    4 -> { dailyRevenueSum = input.u(desc, 4); seen = seen or 16 }
                    5 -> { totalEcpmSum = input.u(desc, 5); seen = seen or 32 }
                    6 -> { totalRevenueSum = input.u(desc, 6); seen = seen or 64 }
                    7 -> { lastUpdateDate = input.q(desc, 7); seen = seen or 128 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.h(desc)
        // adType (bit 0) is the only required field
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, desc)
        }
        // Absent fields take the same defaults as the constructor. A missing ud becomes the date
        // at decode time.
        return AdTypeStats(
            adType!!,
            if ((seen and 2) == 0) 0 else dailyImpressionCount,
            if ((seen and 4) == 0) 0 else totalImpressionCount,
            if ((seen and 8) == 0) 0.0 else dailyEcpmSum,
            if ((seen and 16) == 0) 0.0 else dailyRevenueSum,
            if ((seen and 32) == 0) 0.0 else totalEcpmSum,
            if ((seen and 64) == 0) 0.0 else totalRevenueSum,
            if ((seen and 128) == 0) {
                AdTypeStats.currentDateString()
            } else {
                lastUpdateDate!!
            },
        )
    }

    override fun serialize(encoder: Encoder, value: AdTypeStats) {
        val desc = descriptor
        val output = encoder.b(desc)
        output.P(desc, 0, value.adType)
        // A field is written when output.l returns true or its value differs from the default, so
        // defaults are normally left out.
        if (output.l(desc, 1) || value.dailyImpressionCount != 0) output.F(1, value.dailyImpressionCount, desc)
        if (output.l(desc, 2) || value.totalImpressionCount != 0) output.F(2, value.totalImpressionCount, desc)
        // compareTo separates -0.0 and NaN from 0.0, so both of those are written while 0.0 is
        // skipped.
        if (output.l(desc, 3) || value.dailyEcpmSum.compareTo(0.0) != 0) output.J(desc, 3, value.dailyEcpmSum)
        if (output.l(desc, 4) || value.dailyRevenueSum.compareTo(0.0) != 0) output.J(desc, 4, value.dailyRevenueSum)
        if (output.l(desc, 5) || value.totalEcpmSum.compareTo(0.0) != 0) output.J(desc, 5, value.totalEcpmSum)
        if (output.l(desc, 6) || value.totalRevenueSum.compareTo(0.0) != 0) output.J(desc, 6, value.totalRevenueSum)
        // ud is left out when it equals the date at write time. Reading it back on a later day
        // then yields that later date.
        if (output.l(desc, 7) || value.lastUpdateDate != AdTypeStats.currentDateString()) {
            output.P(desc, 7, value.lastUpdateDate)
        }
        output.h(desc)
    }
}
