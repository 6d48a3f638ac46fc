/*
 * Clears the syncing state on every path: a dismissed dialog does only that, otherwise a due
 * reminder is logged and sets isPurchasing.
 */
package app.connect

import androidx.compose.runtime.MutableState
import app.analytics.Analytics
import app.paywall.PaywallViewModel

suspend fun showReminderDialog(
    reminderManager: PaywallViewModel,
    viewModel: ProfileViewModel,
    isDismissed: MutableState<Boolean>
) {
    if (isDismissed.value) {
        viewModel.setSyncing(false)
        return
    }

    if (reminderManager.shouldShowReminder()) {
        Analytics.logEvent("reminder_dialog_show", emptyMap())
        reminderManager.isPurchasing.value = true
    }
    viewModel.setSyncing(false)
}
