package app.ads.analytics

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Edit block of "adan": zero the daily fields of every entry not updated today. */
internal val resetLambda: suspend (MutablePreferences) -> Unit = { prefs ->
    val today = AdTypeStats.currentDateString()
    for (type in AdTypeRegistry.adTypes) {
        // The key comes from AdStatsRegistry for each type in AdTypeRegistry, so a type missing
        // from that registry is never reset.
        val key = AdStatsRegistry.getStats(type)
        // A missing or unreadable entry is skipped here, not created; refreshLambda seeds missing
        // entries.
        val stats = prefs[key]?.let { decodeStats(it) } ?: continue
        // Only entries last written on another day are zeroed. copy keeps every field except the
        // four daily ones.
        if (stats.lastUpdateDate != today) {
            val reset = stats.copy(
                dailyImpressionCount = 0,
                dailyClickCount = 0,
                dailyEcpmSum = 0.0,
                dailyRevenueSum = 0.0,
                lastUpdateDate = today,
            )
            prefs[key] = AdFactory.json.encodeToString(AdTypeStats.serializer(), reset)
        }
    }
}

/** Edit block of "adan": seed an empty entry for every ad type that has none yet. */
internal val refreshLambda: suspend (MutablePreferences) -> Unit = { prefs ->
    for (type in AdTypeRegistry.adTypes) {
        val key = AdStatsRegistry.getStats(type)
        // An entry that fails to decode counts as absent and is overwritten with an empty one for
        // its type.
        if (prefs[key]?.let { decodeStats(it) } == null) {
            prefs[key] = AdFactory.json.encodeToString(AdTypeStats.serializer(), AdTypeStats(type))
        }
    }
}

/** Edit block of "adan" writing one type's stats. */
internal fun recordLambda(stats: AdTypeStats): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[AdStatsRegistry.getStats(stats.adType)] = AdFactory.json.encodeToString(AdTypeStats.serializer(), stats)
}

/** The stored stats of one ad type, null while it has no entry. */
internal fun flowLambda(data: Flow<Preferences>, kind: Int, adType: String): Flow<AdTypeStats?> =
    data.map { prefs -> prefs[AdStatsRegistry.getStats(adType)]?.let { decodeStats(it) } }

/**
 * Bad JSON gives null instead of throwing, so one broken entry does not abort the whole edit.
 */
private fun decodeStats(raw: String): AdTypeStats? =
    runCatching { AdFactory.json.decodeFromString(AdTypeStats.serializer(), raw) }.getOrNull()
