package app.credit

import android.content.Context

import app.analytics.AnalyticsLogger
import app.tasks.RetryRunner

/**
 * Runs when a credit card is clicked: logs the click, opens the redeem screen, then hands the
 * result handling to the retry runner.
 */
internal class CreditClickLambda(
    private val creditId: String,
    private val client: CreditViewModel,
    private val context: Context,
    private val source: String
) : suspend (J8.z_2) -> Unit {
    override suspend fun invoke(scope: J8.z_2) {
        val id = creditId
        // The credit id goes to analytics under the "what" key.
        AnalyticsLogger.logEvent("credit_click", mapOf("what" to id))
        CreditViewModel.startRedeemActivity(context, "4002")
        RetryRunner.runWithRetry(
            CreditResultLambda(
                client,
                id,
                context,
                source
            )
        )
    }
}
