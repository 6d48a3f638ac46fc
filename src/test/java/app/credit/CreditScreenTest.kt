package app.credit

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.LocalServer
import app.Screen
import app.Wait
import app.redeem.RedeemActivity
import app.service2.ConfigStore
import app.tasks.TaskCacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Home's credit button opens the credits sheet; a reward task there opens the rewarded video
 * (RedeemActivity), and the Mock network's ad, once shown and closed, adds the task's time.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScreenTest {
    /**
     * Runs once before the tests: serves a reward placement "4002", the code the started
     * RedeemActivity intent must carry below.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { LocalServer.mockAds("4002" to "reward") }
    }

    // The merged semantics nodes of every window (the sheet has its own window).
    private fun nodes(): List<SemanticsNode> {
        // Five idles of 500 ms (2.5 s of main-looper time) let Compose settle and the sheet's
        // window attach before its nodes are read.
        repeat(5) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        // Reflection reads WindowManagerGlobal's mViews, the root view of every window, so the
        // sheet's own window is searched too.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        val out = ArrayList<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Walks a copy, so a window added or removed during the walk does not disturb the
        // iteration.
        views.toList().forEach { walk(it) }
        return out
    }

    /**
     * A node without Text adds nothing.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun creditSheetWatchAddsTheRewardedTime() {
        val activity = Screen.home()
        Screen.click(activity, "Credits")
        // The sheet lists video_1 (+15 mins.) and video_2 (+10 mins.).
        assertTrue(Wait.until { texts().containsAll(listOf("+15 mins.", "+10 mins.")) })
        println("credit sheet shows: ${texts()}")
        // Only an enabled "Watch" node with a click action counts; first throws
        // NoSuchElementException when none is shown.
        val watch = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Watch" } == true &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null && n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // DataStore's first read can race the app's first write of the store file; a second read sees the file.
        val before = Wait.on { runCatching { ConfigStore.additionalFlow().first() }.getOrElse { ConfigStore.additionalFlow().first() } }
        // Runs the click action directly, without a touch event.
        watch.config[SemanticsActions.OnClick].action!!.invoke()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        assertTrue(Wait.until { shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RedeemActivity::class.java.name, intent.component?.className)
        assertEquals("4002", intent.getStringExtra("code"))
        // Android starts the rewarded video's screen; video_2 adds 600 s once its ad has closed.
        Robolectric.buildActivity(RedeemActivity::class.java, intent).setup()
        // 600 is video_2's +10 mins in seconds.
        assertTrue(Wait.until { Wait.on { ConfigStore.additionalFlow().first() } == before + 600 })
        // The watched task is recorded in taskCache under its id.
        assertTrue(TaskCacheManager.taskCache.containsKey("video_2"))
    }
}
