package app.coroutines

/**
 * Receives errors that a callback caught and could not handle itself.
 */
fun interface ErrorReporter {
    fun reportError(error: Throwable)
}
