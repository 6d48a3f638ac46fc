/*
 * Handles closing the purchase dialog after a successful purchase, and does nothing for any other
 * UiState. It logs the close, reporting a blank from as unknown, then calls onClose. It resets the
 * view model's purchasing flag, UI state and purchase state, sets the shared PurchaseManager state
 * to Acknowledging, and only then calls onDismiss.
 */
package app.paywall

import androidx.compose.runtime.State
import app.analytics.Analytics
import app.billing.Acknowledging
import app.billing.PurchaseManager

class PurchaseCloseAction(
    private val from: String,
    private val onClose: () -> Unit,
    private val viewModel: PurchaseViewModel,
    private val onDismiss: () -> Unit,
    private val uiState: State<UiState>
) {
    operator fun invoke() {
        val state = uiState.value
        if (state is SuccessState) {
            Analytics.log("purchase_dialog_close",
                mapOf("from" to (from.ifBlank { "unknown" }), "what" to "success"))
            onClose()
            viewModel.isPurchasing.value = false
            viewModel.uiState.value = IdleState
            viewModel.resetPurchaseState()
            PurchaseManager.purchaseState.value = Acknowledging
            onDismiss()
        }
    }
}
