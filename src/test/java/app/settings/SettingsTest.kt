/*
 * One test walks the settings screen in order, and each step begins from where the previous one
 * left the UI. The terms link is checked through the intent it started. The rating is checked
 * through a log line. The language is checked in stored preferences, and Exit through isFinishing.
 * The rating dialog has its own window, so clickInDialog searches that window's Compose semantics
 * instead of the activity's.
 */
package app.settings

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.Screen
import app.Wait
import app.review.ReviewState
import com.google.android.play.core.review.testing.FakeReviewManager
import app.core.AppContainer
import app.core.LocaleActivity
import app.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Settings from home: the terms open in the web view, a rating from the prompt starts Play's in-app
 * review (the test's FakeReviewManager stands in for Play), the language list stores the choice, and
 * Exit finishes the activity.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    // Clicks the node showing [text] in the rating prompt, a Compose dialog with a window of its own.
    private fun clickInDialog(text: String) {
        // Depth-first search under the dialog's decor view, returning the first view that is a
        // Compose root.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Searches the merged semantics tree, so text inside a clickable row belongs to that row.
        // If no root or node is found, !! or first() throws and the test fails here.
        root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun termsReviewLanguageAndExit() {
        // commit() writes the flag synchronously, so it is stored before the activity below is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val activity = Screen.current()
        Screen.click(activity, "Settings")
        // Prints the visible texts to the test output, which shows what the screen offered when a
        // later click fails.
        println("settings shows: ${Screen.texts(activity)}")

        Screen.click(activity, "Terms of Use")
        // The click does not open the web view here. It only records the started intent, which is
        // read back from the application shadow.
        val web = shadowOf(AppContainer.application()).nextStartedActivity
        assertEquals("web.WebViewActivity", web.component?.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))

        // The flag and the fake manager are set before the click, so the prompt opened by "Rate
        // us" works against them.
        ReviewState.reviewRequested.set(true)
        ReviewState.reviewManager = FakeReviewManager(AppContainer.application())
        Screen.click(activity, "Rate us")
        Screen.texts(activity)
        clickInDialog("Submit")
        // Waits until the review flow logs its completion under the "playrev" tag with the rating
        // of 5.
        assertTrue(Wait.until { ShadowLog.getLogsForTag("playrev").any { it.msg == "review flow done, rating=5" } })

        Screen.click(activity, "Language")
        Screen.click(activity, "Deutsch")
        // Choosing "Deutsch" stores the language code "de" under guide:language.
        assertEquals("de", AppPreferences.instance.prefs!!.getString("guide:language", null))

        // The front activity is read again instead of reusing the earlier reference. The cast
        // gives access to the back dispatcher.
        val shown = Screen.current() as ComponentActivity
        // Back leaves the language list before Exit is clicked.
        shown.onBackPressedDispatcher.onBackPressed()
        Screen.click(shown, "Exit")
        assertTrue(shown.isFinishing)
    }
}
