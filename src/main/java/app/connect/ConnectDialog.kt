package app.connect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdViewModel
import app.analytics.Analytics
import app.credit.CreditViewModel
import app.paywall.LocalAdSlot
import app.paywall.PaywallViewModel
import app.state.isConnected
import app.ui.RememberedState
import kotlinx.coroutines.launch

/** The connect dialog works on the profile view model (TaskRunnable passes it as such). */
typealias ConnectViewModel = ProfileViewModel

/** "Retry" in the connect dialog: starts the VPN service again. */
fun ProfileViewModel.retry() = connectVpn(true)

/** The reward after connecting was delivered: the dialog closes. */
fun ProfileViewModel.onReward(credit: CreditViewModel) = setSyncing(false)

/**
 * The dialog after a successful connect (shown while showConnectingInterim is set): network check
 * and ads 5002/3001/4001 through AdLoadController, the location card with the reward button, the
 * ad slot, and Close, which becomes active per ButtonStateAction kind 0 and shows the purchase
 * reminder first when it is due (showReminderDialog); a dismiss only closes.
 */
@Composable
fun ConnectDialog(
    viewModel: ProfileViewModel,
    credit: CreditViewModel = viewModel(),
    paywall: PaywallViewModel = viewModel(),
    network: NetworkStateViewModel = viewModel(),
    ads: AdViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = viewModel.stateFlow.collectAsState()
    // All ad flags start false and no ad is loaded until AdLoadController reports.
    val adsState = remember { mutableStateOf(InterimAdsState(false, false, false, null, false)) }
    val done = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val slot = remember { RememberedState() }
    val accounts = remember { derivedStateOf { listOfNotNull(state.value.selectedNode) } }
    // Retry is offered whenever the state is not connected.
    val retryShown = remember { derivedStateOf { !isConnected(state.value) } }
    // Close stays disabled until ButtonStateAction kind 0 allows it from done and the ads state.
    // Dismiss and the content's close are ignored until then.
    val closeEnabled = remember { derivedStateOf { ButtonStateAction(done, adsState, 0).invoke() as Boolean } }
    val close = remember { ConnectDialogAction(viewModel, 1) }
    // Keyed on Unit, so the show event and the ad loading run once each time the dialog enters
    // composition.
    LaunchedEffect(Unit) {
        Analytics.logEvent("connect_dialog_show")
        AdLoadController(network, done, ads, loading, adsState, context, slot, null).run(this)
    }
    // Built once, but closeEnabled is read at click time, so later changes still apply.
    val content = remember {
        AnimatedConnectContent(viewModel, adsState, retryShown, accounts, credit, scope, context, paywall) {
            // Each close passes a fresh false state to the reminder check.
            if (closeEnabled.value) scope.launch { showReminderDialog(paywall, viewModel, mutableStateOf(false)) }
        }
    }
    // A dismiss closes through ConnectDialogAction kind 1 and skips the purchase reminder.
    Dialog(onDismissRequest = { if (closeEnabled.value) close.invoke() }) {
        CompositionLocalProvider(LocalAdSlot provides slot) {
            Card { AnimatedVisibility(true) { content(this) } }
        }
    }
}
