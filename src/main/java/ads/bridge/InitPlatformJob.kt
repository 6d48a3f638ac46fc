package ads.bridge

import app.logging.AppLog
import config.PlatformConfig
import kotlinx.coroutines.flow.first

/** Waits for the platform's init result and reports it through the controller. */
class InitPlatformJob(
    val platform: AdPlatform,
    val controller: AdController,
    val config: PlatformConfig
) {
    /**
     * Suspends until the state flow emits something other than -1; that first value decides the
     * result.
     */
    suspend fun run() {
        // Only state 1 counts as initialized; any other result reports error 1004.
        val initialized = platform.state.first { it != -1 } == 1
        if (initialized) {
            // In controller mode 2, success is not logged.
            if (controller.mode != 2) AppLog.log("adm", "init ok")
        } else {
            controller.onAdLoadFailed(config.name, AdError2("1004", "Platform initialization failed", null))
        }
    }
}
