/*
 * Both tests build a real shadow activity and drive the pieces through their public entry points.
 * The container test loads a container, feeds it numbered video and container messages, and runs
 * the main looper. It then checks the listener events and that the host activity is finishing. The
 * carousel test attaches four plain children, turns autoscroll on and advances the clock.
 */
package app.sdk

import android.app.Activity
import adview.ActivityContainer
import adview.ContainerAdListener
import app.carousel.CarouselLayout
import android.view.View
import com.smartdigimkt.model.Campaign
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The bundled SDK pieces, driven by the ad stand-ins: the reward-video container and the carousel. */
@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val events = ArrayList<String>()

    @Test
    fun containerReportsShowCompleteAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = ActivityContainer(activity, Campaign(), object : ContainerAdListener {
            override fun onAdShow() { events += "show" }
            override fun onEndcardShow() { events += "endcard" }
            override fun onVideoAdClicked(campaign: com.smartdigimkt.model.Campaign?) { events += "click" }
            override fun onShowFail(message: String?) { events += "fail" }
            override fun onVideoComplete() { events += "complete" }
        })
        container.load()
        container.dispatchVideoMessage(10, null)
        container.dispatchVideoMessage(121, null)
        // The test counts on container message 104 ending in the host activity being finished,
        // which the last assertion checks.
        container.dispatchContainerMessage(104, null)
        // One second of idling runs what the handlers posted, while the 5000 ms load and connect
        // timeouts stay in the future.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The recorded list is the failure message, and containsAll ignores order and extra events
        // such as "endcard".
        assertTrue(events.toString(), events.containsAll(listOf("show", "complete")))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun carouselScrollsOnItsOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val carousel = CarouselLayout(activity, null)
        repeat(4) { carousel.addView(View(activity)) }
        activity.setContentView(carousel)
        carousel.setAutoscroll(true)
        // 45 steps of 50 ms advance the clock 2250 ms, so the expected index 1 means autoscroll
        // moved exactly once in that span.
        repeat(45) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        assertEquals(1, carousel.currentIndex)
    }
}
