package app.core2

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.Continuation

internal class BoundsRequest(
    val boundsProvider: () -> Any?,
    val continuation: Continuation<*>,
) {
    override fun toString(): String {
        // A named continuation context is not handled and fails here
        if (continuation.context[CoroutineName] != null) {
            throw ClassCastException()
        }
        // Formats hashCode in base 16, so 255 gives ff; boundsProvider is called each time the
        // string is built.
        return "Request@" + hashCode().toString(16) + "(currentBounds()=" + boundsProvider() + ", continuation=" + continuation + ")"
    }
}
