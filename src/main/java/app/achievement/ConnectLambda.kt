package app.achievement

import app.config.ConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Every fetch count from the config fetcher is forwarded to the kind-0 collector, which reloads
 * the achievement params.
 */
suspend fun connectLambda(item: CoroutineScope, source: Json) {
    val n = ConfigFetcher.instance.fetchCount
    n.collect(EventCollector(item, source))
}
