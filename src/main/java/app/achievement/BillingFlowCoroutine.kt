/*
 * Collects PurchaseManager.connectionState into TrackingCollector(4). The exception is thrown only
 * if that collect returns.
 */
package app.achievement

import app.billing.PurchaseManager
import app.task.NotImplementedException
import kotlinx.coroutines.CoroutineScope

suspend fun billingFlowCoroutine(connectionState: CoroutineScope) {
    PurchaseManager.connectionState.collect(TrackingCollector(4))
    throw NotImplementedException(0, 0)
}
