package app

import app.core.LocaleActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** After the guide is completed, a start opens home. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @Test
    fun completedGuideGoesHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        val activity = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        assertTrue("/home" in Screen.texts(activity))
    }
}
