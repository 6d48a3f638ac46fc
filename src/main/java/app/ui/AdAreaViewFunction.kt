/*
 * Supplies the ad container view for kind 0 and clears it on release for any other kind. The
 * FrameLayout is kept in state.container, so repeated kind-0 calls return the same view until a
 * release sets the field back to null.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import app.logging.AppLog

import app.function.OneArgFunction

class AdAreaViewFunction(
    val state: RememberedState,
    val kind: Int
) : OneArgFunction {

    override fun invoke(p1: Any?): Any? {
        val holder = state
        when (kind) {
            0 -> {
                val context = p1 as Context
                // Reuse the ad container kept in state, creating it on first use
                var container = holder.container.value as ViewGroup?
                if (container == null) {
                    container = FrameLayout(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Storing the view here is what lets later kind-0 calls skip creation and
                    // return this same instance.
                    holder.container.value = container
                }
                return container
            }
            else -> {
                val view = p1 as ViewGroup
                val logger = AppLog.logger
                AppLog.log("AdArea", "onRelease")
                // The released view is not used. Clearing the field makes the next kind-0 call
                // build a fresh FrameLayout from its context.
                holder.container.value = null
                return Unit
            }
        }
    }
}
