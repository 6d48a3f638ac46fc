package app

import androidx.appcompat.app.AppCompatDelegate
import app.core.LocaleActivity
import app.prefs.AppPreferences
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as Android does (MainApplication.onCreate, then LocaleActivity) and reads
 * the screen; the README's start command runs it and keeps the screenshot in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun firstStartAppliesTheLanguageAndShowsTheLanguageStep() {
        // A language saved before the start, which the start then applies.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putString("guide:language", "de").commit()
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        // Waits until the activity re-created for the language is resumed.
        val activity = Screen.current()
        val texts = Screen.texts(activity)
        println("screen shows: $texts")
        Screen.shot(activity, File("target/screens/start.png"))
        // The application locales hold the saved tag once the start is done.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue("Language" in texts)
    }
}
