/*
 * When the state reports connected with no interim connecting view, asks billing whether the user
 * is premium, only while the flag is false, so a true flag is never cleared here.
 */
package app.connect

import androidx.compose.runtime.MutableState
import app.paywall.PaywallViewModel
import app.state.isConnected

class AwaitConnectTask(
    private val premiumState: MutableState<Boolean>,
    private val billing: PaywallViewModel,
    private val resultState: MutableState<VpUiState>,
) {

    suspend fun run() {
        if (isConnected(resultState.value)) {
            if (!resultState.value.showConnectingInterim) {
                val isPremium = premiumState.value
                if (!isPremium) {
                    premiumState.value = billing.isPremium()
                }
            }
        }
    }
}
