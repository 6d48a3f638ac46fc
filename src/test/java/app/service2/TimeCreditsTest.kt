/*
 * Both tests run their body inside Wait.on, so the store's suspending flows can be read with
 * first(). The premium test sets premium back to false before it ends.
 */
package app.service2

import app.Wait
import app.core.AppContainer
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Time credits: connected time is charged per tick, premium is not charged, and none left limits the service. */
@RunWith(RobolectricTestRunner::class)
class TimeCreditsTest {
    /**
     * Pops the next recorded started-service intent, or null when nothing was started since the
     * last pop.
     */
    private fun startedService() = shadowOf(AppContainer.application()).nextStartedService

    @Test
    fun ticksChargeRewardedTimeThenLimitTheService() = Wait.on {
        ConfigStore.setPremium(false)
        // Sets the remaining time to exactly 15 whatever it held before: with 40 left, this adds
        // -25.
        ConfigStore.addDuration(15 - ConfigStore.additionalFlow().first())
        val accum = ConfigStore.accumFlow().first()
        // Counting starts now (the app's start-up sync set an earlier start).
        TimeManager.prepare()
        // A 10_000 tick counts as 10, so 15 drops to 5 and accum grows by 10.
        TimeManager.onTick(10_000)
        assertEquals(5L, ConfigStore.additionalFlow().first())
        assertEquals(accum + 10, ConfigStore.accumFlow().first())
        // This tick charges only the 5 that are left, so the value stops at 0 rather than -5. No
        // service has started yet.
        TimeManager.onTick(10_000)
        assertEquals(0L, ConfigStore.additionalFlow().first())
        assertNull(startedService())
        // With nothing left, the third tick starts the service with the limit action.
        TimeManager.onTick(10_000)
        assertEquals("c_tlimt", startedService()?.action)
    }

    @Test
    fun premiumIsNotCharged() = Wait.on {
        ConfigStore.addDuration(15)
        ConfigStore.setPremium(true)
        val additional = ConfigStore.additionalFlow().first()
        val accum = ConfigStore.accumFlow().first()
        // While premium is on, the tick still adds 10 to accum but leaves the remaining time
        // unchanged.
        TimeManager.onTick(10_000)
        assertEquals(additional, ConfigStore.additionalFlow().first())
        assertEquals(accum + 10, ConfigStore.accumFlow().first())
        ConfigStore.setPremium(false)
    }
}
