package app.credit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountdownLambda(
    private val onFinish: CountdownFinishAction,
    private val remaining: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Counts down once per second, then runs the action if the scope is still active
        while (remaining.value > 0) {
            // Waits one second before each decrement, so a start of 5 finishes after about 5
            // seconds.
            delay(1000L)
            remaining.value = remaining.value - 1
        }
        // Skips the action when the scope was cancelled during the wait.
        if (scope.isActive) {
            onFinish.run()
        }
    }
}
