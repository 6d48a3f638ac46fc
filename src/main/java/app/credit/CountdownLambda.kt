package app.credit

class CountdownLambda(
    private val onFinish: CountdownFinishAction,
    private val remaining: b0.W_2<Int>
) : suspend (J8.z_2) -> Unit {
    override suspend fun invoke(scope: J8.z_2) {
        // Counts down once per second, then runs the action if the scope is still active
        while (remaining.value > 0) {
            // Waits one second before each decrement, so a start of 5 finishes after about 5
            // seconds.
            J8.C_2.k(1000L)
            remaining.value = remaining.value - 1
        }
        // Skips the action when the scope was cancelled during the wait.
        if (J8.C_2.u(scope)) {
            onFinish.run()
        }
    }
}
