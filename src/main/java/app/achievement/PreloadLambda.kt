/*
 * Feeds every referrer connection event to the shared attribution collector.
 */
package app.achievement

import app.referrer.ReferrerConnection

suspend fun preloadLambda() {
    val source = ReferrerConnection.events()
    source.collect(TrackingCollector.attribution)
}
