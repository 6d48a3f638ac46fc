package app.settings

import app.Screen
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

/** Settings from home: the terms open in the web view, and the language list stores the choice. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun termsOpenTheWebViewAndLanguageIsStored() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val activity = Screen.current()
        Screen.click(activity, "Settings")
        println("settings shows: ${Screen.texts(activity)}")

        Screen.click(activity, "Terms of Use")
        val web = shadowOf(AppContainer.application()).nextStartedActivity
        assertEquals("web.WebViewActivity", web.component?.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))

        Screen.click(activity, "Language")
        Screen.click(activity, "Deutsch")
        assertEquals("de", AppPreferences.instance.prefs!!.getString("guide:language", null))
    }
}
