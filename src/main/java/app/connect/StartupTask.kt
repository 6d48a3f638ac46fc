/*
 * Fetches credit data for the given context, then hands onDone and pairParams to RetryRunner
 * inside a DispatchLambda; the finally block clears the loading flag even if either step throws or
 * is cancelled.
 */
package app.connect

import android.content.Context
import androidx.compose.runtime.MutableState
import app.credit.CreditViewModel
import app.nav.DispatchLambda
import app.tasks.RetryRunner

class StartupTask(
    private val viewModel: CreditViewModel,
    private val appContext: Context,
    private val onDone: Function2<*, *, *>,
    private val pairParams: Pair<*, *>,
    private val loadingState: MutableState<Boolean>,
) {

    suspend fun run() {
        try {
            viewModel.fetch(appContext, "3001")
            RetryRunner.runWithRetry(DispatchLambda(onDone, 19, pairParams))
        } finally {
            loadingState.value = false
        }
    }
}
