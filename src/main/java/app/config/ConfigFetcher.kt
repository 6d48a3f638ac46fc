/*
 * Chooses between a remote-config repository and a locally stored manual config store, and counts
 * configuration updates in a state flow. fetch tries the repository first and consults the manual
 * store only when the repository call threw and it holds no cached keys. prepareCache makes the
 * same choice using activate and hasKeys instead of fetchAndActivate. The shared firebaseAvailable
 * flag, set by whichever of these ran last, steers readSource, through which getLong and getString
 * read.
 */
package app.config

import app.logging.AppLog
import app.prefs.AppPreferences
import app.providers.ProviderFunction
import kotlinx.coroutines.flow.MutableStateFlow

internal object ConfigFetcher {
    val instance: ConfigFetcher get() = this
    /**
     * The callback given to ActivationTask increments fetchCount whenever it is invoked, so
     * collectors of the flow are notified then too.
     */
    val firebaseSource: RemoteConfigRepository by lazy { RemoteConfigRepository(ActivationTask { fetchCount.value = fetchCount.value + 1 }) }
    private val manualSource: ManualConfigStore by lazy(ProviderFunction(9))
    @Volatile
    private var firebaseAvailable = false
    /**
     * Goes above zero after the first completed fetch or successful prepareCache, so a positive
     * value means configuration is readable; later increments mark actual updates.
     */
    val fetchCount = MutableStateFlow(0)

    suspend fun fetch() {
        val firebaseResult = runCatching { firebaseSource.fetchAndActivate() }
        val firebaseUpdated = firebaseResult.getOrDefault(false)
        val cacheReady = runCatching { firebaseSource.hasKeys() }.getOrDefault(false)

        // The repository counts as available if fetchAndActivate did not throw, even when it
        // reported no update, or if it already holds keys from an earlier activation.
        firebaseAvailable = firebaseResult.isSuccess || cacheReady
        if (firebaseResult.isFailure) {
            AppLog.error("rem", "firebase configuration fetch failed", firebaseResult.exceptionOrNull())
        }

        val manualUpdated = if (!firebaseAvailable) {
            runCatching { manualSource.fetchIfStale() }
                .getOrElse { error ->
                    AppLog.error("rem", "manual configuration fetch failed", error)
                    false
                }
        } else {
            false
        }

        AppPreferences.getInstance().setLastConfigFetch(System.currentTimeMillis())
        // Incremented on any real update, and also on the first completed fetch while the counter
        // is still zero, so observers waiting for the first value are released even when nothing
        // changed.
        if (firebaseUpdated || manualUpdated || fetchCount.value <= 0) {
            fetchCount.value = fetchCount.value + 1
        }
        AppLog.debug("rem", "configuration fetch done [firebase=$firebaseUpdated, manual=$manualUpdated, firebaseAvailable=$firebaseAvailable]")
    }

    fun getLong(key: String, default: Long): Long {
        return readSource { getLong(key) } ?: default
    }

    /**
     * Tries the source picked by firebaseAvailable first, and a null result falls through to the
     * repository. For example, with firebaseAvailable false and a key missing from the manual
     * store, the repository value is returned, or null.
     */
    fun <T> readSource(block: ConfigSource.() -> T?): T? {
        if (firebaseAvailable) {
            block(firebaseSource)?.let { return it }
        }
        if (!firebaseAvailable) {
            block(manualSource)?.let { return it }

        }
        return block(firebaseSource)
    }

    fun getString(key: String): String {
        // A key missing from every source yields an empty string rather than null.
        return readSource { getString(key) } ?: ""
    }

    /**
     * Returns true when either source already holds values, without fetching; activation errors
     * are logged and treated as no keys. When the repository has none, the manual snapshot
     * decides, and an empty snapshot changes nothing and returns false.
     */
    suspend fun prepareCache(): Boolean {
        if (runCatching {
                firebaseSource.activate()
                firebaseSource.hasKeys()
            }.getOrElse { error ->
                AppLog.error("rem", "firebase configuration cache prepare failed", error)
                false
            }
        ) {
            firebaseAvailable = true
            AppPreferences.getInstance().setLastConfigFetch(System.currentTimeMillis())
            if (fetchCount.value <= 0) {
                fetchCount.value = fetchCount.value + 1
            }
            AppLog.debug("rem", "configuration cache ready from firebase")
            return true
        }

        val snapshot = manualSource.snapshot
        if (snapshot.values.isEmpty() && snapshot.fileValues.isEmpty()) {
            return false
        }

        firebaseAvailable = false
        AppPreferences.getInstance().setLastConfigFetch(System.currentTimeMillis())
        if (fetchCount.value <= 0) {
            fetchCount.value = fetchCount.value + 1
        }
        AppLog.debug("rem", "configuration cache ready from manual")
        return true
    }
}
