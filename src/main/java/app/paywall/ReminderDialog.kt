package app.paywall

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The purchase reminder, shown while isPurchasing is true (set by showReminderDialog when
 * shouldShowReminder allows it): "upgrade" opens the paywall from "reminder_dialog", dismissing
 * closes it (ReminderActions kinds 2 and 3).
 */
@Composable
fun ReminderDialog(viewModel: PaywallViewModel) {
    // The dialog is composed only while the flow holds true; once it turns false nothing is drawn.
    val shown by viewModel.isPurchasingFlow.collectAsState()
    if (!shown) return
    // Back, a tap outside and the close button all run kind 3, so every way out is handled alike.
    AlertDialog(
        onDismissRequest = { ReminderActions(viewModel, 3).invoke() },
        confirmButton = {
            TextButton(onClick = { ReminderActions(viewModel, 2).invoke() }) { Text(stringResource(R.string.reminder_upgrade)) }
        },
        dismissButton = {
            TextButton(onClick = { ReminderActions(viewModel, 3).invoke() }) { Text(stringResource(R.string.close)) }
        },
        title = { Text(stringResource(R.string.reminder_title)) },
        text = { Text(stringResource(R.string.reminder_text)) },
    )
}
