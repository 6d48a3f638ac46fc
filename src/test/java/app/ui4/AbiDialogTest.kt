/*
 * Setup serves one rewarded video task through the mock ad network and lets the VPN prepare step
 * succeed, so Connect goes straight to the credit check. The test waits for the task to arrive,
 * records the remaining time, and clicks Connect. It then clicks "Watch video" in the dialog and
 * expects the remaining time to grow by exactly that task's reward.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.LocalServer
import app.Screen
import app.Wait
import app.service2.ConfigStore
import app.tasks.TaskCacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/** Connect without time credit opens the choice dialog; watching the video adds the reward task's time. */
@RunWith(RobolectricTestRunner::class)
class AbiDialogTest {
    companion object {
        // The rewarded placement of the video task, served by the mock network.
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { LocalServer.mockAds("video_1" to "reward") }
    }

    // Clicks the node showing [text] in the dialog's own window.
    private fun clickInDialog(text: String) {
        // Five 500 ms idles give the dialog's composition time to settle before its semantics are
        // searched.
        repeat(5) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        fun find(view: View): Boolean {
            if (view is ViewRootForTest) {
                // Only nodes that have both the text and a click action count, so a label without
                // a click action is skipped.
                val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                        n.config.getOrNull(SemanticsActions.OnClick) != null
                }
                // The click action's result becomes find's result, which ends the search.
                if (node != null) return node.config[SemanticsActions.OnClick].action!!.invoke()
            }
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        }
        // Fails with the missing text in the message when no window under the dialog held a
        // clickable match.
        check(find(ShadowDialog.getLatestDialog().window!!.decorView)) { "no clickable \"$text\"" }
    }

    @Test
    fun noCreditDialogWatchVideoAddsTime() {
        // A null prepare result means VPN permission is already granted, so Connect skips the
        // system consent screen.
        ShadowVpnService.setPrepareResult(null)
        val activity = Screen.home()
        assertTrue(Wait.until { TaskCacheManager.videoTaskFlow.value.any { it.id == "video_1" } })
        // The reward is turned into a Long so it can be added to the stored time. For example, 0
        // before and a reward of 300 means the test waits for 300.
        val reward = TaskCacheManager.videoTaskFlow.value.first { it.id == "video_1" }.reward.toLong()
        val before = Wait.on { ConfigStore.additionalFlow().first() }

        Screen.click(activity, "Connect")
        clickInDialog("Watch video")
        assertTrue(Wait.until { Wait.on { ConfigStore.additionalFlow().first() } == before + reward })
        // The rewarded task is then kept in the task cache under its id.
        assertEquals(true, TaskCacheManager.taskCache.containsKey("video_1"))
    }
}
