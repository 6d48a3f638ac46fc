package app.config

import app.core.MainApplication
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Prepares the configuration cache and keeps the configuration applied.
//
// Step-by-step flow:
// 1. Prepare the configuration cache and log a failure if one occurs.
// 2. Apply the cached config if preparation reported success.
// 3. Fetch fresh configuration (failures are ignored) and apply it.
// 4. Launch the ad loader in this scope.
// 5. Collect fetch count updates.
suspend fun CoroutineScope.prepareConfigCache(app: MainApplication) {
    // The result is either the prepare outcome or the caught Throwable, so one value carries both
    // success and failure.
    val success = try {
        ConfigFetcher.prepareCache()
    } catch (e: Throwable) {
        e
    }

    if (success is Throwable) {
        AppLog.info("rem", "configuration cache prepare failed", success)
    }

    // Only a literal true applies the cache; a Throwable or any other result skips straight to the
    // fresh fetch.
    if (success == true) {
        ConfigManager.applyConfig()
    }
    runCatching { ConfigFetcher.fetch() }
    ConfigManager.applyConfig()
    launch {
        app.adLoader()
    }
    // Collecting suspends here, so nothing after this call would run while the flow stays active.
    ConfigFetcher.fetchCount.collect(FetchCountHandler)
}
