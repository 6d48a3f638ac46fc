package app.achievement

import app.ads.analytics.ReportRefreshTask
import app.config.ConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Every fetch count from the config fetcher is forwarded to the kind-0 collector, which reloads
 * the achievement params.
 */
suspend fun connectLambda(item: CoroutineScope, source: Json) {
    // The ad stats of "adan" (and their report) and the daily and total ad achievement events
    // start with the thresholds they are checked against.
    item.launch { ReportRefreshTask.run() }
    item.launch { StartupTrackingAction.invoke() }
    item.launch { ReportEmitter.invoke() }
    val n = ConfigFetcher.instance.fetchCount
    n.collect(EventCollector(item, source))
}
