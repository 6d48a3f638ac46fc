/*
 * Starts DebugActivity and waits for "opened" to appear in its list. It then clicks share and
 * checks the chooser's wrapped send intent, and finally presses back until the activity is
 * finishing.
 */
package app.debugpanel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.Wait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the debug panel as the Yandex SDK would, reads its lines and shares them. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    /**
     * Collects the text of every TextView under a view, depth-first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun panelLogsItsEventsAndTheShareButtonSharesThem() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.debug_panel_list)!!
        assertTrue(Wait.until { "opened" in texts(list) })

        activity.findViewById<View>(R.id.toolbar_share_button)!!.performClick()
        var shared: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue as it reads it, so the loop
        // stops on the first started activity.
        assertTrue(Wait.until { shared = shadowOf(activity).nextStartedActivity; shared != null })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the panel's lines joined by newlines, and it already includes the
        // "share" line logged by the click itself.
        assertEquals("opened\nshare", send.getStringExtra(Intent.EXTRA_TEXT))

        activity.onBackPressed()
        assertTrue(Wait.until { activity.isFinishing })
    }
}
