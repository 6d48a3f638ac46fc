package deferred

import android.view.View
import android.view.inputmethod.BaseInputConnection
import app.encoding.ParcelEncoder

/**
 * A deferred initializer selected by [kind]; kind 14 makes the base input connection of the text
 * input encoder's view.
 */
class DeferredAction(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 14 requires target to be a ParcelEncoder whose first is a View, or the cast
            // throws. false means not a full editor. Other kinds give null.
            14 -> BaseInputConnection((target as ParcelEncoder).first as View, false)
            else -> null
        }
    }
}
