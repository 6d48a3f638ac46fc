package app.credit

import android.content.Context
import app.analytics.Analytics
import app.model.CreditItem
import app.tasks.RetryRunner
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine run when the credit offer is accepted.
 *
 * Logs "direct_credit_accept" with the offer, opens the reward for placement "4002",
 * then waits for its result through RetryRunner.
 */
class CreditAcceptCoroutine(
    val creditInfo: CreditItem,
    val viewModel: CreditViewModel,
    val context: Context,
    val onAccept: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Logged before the event and before the accept action, so these side effects happen
        // even if that action later suspends or fails.
        Analytics.logEvent("direct_credit_accept", mapOf("what" to creditInfo.id))

        CreditViewModel.startRedeemActivity(context, "4002")

        // Only a reward that was watched to the end accepts the offer.
        RetryRunner.runWithRetry { result ->
            Analytics.logEvent("credit_result", mapOf("what" to creditInfo.id, "err_code" to if (result.isSuccess) "0" else "4002"))
            if (result.isSuccess) {
                RewardItems.update(CreditItem(creditInfo.id, isCompleted = true, isClaimed = true))
                onAccept()
            }
        }
    }
}
