/*
 * Logs a credit_open event with no parameters, then runs the cached task load on
 * Dispatchers.Default and suspends until that load returns.
 */
package app.credit

import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogCreditOpenCoroutine(private val viewModel: CreditViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.logEvent("credit_open", emptyMap())
        withContext(Dispatchers.Default, LoadTasksCoroutine())
    }
}
