package app.status

import app.connection.ConnectCoroutine
import app.service2.syncTimerJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The status jobs started once at app start: the credit-cycle check, the server-running watch
 * (usage start/stop, which starts and stops the credit ticker), the usage tick counter and the
 * binding of the status service while an activity is started (ConnectCoroutine).
 */
object ServiceStatus {
    /**
     * Each job gets its own launch, so they run side by side. A second call would start a second
     * copy of each.
     */
    fun start(scope: CoroutineScope = AppState.scope) {
        scope.launch { syncTimerJob() }
        scope.launch { ProfileWatcher.run() }
        scope.launch { with(UsageStateWriter) { writeUsageState() } }
        scope.launch(block = ConnectCoroutine())
    }
}
