package app

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.shadows.ShadowLooper

/**
 * Waits the way the main thread would: the app's main-thread coroutines keep running (the looper is
 * idled) while suspend calls run on a background thread.
 */
object Wait {
    fun until(condition: () -> Boolean): Boolean {
        // 200 rounds of 100 ms give about 20 s of looper time before giving up.
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> on(block: suspend CoroutineScope.() -> T): T {
        // Runs on an IO thread, so the block may block while this thread keeps idling the looper.
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        check(until { result.isCompleted }) { "still running" }
        // Only reached once the block has completed; getCompleted rethrows the block's exception.
        return result.getCompleted()
    }
}
