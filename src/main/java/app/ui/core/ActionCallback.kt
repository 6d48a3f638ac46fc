/*
 * Runs a no-argument delegate and, depending on the integer action code, either adds side effects
 * around the call or reshapes its result. Action 0 wraps the result in a PagerState as its page
 * count. Action 1 logs a guide event and stores a completion flag before calling the delegate.
 * Actions 5 and 6 log a dialog click first. Action 8 clamps a number, and codes above 8 expect a
 * list.
 */
package app.ui.core

import android.content.SharedPreferences
import app.analytics.Analytics
import app.prefs.AppPreferences
import androidx.compose.foundation.pager.PagerState
import app.guide.GuideViewModel
import javax.net.ssl.SSLPeerUnverifiedException

class ActionCallback(
    @JvmField val action: Int,
    @JvmField val delegate: () -> Any?,
) : () -> Any? {

    /**
     * Always selects action 1, the guide-completion path.
     */
    constructor(guide: GuideViewModel, delegate: () -> Any?) : this(1, delegate)

    override fun invoke(): Any? {
        when (action) {
            // The pager starts at page 0 with offset 0. Its page count is read through the
            // delegate, which must return an Int or the cast throws.
            0 -> return PagerState(0, 0.0f) { delegate() as Int }
            1 -> {
                Analytics.logEvent("guide_complete", mapOf("step" to "intro_3"))
                // The !! throws if the preferences object is null, so in that case neither the
                // flag nor the delegate runs.
                val prefs: SharedPreferences = AppPreferences.instance.prefs!!
                // apply() commits the edit asynchronously, so the call does not wait for disk.
                prefs.edit().putBoolean("guide:completed", true).apply()
                delegate()
                return Unit
            }
            2 -> {
                delegate()
                return Unit
            }
            3 -> {
                delegate()
                return Unit
            }
            4 -> {
                delegate()
                return Unit
            }
            5 -> {
                Analytics.logEvent("connect_dialog_ok_click", mapOf("what" to "close"))
                delegate()
                return Unit
            }
            6 -> {
                Analytics.logEvent("connect_dialog_ok_click", mapOf("what" to "none"))
                delegate()
                return Unit
            }
            7 -> {
                delegate()
                return Unit
            }
            8 -> {
                // clamp the delegate's value into 0..1
                return (delegate() as Number).toFloat().coerceIn(0.0f, 1.0f)
            }
            else -> {
                // an unverified TLS peer yields an empty list
                return try {
                    delegate() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
