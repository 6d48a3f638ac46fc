package app.actions

/** Service command actions; "c_tlimt" (credits used up) is handled by ServiceBindCoroutine. */
object ServiceActions {
    /**
     * Must match the action string that ServiceBindCoroutine checks for.
     */
    const val noCredits = "c_tlimt"
}
