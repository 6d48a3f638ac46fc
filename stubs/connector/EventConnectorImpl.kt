// Stands in for the Firebase Analytics connector (AnalyticsConnector.logEvent); analytics is not served, so
// the event is only logged.
package connector

import android.os.Bundle
import android.util.Log

class EventConnectorImpl {
    fun logEvent(origin: String, name: String, bundle: Bundle?) {
        Log.d("EventConnector", "$origin $name $bundle")
    }
}
