/*
 * Renders the dialog body with three actions, and each one ends by calling onDismiss. The watch
 * button launches a coroutine in the caller's scope that waits for AdViewModel.loadAd. It
 * completes the credit task only when the returned result reports success, then dismisses whether
 * or not it succeeded. The premium button records a source on the paywall view model, then
 * dismisses and calls onPaywall. The close button only dismisses.
 */
package app.ui4

import ads.bridge.AdListenerAdapter
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.ads.AdViewModel
import app.credit.CreditViewModel
import app.paywall.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of the ABI dialog: earn time by watching a rewarded video (the credit task video_1 is
 * completed only when the ad reports success), open the paywall, or close.
 */
@Composable
fun AbiDialogContent(
    creditViewModel: CreditViewModel,
    paywallViewModel: PaywallViewModel,
    abiViewModel: AdViewModel,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onPaywall: () -> Unit = {},
) {
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("More time", style = MaterialTheme.typography.titleLarge)
            Text("Watch a short video to add free time, or go premium for unlimited use.")
            Button(
                onClick = {
                    coroutineScope.launch {
                        // The coroutine suspends here until loadAd returns, so onDismiss below
                        // runs only after the ad flow has finished.
                        val result = abiViewModel.loadAd(context, REWARD_TASK, AdListenerAdapter(context, 2), lifecycleOwner, null)
                        if (result.isSuccess) {
                            // The same constant id is passed to loadAd and to completeTask, so the
                            // credit goes to the task whose ad was shown.
                            creditViewModel.completeTask(REWARD_TASK)
                        }
                        onDismiss()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Watch video")
            }
            // setSource runs before onDismiss and onPaywall, so the source is already set by the
            // time onPaywall is called.
            OutlinedButton(
                onClick = {
                    paywallViewModel.setSource(SOURCE)
                    onDismiss()
                    onPaywall()
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Go premium")
            }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text("Close")
            }
        }
    }
}

/**
 * The credit task id, used both to load the rewarded ad and to complete the task.
 */
private const val REWARD_TASK = "video_1"
/**
 * The source value recorded on the paywall view model when the user picks premium from this
 * dialog.
 */
private const val SOURCE = "abi"
