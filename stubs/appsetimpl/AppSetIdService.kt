// Stand-in for play-services-appset's internal Play-services AppSet client; it reaches no service and fails every request.
package appsetimpl

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppSetIdService(val context: Context, val availability: GoogleApiAvailabilityLight) {
    fun getAppSetIdInfo(): Task<Any?> =
        Tasks.forException(UnsupportedOperationException("App set ID service is not available"))
}
