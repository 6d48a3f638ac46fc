/*
 * Publishes two credit tasks on videoTaskFlow. The object's init launches one refresh on
 * AppState.scope, and refreshTasks can be called again to republish. Each refresh first reloads
 * taskCache from the "cred:tasks" preference. It then reads the current value of two Provider
 * flows with first() and derives whether video_1 is enabled.
 */
package app.tasks

import app.prefs.AppPreferences
import app.service2.Provider
import app.status.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.HashSet

internal object TaskCacheManager {
    val videoTaskFlow: MutableStateFlow<List<CreditTask>> = MutableStateFlow(emptyList())
    val videoTaskIds: HashSet<String> = hashSetOf("video_1", "video_2")
    /**
     * Replaced wholesale on each load; values are compared against System.currentTimeMillis().
     */
    var taskCache: HashMap<String, Long> = HashMap()

    init {
        AppState.scope.launch {
            refreshTasks()
        }
    }

    suspend fun refreshTasks() {
        loadCachedTasks()
        val isPremium = Provider.storedValueFlow().first() > 0
        val currentTime = System.currentTimeMillis()
        // A missing entry counts as time 0, so a video_1 with no recorded time is always past the
        // cooldown.
        val lastTaskTime = taskCache["video_1"] ?: 0L
        // 2,700,000 ms is 45 minutes.
        val cooldownMillis = 2700000L
        // True once more than 45 minutes have passed: last 1,000,000 and now 3,800,000 gives
        // 2,800,000 > 2,700,000.
        val isThrottled = (currentTime - lastTaskTime) > cooldownMillis
        val isProviderReady = Provider.extraDurationFlow().first() < 10740L

        // video_1's flag needs all three conditions, while video_2's two booleans are fixed at
        // true.
        videoTaskFlow.value = listOf(
            CreditTask(
                "video_1",
                900,
                isPremium && isThrottled && isProviderReady,
                false,
            ),
            CreditTask(
                "video_2",
                600,
                true,
                true,
            ),
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCachedTasks() {
        // The !! throws NullPointerException if preferences is null.
        val preferences = AppPreferences.instance.preferences!!
        val rawCache = preferences.getString("cred:tasks", "")!!

        // An empty stored string skips parsing and yields an empty map.
        taskCache = if (rawCache.isEmpty()) {
            HashMap()
        } else {
            // Parsing runs on the default dispatcher, off the caller's context.
            withContext(Dispatchers.Default) {
                parseTaskCache(rawCache)
            } as HashMap<String, Long>
        }
    }
}
