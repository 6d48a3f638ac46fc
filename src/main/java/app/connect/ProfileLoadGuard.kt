/*
 * Waits 1200 ms, takes the first non-null node group list from the config and refreshes node state
 * with it.
 */
package app.connect

import app.config.ConfigManager
import app.country.GroupList
import app.logging.AppLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ProfileLoadGuard(private val repository: ProfileViewModel) {
    suspend fun run() {
        AppLog.debug("vpv", "ensure profile loaded")

        try {
            var groups: GroupList? = null

            delay(1200)

            // A failure is logged and becomes null, so the refresh is skipped.
            groups = runCatching {
                ConfigManager.nodeGroups.filterNotNull().first()
            }.onFailure { e ->
                AppLog.error("vpv", "reload error on stop.", e)
            }.getOrNull()

            if (groups != null) {
                repository.refreshNodeState(groups)
            }

        } finally {
            // Runs even on failure or cancellation, and clears busy only if it is still true.
            repository.busy.compareAndSet(true, false)
        }
    }
}
