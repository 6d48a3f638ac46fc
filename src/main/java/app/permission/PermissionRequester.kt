package app.permission

/** Asks the user for a runtime permission, on the main thread. */
fun interface PermissionRequester {
    /**
     * Returns nothing, so the user's answer has to be observed elsewhere.
     */
    fun request()
}
