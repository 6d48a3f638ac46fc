/*
 * Suspends until the platform's state is anything but -1, and returns at once if it already is.
 */
package ads.bridge

import kotlinx.coroutines.flow.first

class PlatformWaitJob(val platform: AdPlatform) {

    suspend fun run() {
        platform.state.first { it != -1 }
    }
}
