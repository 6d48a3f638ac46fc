/*
 * Steps one view model through the prompt's conditions, switching each on or off in turn. Each
 * assertion holds all but one condition fixed, so its message names the condition that decides it.
 */
package app.rating

import app.Wait
import app.LocalServer
import app.config.ConfigFetcher
import app.config.RefInfo
import app.core.AppContainer
import app.prefs.AppPreferences
import app.service2.TimeManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rating prompt: on by remote config, after connected time and four hours from the first start, never once rated. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    /**
     * Wait.on runs the whole body, so suspending calls such as fetch and onTick can be made
     * inline.
     */
    @Test
    fun promptRules() = Wait.on {
        val vm = ReviewPromptViewModel(AppContainer.application())
        val prefs = AppPreferences.instance.prefs!!
        prefs.edit().putLong("start:at", System.currentTimeMillis() - 5 * 3600_000L).commit()
        assertFalse("off without the remote switch", vm.shouldShowReview())

        LocalServer { """{"review_enabled": 1}""" }.use { server ->
            RefInfo.endpoint = server.url
            // Fetching inside use keeps the server up for the request; the fetched value is still
            // read after the server closes.
            ConfigFetcher.fetch()
        }
        assertFalse("not before any connected time", vm.shouldShowReview())
        TimeManager.onTick(10_000)
        // All three conditions now hold: switched on, connected time, and a start five hours back.
        assertTrue(vm.shouldShowReview())

        prefs.edit().putLong("start:at", System.currentTimeMillis()).commit()
        assertFalse("waits four hours from the first start", vm.shouldShowReview())
        // A start time of 1 is far past the wait, so only the stored rating of 5 can turn the
        // prompt off.
        prefs.edit().putLong("start:at", 1L).putInt("playrev:rating", 5).commit()
        assertFalse("never again once rated", vm.shouldShowReview())
    }
}
