// Stands in for firebase-crashlytics' FileStore (its root directory) and MiddleOutFallbackStrategy
// (firebase-crashlytics is not served to this build).
package app.crash

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import java.io.File

class FileStore(@JvmField val root: File)

/** Keeps the first and last halves of [maxFrames] frames of a trace. */
class MiddleOutTrimmingStrategy(private val maxFrames: Int) : StackTraceTrimmingStrategy {
    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stacktrace.size <= maxFrames) return stacktrace
        val head = maxFrames / 2
        val tail = maxFrames - head
        return stacktrace.copyOfRange(0, head) + stacktrace.copyOfRange(stacktrace.size - tail, stacktrace.size)
    }
}
