// Stands in for firebase-crashlytics' StackTraceTrimmingStrategy (not served to this build).
package com.google.firebase.crashlytics.internal.stacktrace

interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement>
}
