/*
 * Draws the body of an animated connect panel in Compose and picks one of three layouts from the
 * state holders passed in at construction. When the visibility flag is true, only a Retry button
 * is shown. Otherwise, a successful reward with at least one account shows that account, a Connect
 * button, an ad slot and a Close button. Every other case shows just Close and an ad slot. Each
 * State is read inside invoke, so a change to a state that was read recomposes this content.
 * Connect runs ConnectDialogLambda in the supplied scope, and both Close buttons wrap the shared
 * callback in ActionCallback with different first arguments.
 */
package app.connect

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nodes.NodeState as CountryEntry
import app.country.CountryItem
import app.credit.CreditViewModel
import app.paywall.BasicAdPlaceholder
import app.paywall.PaywallViewModel
import app.ui.core.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimatedConnectContent(
    private val connectViewModel: ConnectViewModel,
    private val connectedFlow: State<InterimAdsState>,
    private val visibleFlow: State<Boolean>,
    private val accountsState: State<List<CountryEntry>>,
    private val connectHelper: CreditViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onConnect: PaywallViewModel,
    private val callback: () -> Unit,
) {
    @Composable
    operator fun invoke(visible: AnimatedVisibilityScope) {
        // The visibility flag takes priority: while it is true, the reward and account states are
        // not read during this composition.
        val visibleState = visibleFlow.value
        if (visibleState) {
            Button(
                onClick = { connectViewModel.retry() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(text = "Retry")
            }
        } else {
            // The latest InterimAdsState comes from connectedFlow, and its reward may be null,
            // which leads to the Close-only layout.
            val state = connectedFlow.value
            val connection = state.reward

            val activeAccountList = accountsState.value
            // Only the first account is displayed, and an empty list gives null, which also
            // selects the Close-only layout.
            val first = activeAccountList.firstOrNull()

            // The account card and connect button are only shown for a successful result with an account.
            if (connection != null && connection.isSuccess && first != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(8.dp))
                    CountryItem(first, connectHelper, false, {})
                    Button(
                        onClick = {
                            scope.launch {
                                ConnectDialogLambda(connectHelper, context, connectViewModel)(this)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Text(text = "Connect")
                    }
                    // The two layouts pass different placement strings to the ad slot but share
                    // the same PaywallViewModel.
                    BasicAdPlaceholder(Modifier.fillMaxWidth(), "connect:1", onConnect)
                    TextButton(
                        onClick = { ActionCallback(5, callback).invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Close")
                    }
                }
            } else {
                // This layout is used for a null or unsuccessful reward, or when no account is
                // available.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Button(
                        onClick = { ActionCallback(6, callback).invoke() },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Text(text = "Close")
                    }
                    BasicAdPlaceholder(Modifier.fillMaxWidth(), "connect:2", onConnect)
                }
            }
        }
    }
}
