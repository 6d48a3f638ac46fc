/*
 * Drives the language and guide view models directly, without any screen. It checks the stored
 * language, the step after five advances, and that the finishing callback runs, sets
 * guide:completed and logs the completion event.
 */
package app.guide

import app.guide2.LanguageViewModel
import app.prefs.AppPreferences
import app.state.ActionFunction
import app.ui.core.ActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Onboarding: the language step stores the language, the guide steps advance, finishing logs guide_complete and sets the flag. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun languageStepThenStepsThenCompleted() {
        LanguageViewModel().setSelectedLanguage("fr")
        assertEquals("fr", AppPreferences.instance.prefs!!.getString("guide:language", null))

        val guide = GuideViewModel()
        // Five advances leave the step at 3, so calls beyond the last step don't raise it further.
        repeat(5) { ActionFunction(7, guide).invoke() }
        assertEquals(3, guide.stepFlow.value)

        var finished = false
        ActionCallback(guide) { finished = true }.invoke()
        assertTrue(finished)
        assertTrue(AppPreferences.instance.prefs!!.getBoolean("guide:completed", false))
        // The completion event names the step it finished on as intro_3.
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg == "guide_complete {step=intro_3}" })
    }
}
