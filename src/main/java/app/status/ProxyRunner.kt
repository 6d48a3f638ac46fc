package app.status

import app.core.AppContainer
import app.logging.AppLog
import app.service.CoreRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Makes sure the Clash core holds the installed profile while the VPN service runs. */
object ProxyRunner {
    fun start() {
        // Runs on IO away from the main-thread scope; a failure is logged, not rethrown into the
        // scope.
        AppState.scope.launch(Dispatchers.IO) {
            runCatching { CoreRuntime.ensureLoaded(AppContainer.context()) }
                .onFailure { AppLog.error("pxy", "core start failed", it) }
        }
    }
}
