/*
 * Shows the purchase dialog while isLoadingFlow is true and wires up how it closes. It collects
 * the UI state, plans, selected index and owned flag, sends a dialog analytics event, and passes
 * everything on to PurchaseContent. After a success, closing runs through PurchaseCloseAction.
 * Otherwise closing resets the purchase state and then calls onClose.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The purchase sheet host: shown while the paywall is open (viewModel.isLoadingFlow, set by
 * setSource and cleared by resetPurchaseState). Premium users see the owned layout.
 */
@Composable
fun PaywallSheet(viewModel: PaywallViewModel, from: String?, onClose: () -> Unit) {
    val open by viewModel.isLoadingFlow.collectAsState()
    // Returning here skips the other collectors and the dialog while the paywall is closed.
    if (!open) return
    val uiState = viewModel.uiStateFlow.collectAsState()
    val plans by viewModel.plans.collectAsState()
    val selectedIndex = viewModel.sessionCount.collectAsState()
    val owned = viewModel.billingReadyFlow.collectAsState()
    val context = LocalContext.current
    // An explicit from argument takes precedence over the view model's stored source.
    val source = from ?: viewModel.source
    // The effect is keyed on source and plan count, so it fires again when plans arrive (0 to 3,
    // say) but not when the selection changes.
    LaunchedEffect(source, plans.size) {
        PurchaseDialogAnalyticsEvent(source, plans.getOrNull(selectedIndex.value), plans, owned, selectedIndex).send()
    }
    val close = {
        if (uiState.value is SuccessState) {
            PurchaseCloseAction(source, onClose, viewModel, {}, uiState)()
        } else {
            // The reset comes before onClose, and it clears isLoadingFlow, which hides this sheet
            // on the next composition.
            viewModel.resetPurchaseState()
            onClose()
        }
    }
    Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        PurchaseContent(
            source,
            uiState,
            close,
            plans,
            plans.getOrNull(selectedIndex.value),
            selectedIndex,
            viewModel,
            context,
            owned,
        )
    }
}
