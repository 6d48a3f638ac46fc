package app.credit

class SyncOnLaunchLambda(
    private val client: CreditViewModel
) : suspend (J8.z_2) -> Unit {
    override suspend fun invoke(scope: J8.z_2) {
        // Starts task loading on a separate coroutine instead of inside the calling scope.
        J8.C_2.H(
            J8.L_2.a,
            LoadTasksCoroutine(
                2,
                null
            )
        )
    }
}
