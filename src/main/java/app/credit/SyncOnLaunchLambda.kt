/*
 * Starts LoadTasksCoroutine on Dispatchers.Default in the given scope and returns without waiting
 * for it to finish.
 */
package app.credit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncOnLaunchLambda(
    private val client: CreditViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(
            Dispatchers.Default,
            block = LoadTasksCoroutine(
            )
        )
    }
}
