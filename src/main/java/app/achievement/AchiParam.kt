package app.achievement

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * A remote ad achievement threshold (keys ad_achi_ins_count_d / ad_achi_ins_count_t): [c] shows of
 * the ad type (the level) and [em] clicks.
 */
@Serializable(with = AchiParamSerializer::class)
data class AchiParam(val c: Int = 0, val em: Long = 0L) {

    // [seen] is the decoder's mask of the fields present: both are required
    constructor(seen: Int, c: Int, em: Long) : this(c, em) {
        // Mask bit 1 is c and bit 2 is em. When both are missing, c is named.
        if (seen and 3 != 3) throw MissingFieldException(if (seen and 1 == 0) "c" else "em", "com.metaca.redash.v.bi.AchiParam")
    }

    /**
     * level and interCount are aliases of c and em.
     */
    val level: Int get() = c

    val interCount: Long get() = em
}

typealias AdThreshold = AchiParam

typealias AchievementState = AchiParam
