package app.guide

import store.CreditStore
import store.CreditStoreOps

internal class IndexAdvanceAction(
    private val creditStore: CreditStore,
    private val index: Int,
) {

    suspend fun run() {
        // Moves to the next index with no upper bound check here.
        CreditStoreOps.moveTo(creditStore, index + 1)
    }
}
