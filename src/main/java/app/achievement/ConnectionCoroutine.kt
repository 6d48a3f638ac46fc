/*
 * Queries product details and stores in ConfigStore whether any came back. A failed query leaves
 * the state untouched.
 */
package app.achievement

import app.billing.PurchaseManager
import app.service2.ConfigStore

suspend fun connectionCoroutine() {
    val result = PurchaseManager.queryProductDetails()
    if (result.isFailure) {
        return
    }

    if (result.getOrDefault(emptyList()).isEmpty()) {
        // runCatching drops any exception from reaching ConfigStore or from updateState.
        runCatching {
            val manager = ConfigStore.instance
            manager.updateState(false)
        }
    } else {
        runCatching {
            val manager = ConfigStore.instance
            manager.updateState(true)
        }
    }
}
