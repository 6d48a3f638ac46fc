// Stands in for firebase-crashlytics' analytics breadcrumb interfaces (AnalyticsEventReceiver, BreadcrumbSource);
// firebase-crashlytics is not served to this build.
package breadcrumbs

import crash.BreadcrumbSink

/** Receives an analytics event (params, name) to record as a breadcrumb. */
interface EventReceiver {
    fun collectItem(bundle: android.os.Bundle, s: String)
}

/** Hands out the sink breadcrumbs are written to. */
interface ReceiverRegistry {
    fun registerReceiver(q: BreadcrumbSink)
}
