/*
 * Passes each app resume event to a kind-1 collector holding the host.
 */
package app.achievement

import app.encoding.ParcelEncoder
import app.status.AppState

suspend fun resumeLambda(host: ParcelEncoder) {
    AppState.resumeEvents.collect(EventCollector(1, host))
}
