package app.core2

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.Continuation

internal class BoundsRequest(
    val boundsProvider: () -> Any?,
    val continuation: Continuation<*>,
) {
    override fun toString(): String {
        // A named continuation context puts its name in brackets after the hash.
        val name = continuation.context[CoroutineName]?.name
        // Formats hashCode in base 16, so 255 gives ff; boundsProvider is called each time the
        // string is built.
        return "Request@" + hashCode().toString(16) + (name?.let { "[$it](" } ?: "(") + "currentBounds()=" + boundsProvider() + ", continuation=" + continuation + ")"
    }
}
