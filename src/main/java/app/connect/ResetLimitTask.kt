package app.connect

import app.prefs.AppPreferences
import app.status.AppState
import app.tasks.delayedRefreshCoroutine
import kotlinx.coroutines.launch

class ResetLimitTask {

    suspend fun run() {
        // The cycle's credit in seconds, the limit duration that ServiceBindCoroutine reads.
        val duration = 900L
        val value = AppPreferences.instance
        // Both values are written with apply and are not ordered against the refresh below.
        // Missing prefs throw here.
        value.prefs!!.edit().putInt("limit:type", 2).apply()
        value.prefs!!.edit().putLong("limit:duration", duration).apply()

        // Runs in the app-wide scope, so the refresh outlives the caller.
        AppState.scope.launch {
            delayedRefreshCoroutine(duration)
        }
    }
}
