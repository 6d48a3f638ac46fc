package jobs

import app.clash.BridgeHelper
import kotlinx.coroutines.CompletableDeferred

/**
 * The Clash core's fetch callback of BridgeHelper.fetchAndValidate (kind 7): each status report is
 * decoded and handed to [callback]; completion completes [result], with the core's error text as
 * the failure.
 */
class FetchCallback(
    private val callback: (Any?) -> Any?,
    private val kind: Int,
    private val result: CompletableDeferred<Unit>,
) : com.github.kr328.clash.core.bridge.FetchCallback {
    override fun report(statusJson: String) {
        // Malformed status JSON throws inside report, and the callback is not called.
        callback(BridgeHelper.json.parseToJsonElement(statusJson))
    }

    override fun complete(error: String?) {
        // A null error means success. Any text fails the deferred with that text. A second
        // completion is ignored.
        if (error != null) result.completeExceptionally(IllegalStateException(error)) else result.complete(Unit)
    }
}
