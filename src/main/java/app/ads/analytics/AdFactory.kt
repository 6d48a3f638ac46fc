package app.ads.analytics

import app.status.AppState
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

/**
 * In-memory copy of the ad stats stored in "adan": the report refresh pushes every snapshot of the
 * store into both holders.
 */
object AdFactory {
    val dailyStats = StatsHolder()
    val totalStats = StatsHolder()

    // Set once the first snapshot has been read
    @Volatile
    var loaded = false

    /**
     * SimpleDateFormat is not thread-safe, so use this shared instance from one thread at a time.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val scope: CoroutineScope get() = AppState.scope

    internal val json = Json { ignoreUnknownKeys = true }

    /** Stats per ad type, parsed from a snapshot of the store keyed by preference name. */
    class StatsHolder {
        val flow = MutableStateFlow<Map<String, AdTypeStats>>(emptyMap())

        val value: Map<String, AdTypeStats> get() = flow.value

        fun i(snapshot: Map<String, Any>) {
            val stats = LinkedHashMap<String, AdTypeStats>()
            for (type in AdTypeRegistry.adTypes) {
                // Types missing from the snapshot, or stored as non-strings, are skipped.
                val raw = snapshot[AdStatsRegistry.getStats(type).name] as? String ?: continue
                // An entry that fails to parse is dropped silently; the others still load.
                runCatching { json.decodeFromString(AdTypeStats.serializer(), raw) }
                    .onSuccess { stats[type] = it }
            }
            // The whole map is replaced, so a type absent from this snapshot disappears from the
            // flow.
            flow.value = stats
        }
    }
}

typealias AdTypeRegistry = AdAnalyticsStore
