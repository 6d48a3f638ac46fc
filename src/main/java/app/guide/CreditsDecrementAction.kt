package app.guide

import runtime.CreditState

import store.CreditStore
import store.CreditStoreOps

internal class CreditsDecrementAction(
    private val creditStore: CreditStore,
    private val remaining: CreditState,
) {

    suspend fun run() {
        // Only values 1 to 3 are decremented, so 0 stays 0 and larger values are left unchanged.
        if ((remaining.value as Number).toInt() > 0 && (remaining.value as Number).toInt() <= 3) {
            val nextValue = (remaining.value as Number).toInt() - 1
            CreditStoreOps.moveTo(creditStore, nextValue)
        }
    }
}
