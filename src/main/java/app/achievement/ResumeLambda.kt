package app.achievement

import app.encoding.ParcelEncoder
import app.status.StatusHub

suspend fun resumeLambda(host: ParcelEncoder) {
    // Each status event runs the kind-1 awake-splash check against the activity held by host.
    StatusHub.events.collect(EventCollector(1, host))
}
