/*
 * Handles a credit click in order: it logs a credit_click event carrying the credit id, starts the
 * redeem activity with the literal "4002", then gives a CreditResultLambda's invoke to
 * RetryRunner.runWithRetry.
 */
package app.credit

import android.content.Context
import kotlinx.coroutines.CoroutineScope

import app.analytics.Analytics
import app.tasks.RetryRunner

internal class CreditClickLambda(
    private val creditId: String,
    private val client: CreditViewModel,
    private val context: Context,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = creditId
        Analytics.logEvent("credit_click", mapOf("what" to id))
        CreditViewModel.startRedeemActivity(context, "4002")
        // The lambda is built from the same id, client, context and source this object holds.
        RetryRunner.runWithRetry(
            CreditResultLambda(
                client,
                id,
                context,
                source
            )::invoke
        )
    }
}
