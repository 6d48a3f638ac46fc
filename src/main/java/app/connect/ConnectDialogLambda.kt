/*
 * Handles the Connect click in a fixed order: it logs an analytics event, calls completeTask on
 * the credit view model, and then passes onReward to RetryRunner.runWithRetry.
 */
package app.connect

import android.content.Context
import app.analytics.Analytics as AdLogTag
import app.credit.CreditViewModel
import app.tasks.RetryRunner
import kotlinx.coroutines.CoroutineScope

internal class ConnectDialogLambda(
    private val manager: CreditViewModel,
    private val appContext: Context,
    private val callback: ConnectViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val eventName = "connect_dialog_ok_click"
        val params = mapOf("what" to "reward")
        AdLogTag.log(eventName, params)
        manager.completeTask(appContext, "4001")
        RetryRunner.runWithRetry { callback.onReward(manager) }
        return Unit
    }
}
