package app.connect

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.nodes.NodeState
import app.state.isConnected
import androidx.compose.material3.Card
import androidx.compose.runtime.rememberUpdatedState
import app.service2.ConfigStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.paywall.ReminderDialog
import app.paywall.PaywallViewModel
import app.paywall.PaywallSheet
import app.paywall.PaywallBanner
import app.ui4.UiHelpers
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import app.credit.CreditButton
import android.widget.FrameLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.AdViewModel
import app.ui.RememberedState
import app.credit.CreditOfferDialog
import app.credit.CreditSheet
import app.rating.ReviewPromptViewModel
import app.review.ReviewPromptDialog

/**
 * The home screen ("/home"): the settings icon, the service status with the connect button, and
 * the node list (flags and health; a click selects the node in the core). After a successful
 * connect showConnectingInterim is set; without time credit the no-credit dialog shows.
 */
@Composable
fun HomeScreen(viewModel: ProfileViewModel, onSettings: () -> Unit, paywall: PaywallViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = viewModel.stateFlow.collectAsState()
    // The VPN permission screen; once granted the service is started and the connect goes on as
    // connectClick's does on success (connect_suc, the dialog after connecting).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK plus a successful service start count; a denied permission does nothing.
        if (it.resultCode == Activity.RESULT_OK && viewModel.connectVpn(true).isSuccess) {
            Analytics.logEvent("connect_suc", emptyMap())
            // Sets the same flag as a successful connectClick, which leads to the dialog after
            // connecting.
            viewModel.setSyncing(true)
        }
    }
    HomeScreenStartupEffect(paywall, state)
    // Once the screen is up: the ad SDK init retry, then the native ad 5001 into its container.
    val ads: AdViewModel = viewModel()
    val owner = LocalLifecycleOwner.current
    // One container per composition of home. The last list item shows this same view, which
    // receives the native ad.
    val adSlot = remember { RememberedState().apply { container.value = FrameLayout(context) } }
    // Runs once per entry into composition, with a snapshot of the state taken at that moment.
    LaunchedEffect(Unit) { fallbackInitJob(ads, context, adSlot, owner, mutableStateOf(false), mutableStateOf(state.value)) }
    val connectedState = remember { mutableStateOf(false) }
    // Refreshed on every recomposition so row clicks see the current connection.
    connectedState.value = isConnected(state.value)
    val pendingState = remember { mutableStateOf<NodeState?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val itemsState = remember { derivedStateOf { state.value.nodeGroups } }
    val selectedNameState = remember { derivedStateOf { state.value.selectedNode?.group?.name } }
    // The row index is ignored; the selection goes by the node's group.
    val onSelect: (Int, NodeState) -> Unit = { _, node -> viewModel.selectNode(node.group) }
    // Rebuilt only for a new view model. The rows read the live values through the states passed
    // in.
    val rows = remember(viewModel) {
        PatchItemContent(viewModel, connectedState, pendingState, errorState, itemsState, selectedNameState, onSelect)
    }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("VPN", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            CreditButton()
            PaywallBanner(null, painterResource(2131623937), Color.Unspecified, paywall)
            IconButton(onClick = onSettings) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
        }
        val connected = connectedState.value
        Text(
            when {
                // Unknown is checked first. The AUTO_ALL group shows as "AUTO". With no node, the
                // text is "Prepare" while loading and "Fetching" otherwise.
                state.value.connection == ConnectionKind.Unknown -> "Prepare"
                connected -> "Under protection"
                else -> "Start protection"
            } + " · " + (state.value.selectedNode?.let { if (it.group.name == "AUTO_ALL") "AUTO" else it.countryName }
                ?: if (state.value.profilePhase == ProfilePhase.Loading) "Prepare" else "Fetching")
        )
        // The service status card (CardContent): running or paused, the node, and the remaining time
        // (the time credits left; no limit column for unlimited users).
        val remaining = remember { ConfigStore.remainingFlow().combine(ConfigStore.additionalFlow()) { a, b -> a + b } }.collectAsState(0L)
        // Starts false until the flow emits, so the limit column shows at first.
        val unlimited = remember { ConfigStore.unlimitedFlow() }.collectAsState(false)
        // The card gets a copy of the state with isLimitActive set to !unlimited, and remaining
        // plus additional time as the remaining value.
        Card(Modifier.fillMaxWidth(), content = CardContent(
            connected, rememberUpdatedState(state.value.selectedNode?.countryName ?: "AUTO"),
            remember { mutableStateOf(state.value) }.apply { value = state.value.copy(isLimitActive = !unlimited.value) }, false, viewModel,
            remember { mutableStateOf(0L) }.apply { value = remaining.value }, rememberUpdatedState(""), remember { mutableStateOf(0L) }
        ).content)
        // connectClick may open the VPN permission screen through the launcher.
        Button(
            onClick = { scope.launch { viewModel.connectClick(launcher, context) } },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(if (connected) "Disconnect" else "Connect")
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // One row per node group, then the ad container as the last item.
            items(itemsState.value.size) { index -> rows.invoke(this, index) }
            item { AndroidView(factory = { adSlot.container.value as FrameLayout }) }
        }
    }

    // The paywall sheet and the purchase reminder show while the paywall view model asks for them.
    PaywallSheet(paywall, null) { paywall.resetPurchaseState() }
    ReminderDialog(paywall)
    // The credits sheet opened by the credit button, and the direct credit offer while the state asks.
    CreditSheet(paywall)
    // The rating prompt over home, once its rules allow it.
    val review: ReviewPromptViewModel = viewModel()
    val showReview = remember { mutableStateOf(false) }
    // Checked once per review view model, not on every recomposition.
    LaunchedEffect(review) { showReview.value = review.shouldShowReview() }
    if (showReview.value) ReviewPromptDialog(review, onDismiss = { showReview.value = false })
    if (state.value.showAdCreditDialog) {
        // Dismissing the offer clears the flag that shows it.
        CreditOfferDialog({ viewModel.state.update { it.copy(showAdCreditDialog = false) } })
    }
    // The dialog stays composed only while the flag is set.
    if (state.value.showConnectingInterim) ConnectDialog(viewModel)
    if (state.value.showNoCreditDialog) {
        // Closing clears showNoCreditDialog.
        UiHelpers.AbiDialog(viewModel(), viewModel(), paywall) { viewModel.state.update { it.copy(showNoCreditDialog = false) } }
    }
}
