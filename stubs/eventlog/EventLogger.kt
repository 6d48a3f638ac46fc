// Stands in for firebase-crashlytics' AnalyticsEventLogger (logEvent of one bundle).
package eventlog

interface EventLogger {
    fun handleEvent(bundle: android.os.Bundle)
}
