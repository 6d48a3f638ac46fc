package app.credit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.CreditItem
import app.paywall.PaywallViewModel

/**
 * The home's credit button (the first commit's menu button with DialogIconContent mode 2): the
 * credit icon, its text and the reward badge fed by CreditLoadCoroutine; a click opens the credits
 * sheet.
 */
@Composable
fun CreditButton(credit: CreditViewModel = viewModel()) {
    val badge = credit.rewardCount.collectAsState()
    TextButton(onClick = { credit.sheetOpen.value = true }) { CreditUiLambda(2, badge)() }
}

/** The credits sheet (Widgets.creditsPanel): the credit screen; premium users see no "credit" banner. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditSheet(paywall: PaywallViewModel, credit: CreditViewModel = viewModel()) {
    if (!credit.sheetOpen.collectAsState().value) return
    val premium = paywall.billingReadyFlow.collectAsState()
    ModalBottomSheet(onDismissRequest = { credit.sheetOpen.value = false }) {
        CreditScreen(credit, noAds = premium.value)
    }
}

/** The direct credit offer (app.dialogs.CreditOfferDialog): the offer card in a dialog. */
@Composable
fun CreditOfferDialog(onDismiss: () -> Unit, credit: CreditViewModel = viewModel()) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp)) {
            CreditOfferCard(CreditItem("direct_credit"), credit, onAccept = onDismiss, onDismiss = onDismiss)
        }
    }
}
